package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.exception.WrongProjectPathFormatException;

/**
 * An Azure DevOps project. The connector names a project by its path, {@code <organization>/<project>}.
 */
public class Project {

	private static final String PATH_SEPARATOR = "/";

	private String id;

	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static String extractOrganizationName(String projectPath) {
		return splitPath(projectPath)[0];
	}

	public static String extractProjectName(String projectPath) {
		return splitPath(projectPath)[1];
	}

	/**
	 * For example, "my-org/My project" gives ["my-org", "My project"].
	 */
	private static String[] splitPath(String projectPath) {
		String[] parts = projectPath == null ? new String[0] : projectPath.split(PATH_SEPARATOR, -1);
		if (parts.length != 2 || parts[0].isBlank() || parts[1].isBlank()) {
			throw new WrongProjectPathFormatException(projectPath);
		}
		return parts;
	}
}
