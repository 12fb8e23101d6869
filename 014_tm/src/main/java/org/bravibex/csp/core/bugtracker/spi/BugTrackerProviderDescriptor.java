package org.bravibex.csp.core.bugtracker.spi;

/**
 * What a connector provider tells the host about the projects of its bug trackers, for the binding of a project.
 */
public interface BugTrackerProviderDescriptor {

	/**
	 * @return whether a remote project is named by a path (such as {@code organization/project}) rather than a name
	 */
	default boolean usePathToProjects() {
		// A connector that does not override this names its remote projects by name.
		return false;
	}

	/**
	 * @return a help text on how to name a remote project, null where there is none
	 */
	default String getProjectHelpMessage() {
		// Null means no help is shown.
		return null;
	}
}
