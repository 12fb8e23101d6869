/*
 * Looks up GitLabIssueKey objects for remote issue ids by reading the JSON kept in the ISSUE
 * table's additional-data column. Issue rows are joined to BUGTRACKER, and some lookups also
 * filter on a bugtracker id. The single-key methods wrap the list queries with a one-element id
 * list.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.dao;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.jooq.domain.Tables;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueKey;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueReference;

@Repository
public class GitLabIssueKeyDao {

	private final DSLContext dslContext;

	public GitLabIssueKeyDao(DSLContext dslContext) {
		this.dslContext = dslContext;
	}

	/**
	 * When no row matches, the caller gets BugTrackerRemoteException wrapping a
	 * NoSuchElementException; if several rows match, the first one returned wins.
	 */
	public GitLabIssueKey fetchGitLabIssueKey(Long bugtrackerId, String remoteIssueKey) {
		return fetchGitLabIssueReferences(bugtrackerId, Collections.singletonList(remoteIssueKey))
			.stream()
			.map(GitLabIssueReference::key)
			.findFirst()
			.orElseThrow(() -> new BugTrackerRemoteException(new NoSuchElementException(
				"No GitLab issue key found for bugtracker " + bugtrackerId + " and issue " + remoteIssueKey)));
	}

	public List<GitLabIssueReference> fetchGitLabIssueReferences(Long bugtrackerId, List<String> remoteIssueKeys) {
		// Rows are distinct on the pair (remote id, additional data), so an issue linked twice
		// with identical data yields one reference, while differing data yields several.
		return dslContext
			.selectDistinct(Tables.ISSUE.REMOTE_ISSUE_ID, Tables.ISSUE.ADDITIONAL_DATA)
			.from(Tables.ISSUE)
			.innerJoin(Tables.BUGTRACKER).using(Tables.BUGTRACKER.BUGTRACKER_ID)
			.where(Tables.ISSUE.REMOTE_ISSUE_ID.in(remoteIssueKeys))
			.and(Tables.BUGTRACKER.BUGTRACKER_ID.eq(bugtrackerId))
			.fetch(r -> new GitLabIssueReference(
					r.get(Tables.ISSUE.REMOTE_ISSUE_ID),
					GitLabIssueKey.fromJsonString(r.get(Tables.ISSUE.ADDITIONAL_DATA))
				)
			);
	}

	/**
	 * Get a remote issue key for a given remote issue id with its bugtracker id disregarded.
	 */
	public GitLabIssueKey fetchGitLabIssueKey(String remoteIssueKey) {
		// getFirst throws NoSuchElementException when nothing matched.
		return (fetchGitLabIssueKeys(Collections.singletonList(remoteIssueKey))).getFirst();
	}


	/**
	 * Neither distinct nor filtered by bugtracker, so the same remote id stored under several
	 * bugtrackers returns one key per row. Without an ORDER BY, the result order need not follow
	 * the input list.
	 */
	public List<GitLabIssueKey> fetchGitLabIssueKeys(List<String> remoteIssueKeys) {
		return dslContext
			.select(Tables.ISSUE.ADDITIONAL_DATA)
			.from(Tables.ISSUE)
			.innerJoin(Tables.BUGTRACKER).using(Tables.BUGTRACKER.BUGTRACKER_ID)
			.where(Tables.ISSUE.REMOTE_ISSUE_ID.in(remoteIssueKeys))
			.fetch(r -> GitLabIssueKey.fromJsonString(r.get(Tables.ISSUE.ADDITIONAL_DATA)));
	}

}
