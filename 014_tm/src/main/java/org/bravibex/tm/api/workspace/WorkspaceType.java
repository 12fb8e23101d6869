package org.bravibex.tm.api.workspace;

/**
 * The workspaces of the program, where a plug-in is configured.
 */
public enum WorkspaceType {
	REQUIREMENT_WORKSPACE,
	TEST_CASE_WORKSPACE,
	CAMPAIGN_WORKSPACE
}
