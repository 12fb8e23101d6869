/*
 * Carries two lists for an iteration form: sibling names, and custom field models of any value
 * type. The no-argument constructor leaves both lists null, while the two-argument one stores the
 * given lists as they are. The setters let the object be filled after construction as well.
 */
package org.bravibex.tm.plugin.zalmetec.controller.execplan;

import java.util.List;

import org.bravibex.tm.service.internal.dto.CustomFieldModel;

public class IterationFormMetadata {

	private List<String> siblingNames;
	private List<CustomFieldModel<?>> customFields;

	public IterationFormMetadata(){}

	public IterationFormMetadata(List<String> siblingNames, List<CustomFieldModel<?>> customFields) {
		super();
		this.siblingNames = siblingNames;
		this.customFields = customFields;
	}

	public List<String> getSiblingNames() {
		return siblingNames;
	}

	public void setSiblingNames(List<String> siblingNames) {
		this.siblingNames = siblingNames;
	}

	public List<CustomFieldModel<?>> getCustomFields() {
		return customFields;
	}

	public void setCustomFields(List<CustomFieldModel<?>> customFields) {
		this.customFields = customFields;
	}

}
