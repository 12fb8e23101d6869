/*
 * Creates notes on five issues with one GraphQL mutation call through the GitLab client.
 * processBatch requires exactly five NoteProcessInfo entries and fills the mutation's id/body
 * slots 0 to 4 by list position. It runs the mutation once, then maps result field m_i back to the
 * issue global id of element i before handing that id-to-errors map to
 * IssueNoteBatchCreator.fromErrors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import static java.util.Map.entry;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes5Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

public class IssueNoteBatchCreator5 implements IssueNoteBatchCreator {
    @Override
    public int getHandledBatchSize() {
        return 5;
    }

    @Override
    public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
        // A four-element list would otherwise fail at get(4) while building, and a six-element
        // list would drop its last element silently.
        if(batch.size() != this.getHandledBatchSize()) {
            throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
        }

        var mut = BatchCreateIssueNotes5Mutation.builder()
                .id0(batch.get(0).issueGlobalId).body0(batch.get(0).noteBody)
                .id1(batch.get(1).issueGlobalId).body1(batch.get(1).noteBody)
                .id2(batch.get(2).issueGlobalId).body2(batch.get(2).noteBody)
                .id3(batch.get(3).issueGlobalId).body3(batch.get(3).noteBody)
                .id4(batch.get(4).issueGlobalId).body4(batch.get(4).noteBody)
                .build();

        // A null m_i or a null errors list becomes an empty list. Duplicate or null issue global
        // ids make Map.ofEntries throw, so the ids in one batch must be distinct and non-null.
        return IssueNoteBatchCreator.fromErrors(client.executeAndConvert(mut, data -> Map.ofEntries(
                entry(batch.get(0).issueGlobalId, Optional.ofNullable(data.m_0()).map(BatchCreateIssueNotes5Mutation.M_0::errors).orElse(Collections.emptyList())),
                entry(batch.get(1).issueGlobalId, Optional.ofNullable(data.m_1()).map(BatchCreateIssueNotes5Mutation.M_1::errors).orElse(Collections.emptyList())),
                entry(batch.get(2).issueGlobalId, Optional.ofNullable(data.m_2()).map(BatchCreateIssueNotes5Mutation.M_2::errors).orElse(Collections.emptyList())),
                entry(batch.get(3).issueGlobalId, Optional.ofNullable(data.m_3()).map(BatchCreateIssueNotes5Mutation.M_3::errors).orElse(Collections.emptyList())),
                entry(batch.get(4).issueGlobalId, Optional.ofNullable(data.m_4()).map(BatchCreateIssueNotes5Mutation.M_4::errors).orElse(Collections.emptyList()))
        ), GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true)));

    }
}
