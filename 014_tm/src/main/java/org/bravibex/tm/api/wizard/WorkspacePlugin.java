package org.bravibex.tm.api.wizard;

/**
 * A workspace that a plug-in adds to the program: declared as a bean, shown by its icon to the users of its roles.
 */
public interface WorkspacePlugin {

	String getId();

	/** The roles ({@code ROLE_ADMIN}...) of the users who see the workspace. */
	String[] getAccessRoles();

	InternationalizedWorkspaceIcon getWorkspaceIcon();
}
