/*
 * Lists every note-creation unit in one constant, from the unit named for 32 notes down to the one
 * named for a single note.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.List;

/**
 * Holds only this static constant; nothing here creates or picks a unit per request.
 */
public final class IssueNoteBatchCreatorRegistry {

    /**
     * List.of makes the list unmodifiable and keeps this largest-to-smallest order;
     * IssueNoteBatchCreator9, for instance, sits between 10 and 8 and accepts only batches of
     * exactly nine notes.
     */
    public static final List<IssueNoteBatchCreator> BATCH_CREATORS = List.of(
            new IssueNoteBatchCreator32(),
            new IssueNoteBatchCreator31(),
            new IssueNoteBatchCreator30(),
            new IssueNoteBatchCreator29(),
            new IssueNoteBatchCreator28(),
            new IssueNoteBatchCreator27(),
            new IssueNoteBatchCreator26(),
            new IssueNoteBatchCreator25(),
            new IssueNoteBatchCreator24(),
            new IssueNoteBatchCreator23(),
            new IssueNoteBatchCreator22(),
            new IssueNoteBatchCreator21(),
            new IssueNoteBatchCreator20(),
            new IssueNoteBatchCreator19(),
            new IssueNoteBatchCreator18(),
            new IssueNoteBatchCreator17(),
            new IssueNoteBatchCreator16(),
            new IssueNoteBatchCreator15(),
            new IssueNoteBatchCreator14(),
            new IssueNoteBatchCreator13(),
            new IssueNoteBatchCreator12(),
            new IssueNoteBatchCreator11(),
            new IssueNoteBatchCreator10(),
            new IssueNoteBatchCreator9(),
            new IssueNoteBatchCreator8(),
            new IssueNoteBatchCreator7(),
            new IssueNoteBatchCreator6(),
            new IssueNoteBatchCreator5(),
            new IssueNoteBatchCreator4(),
            new IssueNoteBatchCreator3(),
            new IssueNoteBatchCreator2(),
            new IssueNoteBatchCreator1()
    );
}
