package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.util.List;

/**
 * The issue types that a synchronisation may filter on: the types of every edition, and those that only a Premium
 * instance has.
 */
public enum GitLabIssueType {
	ISSUE,
	INCIDENT,
	TASK,
	TEST_CASE,
	REQUIREMENT;

	/**
	 * Only the first three constants; TEST_CASE and REQUIREMENT are left out.
	 */
	public static List<GitLabIssueType> getCommunityIssueType() {
		return List.of(ISSUE, INCIDENT, TASK);
	}

	/**
	 * Every constant, so a constant added later counts as Premium but not as community.
	 */
	public static List<GitLabIssueType> getPremiumIssueType() {
		return List.of(values());
	}
}
