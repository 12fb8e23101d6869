package org.bravibex.tm.service.internal.display.dto.campaign;

/**
 * A campaign library with its project.
 */
public class CampaignLibraryDto {

	private Long id;

	/**
	 * The id of the library's attachment list, not of an attachment.
	 */
	private Long attachmentListId;

	/**
	 * The project that the library belongs to.
	 */
	private Long projectId;

	private String description;

	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAttachmentListId() {
		return attachmentListId;
	}

	public void setAttachmentListId(Long attachmentListId) {
		this.attachmentListId = attachmentListId;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
