package org.bravibex.tm.api.wizard;

public class WorkspacePluginImpl implements WorkspacePlugin {

	private String id;

	/**
	 * Empty by default, so a workspace given no roles is shown to no one.
	 */
	private String[] accessRoles = new String[0];

	private InternationalizedWorkspaceIcon workspaceIcon;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String[] getAccessRoles() {
		// The same array is returned, so a caller's change reaches this plug-in.
		return accessRoles;
	}

	public void setAccessRoles(String[] accessRoles) {
		this.accessRoles = accessRoles;
	}

	@Override
	public InternationalizedWorkspaceIcon getWorkspaceIcon() {
		return workspaceIcon;
	}

	public void setWorkspaceIcon(InternationalizedWorkspaceIcon workspaceIcon) {
		this.workspaceIcon = workspaceIcon;
	}
}
