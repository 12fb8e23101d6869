/*
 * Identifies an Azure work item by organisation, project and work item id, written as the
 * "~"-separated string "org~project~id". toString and fromString convert in both directions, and
 * withProjectPath first splits a project path into organisation and project.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain;

import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Project;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.WorkItemPath;

public class SquashCompositeKey extends WorkItemPath {

	private static final String SEPARATOR = "~";

	public SquashCompositeKey(String organizationName, String projectName, String workItemId) {
		super(organizationName, projectName, workItemId);
	}

	public static SquashCompositeKey withProjectPath(String projectPath, String workItemId) {
		String organizationName = Project.extractOrganizationName(projectPath);
		String projectName = Project.extractProjectName(projectPath);

		return new SquashCompositeKey(organizationName, projectName, workItemId);
	}

	@Override
	public String toString() {
		return organizationName + SEPARATOR + projectName + SEPARATOR + workItemId;
	}

	/**
	 * Fewer than three tokens throw; with more than three, only the first three are used, e.g.
	 * "org~proj~42" gives organisation "org", project "proj" and id "42".
	 */
	public static SquashCompositeKey fromString(String key) {
		String[] tokens = key.split(SEPARATOR);

		if (tokens.length < 3) {
			throw new RuntimeException("Could not parse as squash composite key " + key);
		}

		String organizationName = tokens[0];
		String projectName = tokens[1];
		String workItemId = tokens[2];

		return new SquashCompositeKey(organizationName, projectName, workItemId);

	}
}
