/*
 * Enum of built-in epic issue type names, offered to callers as a list of plain strings.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

public enum EpicIssueType {
	EPOPEE("Épopée"),
	EPIC("Epic");

	private final String epicIssueTypeName;

	EpicIssueType(String epicIssueTypeName) {
		this.epicIssueTypeName = epicIssueTypeName;
	}

	/**
	 * EnumSet.allOf iterates in declaration order, so the new list always holds EPOPEE's name and
	 * then EPIC's.
	 */
	public static List<String> getHardcodedEpicIssueTypes() {
		return EnumSet.allOf(EpicIssueType.class).stream()
			.map(epicIssueType -> epicIssueType.epicIssueTypeName)
			.collect(Collectors.toList());
	}
}
