/*
 * Keeps GitLab issues indexed by global id for lookup. readOnly returns a view that can look up
 * and count but not add; it reads the same map, so issues collected later show through it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;

public class GitLabIssueCollector {

	private final Map<String, GitLabIssue> collectedIssues;

	public GitLabIssueCollector() {
		this.collectedIssues = new HashMap<>();
	}

	public void collectIssues(Collection<GitLabIssue> issues) {
		// An issue whose global id is already present replaces the earlier one.
		issues.forEach(issue -> this.collectedIssues.put(issue.getGlobalId(), issue));
	}

	public Optional<GitLabIssue> getIssue(String globalId) {
		return Optional.ofNullable(this.collectedIssues.get(globalId));
	}

	public ReadOnly readOnly() {
		return new ReadOnly(this);
	}

	public static class ReadOnly {

		private final GitLabIssueCollector collector;

		private ReadOnly(GitLabIssueCollector collector) {
			this.collector = collector;
		}

		public Optional<GitLabIssue> getIssue(String globalId) {
			return collector.getIssue(globalId);
		}

		public Object size() {
			return collector.collectedIssues.size();
		}
	}
}
