/*
 * Holds the issues fetched for one perimeter together with the perimeter type and GitLab instance
 * type, and removes repeated issues as it is built. The constructor runs the incoming list through
 * deduplicateById, which keys each issue with GitLabEntityHelper.getKey and logs any keys that
 * appeared more than once.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;

public class IssueFetchResult {

	private static final Logger LOGGER = LoggerFactory.getLogger(IssueFetchResult.class);

	public final PerimeterType perimeterType;
	public final GitLabInstanceType instanceType;
	public final List<GitLabIssue> gitLabIssues;

	public IssueFetchResult(PerimeterType perimeterType, GitLabInstanceType instanceType, List<GitLabIssue> gitLabIssues) {
		this.perimeterType = perimeterType;
		this.instanceType = instanceType;
		// Lists that are null or have zero or one element are stored as given. Longer lists are
		// replaced by a new ArrayList, so gitLabIssues is not always the caller's list.
		this.gitLabIssues = deduplicateById(gitLabIssues);
	}

	/** Removes issues sharing the same key, keeping the order of first appearance, and logs the
	 * duplicated keys if any were found. */
	private static List<GitLabIssue> deduplicateById(List<GitLabIssue> gitLabIssues) {
		if (gitLabIssues == null || gitLabIssues.size() < 2) {
			return gitLabIssues;
		}
		Map<String, GitLabIssue> issuesById = new LinkedHashMap<>();
		for (GitLabIssue gitLabIssue : gitLabIssues) {
			// A put on an existing key keeps that key's first position but replaces its value. For
			// keys A, B, A the result holds the second A issue first, then B.
			issuesById.put(GitLabEntityHelper.getKey(gitLabIssue), gitLabIssue);
		}
		// Every repeated key shrinks the map by one against the input. Five issues with three
		// distinct keys give a count of 2.
		int duplicateCount = gitLabIssues.size() - issuesById.size();
		if (duplicateCount > 0) {
			LOGGER.warn("GitLab returned {} issue(s) more than once for this perimeter, the repetitions were discarded. " +
							"Duplicated issue id(s) : {}",
					duplicateCount,
					GitLabEntityHelper.findDuplicatedKeys(
							gitLabIssues.stream().map(GitLabEntityHelper::getKey).toList()));
		}
		return new ArrayList<>(issuesById.values());
	}
}
