package org.bravibex.tm.plugin.bugtracker.gitlab;

import org.bravibex.tm.api.workspace.WorkspaceType;

/**
 * The GitLab connector as a plug-in configured on projects: its configuration (label mappings, display of the state)
 * is kept on the library of the campaign workspace, where the known issues are shown.
 */
public final class GitLabConfigurablePlugin {

	public static final WorkspaceType CONFIGURING_WORKSPACE = WorkspaceType.CAMPAIGN_WORKSPACE;

	/**
	 * Holds only a constant, so it is never instantiated.
	 */
	private GitLabConfigurablePlugin() {
	}
}
