package org.bravibex.tm.plugin.xsquash4gitlab.service.execplan;

/**
 * The campaign or iteration that the execution-plan wizard was opened on, with its project.
 */
public class SelectedNode {

	/**
	 * The kind of node; for the wizard opened on a campaign it is "CAMPAIGN".
	 */
	private String type;

	/**
	 * The id of the campaign or iteration; entityName is its name.
	 */
	private Long entityId;

	private String entityName;

	private Long projectId;

	private String projectName;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getEntityId() {
		return entityId;
	}

	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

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
