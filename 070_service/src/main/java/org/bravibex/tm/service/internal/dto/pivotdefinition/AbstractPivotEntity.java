package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bravibex.tm.core.foundation.annotation.CleanHtml;
import org.bravibex.tm.domain.EntityType;

/**
 * A named, audited pivot object placed in a tree under a parent (a project or a folder), with
 * custom field values and attachments.
 */
public abstract class AbstractPivotEntity extends AbstractPivotObject implements PivotBoundEntity {
	@JsonProperty(value = "name")
	private String name;

	@JsonProperty(value = "description")
	private String description;

	@JsonProperty(value = "created_by")
	private String createdBy;

	@JsonProperty(value = "created_on")
	private Date createdOn;

	@JsonProperty(value = "last_modified_by")
	private String lastModifiedBy;

	@JsonProperty(value = "last_modified_on")
	private Date lastModifiedOn;

	@JsonProperty(value = "parent_type")
	private EntityType parentType;

	@JsonProperty(value = "parent_id")
	private String parentId;

	/**
	 * Both lists start empty, so the add methods work without a setter call. The setters replace
	 * the lists, and after a null one the add methods fail.
	 */
	@JsonProperty(value = "custom_fields")
	private List<CustomFieldValuePivot> customFields = new ArrayList<>();

	@JsonProperty(value = "attachments")
	private List<AttachmentPivot> attachments = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Only the getter carries the annotation, not the field or setter.
	 */
	@CleanHtml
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

	public EntityType getParentType() {
		return parentType;
	}

	public void setParentType(EntityType parentType) {
		this.parentType = parentType;
	}

	public String getParentId() {
		return parentId;
	}

	/** The parent is a folder of this object's own kind of tree. */
	public void setParentId(Long parentId) {
		// The parent takes this object's own prefix. For a FolderPivot ("F") and parent id 12,
		// this gives "F12". A null id gives "Fnull".
		this.parentId = getPivotId(getBasePivotId(), parentId);
	}

	/** The parent is named by its own prefix (for example "P" for a project). */
	public void setParentId(Long parentId, String parentBasePivotId) {
		// For example, prefix "P" and id 3 give "P3".
		this.parentId = getPivotId(parentBasePivotId, parentId);
	}

	/**
	 * The id is taken as is, for one already built such as a generated root folder's.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	@Override
	public List<CustomFieldValuePivot> getCustomFields() {
		return customFields;
	}

	@Override
	public void setCustomFields(List<CustomFieldValuePivot> customFields) {
		this.customFields = customFields;
	}

	@Override
	public void addCustomField(CustomFieldValuePivot customField) {
		customFields.add(customField);
	}

	@Override
	public void addAllCustomFields(List<CustomFieldValuePivot> customFields) {
		// The given values are appended after the existing ones. A null list fails.
		this.customFields.addAll(customFields);
	}

	@Override
	public List<AttachmentPivot> getAttachments() {
		return attachments;
	}

	@Override
	public void setAttachments(List<AttachmentPivot> attachments) {
		this.attachments = attachments;
	}

	@Override
	public void addAttachment(AttachmentPivot attachment) {
		attachments.add(attachment);
	}
}
