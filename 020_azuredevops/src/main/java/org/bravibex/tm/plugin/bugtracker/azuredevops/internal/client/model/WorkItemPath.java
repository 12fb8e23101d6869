package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * Where a work item is: its organization, its project and its id.
 */
public class WorkItemPath {

	public final String organizationName;

	public final String projectName;

	public final String workItemId;

	public WorkItemPath(String organizationName, String projectName, String workItemId) {
		this.organizationName = organizationName;
		this.projectName = projectName;
		this.workItemId = workItemId;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the path of the project, {@code <organization>/<project>}
	 */
	public String getProjectPath() {
		// The form that ProjectNameFormatter turns into "My project (my-org)". The work item id is
		// not part of it.
		return organizationName + "/" + projectName;
	}
}
