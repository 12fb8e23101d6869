/*
 * Holds one instance of each fixed-size issue note updater, from IssueNoteBatchUpdater32 down to
 * IssueNoteBatchUpdater1, in a single immutable list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.List;

public final class IssueNoteBatchUpdaterRegistry {
	/**
	 * Ordered by the falling number in the class names, so a caller walking the list from the
	 * front meets IssueNoteBatchUpdater32 first. List.of makes the list unmodifiable, and a new
	 * updater appears here only if it is added to this call.
	 */
	public static final List<AbstractIssueNoteBatchUpdater> BATCH_UPDATERS = List.of(
		new IssueNoteBatchUpdater32(),
		new IssueNoteBatchUpdater31(),
		new IssueNoteBatchUpdater30(),
		new IssueNoteBatchUpdater29(),
		new IssueNoteBatchUpdater28(),
		new IssueNoteBatchUpdater27(),
		new IssueNoteBatchUpdater26(),
		new IssueNoteBatchUpdater25(),
		new IssueNoteBatchUpdater24(),
		new IssueNoteBatchUpdater23(),
		new IssueNoteBatchUpdater22(),
		new IssueNoteBatchUpdater21(),
		new IssueNoteBatchUpdater20(),
		new IssueNoteBatchUpdater19(),
		new IssueNoteBatchUpdater18(),
		new IssueNoteBatchUpdater17(),
		new IssueNoteBatchUpdater16(),
		new IssueNoteBatchUpdater15(),
		new IssueNoteBatchUpdater14(),
		new IssueNoteBatchUpdater13(),
		new IssueNoteBatchUpdater12(),
		new IssueNoteBatchUpdater11(),
		new IssueNoteBatchUpdater10(),
		new IssueNoteBatchUpdater9(),
		new IssueNoteBatchUpdater8(),
		new IssueNoteBatchUpdater7(),
		new IssueNoteBatchUpdater6(),
		new IssueNoteBatchUpdater5(),
		new IssueNoteBatchUpdater4(),
		new IssueNoteBatchUpdater3(),
		new IssueNoteBatchUpdater2(),
		new IssueNoteBatchUpdater1()
	);
}
