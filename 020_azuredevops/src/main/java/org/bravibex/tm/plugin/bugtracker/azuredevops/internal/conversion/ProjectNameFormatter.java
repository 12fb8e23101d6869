package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.conversion;

import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;

/**
 * Shows a project path to the user.
 */
public final class ProjectNameFormatter {

	private ProjectNameFormatter() {
	}

	/**
	 * @return the project and its organization: "my-org/My project" gives "My project (my-org)"
	 * @throws org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.exception.WrongProjectPathFormatException
	 * when the path is not of the form {@code <organization>/<project>}
	 */
	public static String projectPathToDisplayValue(String projectPath) {
		// The project name comes first and the organization second, the reverse of the path. A
		// malformed path throws before any text is built.
		return "%s (%s)".formatted(Project.extractProjectName(projectPath), Project.extractOrganizationName(projectPath));
	}
}
