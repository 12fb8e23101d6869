package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

import java.util.Date;

/**
 * A requirement version of the requirements book, with its folder, parent requirement, category and milestones.
 */
public class RequirementVersionData {

    /**
     * Both parent ids are boxed and may stay null, so check them before unboxing or comparing them
     * with ==.
     */
    private Long parentFolderId;
    private Long parentReqVersionId;
    private Long projectId;
    private Long versionId;
    private Long requirementId;
    private String reference;
    private Integer versionNumber;
    private String criticality;
    private String status;
    private String category;
    private String categoryType;
    /**
     * Boxed count: null means unset, not zero, and unboxing it throws when null.
     */
    private Integer nbAttachments;
    private String name;
    private String description;
    private String createdBy;
    /**
     * The getter returns the stored Date itself, so a caller that changes it changes this bean;
     * the same holds for modifiedOn.
     */
    private Date createdOn;
    private String modifiedBy;
    private Date modifiedOn;
    /**
     * Kept apart from versionNumber; both are boxed and may be null.
     */
    private Integer totalVersionNumber;
    /**
     * The milestone labels are held as one string, not as a list.
     */
    private String milestoneLabels;

    public Long getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(Long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public Long getParentReqVersionId() {
        return parentReqVersionId;
    }

    public void setParentReqVersionId(Long parentReqVersionId) {
        this.parentReqVersionId = parentReqVersionId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public Long getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(Long requirementId) {
        this.requirementId = requirementId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Integer getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getCriticality() {
        return criticality;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public Integer getNbAttachments() {
        return nbAttachments;
    }

    public void setNbAttachments(Integer nbAttachments) {
        this.nbAttachments = nbAttachments;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public Integer getTotalVersionNumber() {
        return totalVersionNumber;
    }

    public void setTotalVersionNumber(Integer totalVersionNumber) {
        this.totalVersionNumber = totalVersionNumber;
    }

    public String getMilestoneLabels() {
        return milestoneLabels;
    }

    public void setMilestoneLabels(String milestoneLabels) {
        this.milestoneLabels = milestoneLabels;
    }
}
