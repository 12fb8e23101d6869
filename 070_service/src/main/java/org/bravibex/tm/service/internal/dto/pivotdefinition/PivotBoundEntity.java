package org.bravibex.tm.service.internal.dto.pivotdefinition;

import java.util.List;

/** A pivot object that carries custom field values and attachments. */
public interface PivotBoundEntity {
	List<CustomFieldValuePivot> getCustomFields();

	/**
	 * Replaces the whole list, unlike addAllCustomFields, which keeps what is there.
	 */
	void setCustomFields(List<CustomFieldValuePivot> customFields);

	void addCustomField(CustomFieldValuePivot customField);

	void addAllCustomFields(List<CustomFieldValuePivot> customFields);

	List<AttachmentPivot> getAttachments();

	void setAttachments(List<AttachmentPivot> attachments);

	void addAttachment(AttachmentPivot attachment);
}
