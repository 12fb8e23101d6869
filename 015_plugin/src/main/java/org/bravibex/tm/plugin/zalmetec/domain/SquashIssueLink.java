package org.bravibex.tm.plugin.zalmetec.domain;

/**
 * Simple pojo that stores the linkage between a Jira issue and the
 * synchronised requirements in a project.
 */
public class SquashIssueLink {

	private String jiraKey;
	private Long projectId;
	private Long remoteSynchronisationId;
	private Long requirementId;
	// Either the {@code requirementId} or the ID of its closest high level ancestor
	private Long highLevelRequirementId;

	/**
	 * highLevelRequirementId may equal requirementId when the requirement has no high level
	 * ancestor.
	 */
	public SquashIssueLink(String jiraKey, Long projectId, Long remoteSynchronisationId, Long requirementId, Long highLevelRequirementId) {
		this.jiraKey = jiraKey;
		this.projectId = projectId;
		this.remoteSynchronisationId = remoteSynchronisationId;
		this.requirementId = requirementId;
		this.highLevelRequirementId = highLevelRequirementId;
	}

	public SquashIssueLink() {
	}

	public String getJiraKey() {
		return jiraKey;
	}

	public void setJiraKey(String jiraKey) {
		this.jiraKey = jiraKey;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getRemoteSynchronisationId() {
		return remoteSynchronisationId;
	}

	public void setRemoteSynchronisationId(Long remoteSynchronisationId) {
		this.remoteSynchronisationId = remoteSynchronisationId;
	}

	public Long getRequirementId() {
		return requirementId;
	}

	public void setRequirementId(Long requirementId) {
		this.requirementId = requirementId;
	}

	public Long getHighLevelRequirementId() {
		return highLevelRequirementId;
	}

	public void setHighLevelRequirementId(Long highLevelRequirementId) {
		this.highLevelRequirementId = highLevelRequirementId;
	}
}
