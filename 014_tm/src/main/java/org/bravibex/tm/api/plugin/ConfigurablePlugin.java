package org.bravibex.tm.api.plugin;

import org.bravibex.tm.api.workspace.WorkspaceType;

/**
 * A plug-in that an administrator activates project by project: its binding is kept on the library of the workspace
 * where it is configured.
 */
public interface ConfigurablePlugin {

	String getId();

	/**
	 * The workspace whose library holds the plug-in's binding.
	 */
	WorkspaceType getConfiguringWorkspace();
}
