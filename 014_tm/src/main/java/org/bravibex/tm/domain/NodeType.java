package org.bravibex.tm.domain;

import java.util.Arrays;

/**
 * The kinds of node of the workspace trees, each with the type name that grid row ids carry ("TestCase-12").
 */
public enum NodeType {
	TEST_CASE_LIBRARY("TestCaseLibrary"),
	TEST_CASE_FOLDER("TestCaseFolder"),
	TEST_CASE("TestCase"),
	REQUIREMENT_LIBRARY("RequirementLibrary"),
	REQUIREMENT_FOLDER("RequirementFolder"),
	REQUIREMENT("Requirement"),
	CAMPAIGN_LIBRARY("CampaignLibrary"),
	CAMPAIGN_FOLDER("CampaignFolder"),
	CAMPAIGN("Campaign"),
	ITERATION("Iteration");

	/**
	 * Must be unique, since fromTypeName returns the first match.
	 */
	private final String typeName;

	NodeType(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	/**
	 * The match is exact and case-sensitive, so "testcase" fails. An unknown or null name throws
	 * IllegalArgumentException.
	 */
	public static NodeType fromTypeName(String typeName) {
		return Arrays.stream(values()).filter(type -> type.typeName.equals(typeName)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("No node type named " + typeName));
	}
}
