package org.bravibex.tm.service.internal.display.dto.campaign;

import java.util.Date;

/**
 * A campaign with its dates, status and whether its test plan uses datasets.
 */
public class CampaignDto {

	private Long id;

	/**
	 * The id of the list that holds the campaign's attachments, not of an attachment.
	 */
	private Long attachmentListId;

	private String description;

	private String name;

	private Long projectId;

	private String createdBy;

	/**
	 * Dates are mutable java.util.Date objects, stored and returned as given, so a caller that
	 * changes one changes this DTO.
	 */
	private Date createdOn;

	private String lastModifiedBy;

	private Date lastModifiedOn;

	private String reference;

	/**
	 * The status as a plain string, not an enum, so its values are not checked here.
	 */
	private String campaignStatus;

	/**
	 * Boxed flags: null means unset, apart from false. Each one pairs with the actual date that
	 * follows it.
	 */
	private Boolean actualEndAuto;

	private Date actualEndDate;

	private Boolean actualStartAuto;

	private Date actualStartDate;

	private Date scheduledStartDate;

	private Date scheduledEndDate;

	/**
	 * Whether the campaign's test plan uses datasets; null where it was not filled in.
	 */
	private Boolean hasDatasets;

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

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModifiedOn(Date lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getCampaignStatus() {
		return campaignStatus;
	}

	public void setCampaignStatus(String campaignStatus) {
		this.campaignStatus = campaignStatus;
	}

	public Boolean getActualEndAuto() {
		return actualEndAuto;
	}

	public void setActualEndAuto(Boolean actualEndAuto) {
		this.actualEndAuto = actualEndAuto;
	}

	public Date getActualEndDate() {
		return actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public Boolean getActualStartAuto() {
		return actualStartAuto;
	}

	public void setActualStartAuto(Boolean actualStartAuto) {
		this.actualStartAuto = actualStartAuto;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getScheduledStartDate() {
		return scheduledStartDate;
	}

	public void setScheduledStartDate(Date scheduledStartDate) {
		this.scheduledStartDate = scheduledStartDate;
	}

	public Date getScheduledEndDate() {
		return scheduledEndDate;
	}

	public void setScheduledEndDate(Date scheduledEndDate) {
		this.scheduledEndDate = scheduledEndDate;
	}

	public Boolean getHasDatasets() {
		return hasDatasets;
	}

	public void setHasDatasets(Boolean hasDatasets) {
		this.hasDatasets = hasDatasets;
	}
}
