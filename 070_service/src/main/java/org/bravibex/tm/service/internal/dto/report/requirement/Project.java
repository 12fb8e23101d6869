package org.bravibex.tm.service.internal.dto.report.requirement;

/**
 * A project of a report's scope.
 */
public class Project {

	private Long projectId;

	private String projectName;

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
