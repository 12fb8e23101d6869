/*
 * Pairs sibling names with custom field models for an iteration form. It is built either empty
 * through the no-argument constructor or filled through the two-argument one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan;

import java.util.List;

import org.bravibex.tm.service.internal.dto.CustomFieldModel;

public class IterationFormMetadata {

	private List<String> siblingNames;
	private List<CustomFieldModel<?>> customFields;

	/**
	 * Leaves both lists null until their setters are called, so readers must allow for null.
	 */
	public IterationFormMetadata(){
		super();
	}

	/**
	 * Stores the given lists as they are, so later changes the caller makes to them show up here.
	 */
	public IterationFormMetadata(List<String> siblingNames, List<CustomFieldModel<?>> customFields) {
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
