package org.bravibex.tm.bugtracker.definition.context;

/**
 * What the host knows of the place an issue is reported from, for a connector to prefill its report form.
 */
public abstract class AbstractRemoteIssueContext {

	/** the project of the program that the issue is reported from */
	private Long projectId;

	/**
	 * The program's project id, not a bug tracker's. Null until set.
	 */
	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	/**
	 * @return the description to prefill the new issue with
	 */
	public abstract String getDefaultDescription();
}
