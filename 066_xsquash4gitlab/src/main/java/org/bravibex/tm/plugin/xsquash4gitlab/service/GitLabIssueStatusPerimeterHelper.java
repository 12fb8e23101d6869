package org.bravibex.tm.plugin.xsquash4gitlab.service;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;

/**
 * Sorts the issues that a synchronisation holds and that its last fetch did not return, each fetched again by its key:
 * those that GitLab still has are out of the perimeter, the others are not found.
 */
public final class GitLabIssueStatusPerimeterHelper {

	private GitLabIssueStatusPerimeterHelper() {
	}

	public static List<String> collectOutOfPerimeterGitLabIssueIds(Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues) {
		// Present means GitLab returned the issue again. An empty Optional goes to
		// collectNotFoundGitLabIssueIds instead, so each key lands in exactly one list.
		return unprocessedGitLabIssues.entrySet().stream().filter(entry -> entry.getValue().isPresent()).map(Map.Entry::getKey).toList();
	}

	public static List<String> collectNotFoundGitLabIssueIds(Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues) {
		return unprocessedGitLabIssues.entrySet().stream().filter(entry -> entry.getValue().isEmpty()).map(Map.Entry::getKey).toList();
	}
}
