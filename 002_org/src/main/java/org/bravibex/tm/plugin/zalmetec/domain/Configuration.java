package org.bravibex.tm.plugin.zalmetec.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's configuration for a project: how the fields of the requirements are filled from the Jira issues
 * (field mappings, by the Squash field they fill), which Jira field holds the links of each requirement link type,
 * the YAML mapping of Jira values to requirement values, and the Jira fields that test status is reported to.
 */
public class Configuration {

	/**
	 * The lists start empty. The getters return the live lists, so changes made through them
	 * change this configuration.
	 */
	private List<FieldMapping> fieldMappings = new ArrayList<>();

	private List<FieldLink> fieldLinks = new ArrayList<>();

	/**
	 * This starts as an empty string rather than null.
	 */
	private String yamlFieldvalueMapping = "";

	/**
	 * The reporting fields have no default and are null until set.
	 */
	private String statusField;

	private String redactionProgressField;

	private String verificationProgressField;

	private String validationProgressField;

	private String redactionRatioField;

	private String verificationRatioField;

	private String validationRatioField;

	public List<FieldMapping> getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(List<FieldMapping> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	/**
	 * @return the mapping of the Squash field, null where none
	 */
	public FieldMapping getFieldMapping(String squashField) {
		// The first mapping with this id wins. A mapping with a null id never matches, and a null
		// squashField throws.
		return fieldMappings.stream().filter(mapping -> squashField.equals(mapping.getId())).findFirst().orElse(null);
	}

	public boolean hasFieldMapping(FieldMapping mapping) {
		// This uses FieldMapping.equals, unlike the lookups by Squash field, which compare ids.
		return fieldMappings.contains(mapping);
	}

	public boolean hasFieldMapping(String squashField) {
		return getFieldMapping(squashField) != null;
	}

	public void addFieldMapping(FieldMapping mapping) {
		// No check is made for a mapping of the same Squash field, so a duplicate can be added and
		// lookups then see only the first one.
		fieldMappings.add(mapping);
	}

	public void removeFieldMapping(FieldMapping mapping) {
		// Only the first equal element is removed.
		fieldMappings.remove(mapping);
	}

	public List<FieldLink> getFieldLinks() {
		return fieldLinks;
	}

	public void setFieldLinks(List<FieldLink> fieldLinks) {
		this.fieldLinks = fieldLinks;
	}

	/**
	 * @return the link of the Squash field (a requirement link type), null where none
	 */
	public FieldLink getFieldLink(String squashField) {
		return fieldLinks.stream().filter(link -> squashField.equals(link.getId())).findFirst().orElse(null);
	}

	public FieldLink getFieldLinkByRequirementLinkTypeId(Long linkTypeId) {
		// A null linkTypeId throws; the first match wins.
		return fieldLinks.stream().filter(link -> linkTypeId.equals(link.getSquashLinkTypeId())).findFirst().orElse(null);
	}

	public String getYamlFieldvalueMapping() {
		return yamlFieldvalueMapping;
	}

	public void setYamlFieldvalueMapping(String yamlFieldvalueMapping) {
		this.yamlFieldvalueMapping = yamlFieldvalueMapping;
	}

	public String getStatusField() {
		return statusField;
	}

	public void setStatusField(String statusField) {
		this.statusField = statusField;
	}

	public String getRedactionProgressField() {
		return redactionProgressField;
	}

	public void setRedactionProgressField(String redactionProgressField) {
		this.redactionProgressField = redactionProgressField;
	}

	public String getVerificationProgressField() {
		return verificationProgressField;
	}

	public void setVerificationProgressField(String verificationProgressField) {
		this.verificationProgressField = verificationProgressField;
	}

	public String getValidationProgressField() {
		return validationProgressField;
	}

	public void setValidationProgressField(String validationProgressField) {
		this.validationProgressField = validationProgressField;
	}

	public String getRedactionRatioField() {
		return redactionRatioField;
	}

	public void setRedactionRatioField(String redactionRatioField) {
		this.redactionRatioField = redactionRatioField;
	}

	public String getVerificationRatioField() {
		return verificationRatioField;
	}

	public void setVerificationRatioField(String verificationRatioField) {
		this.verificationRatioField = verificationRatioField;
	}

	public String getValidationRatioField() {
		return validationRatioField;
	}

	public void setValidationRatioField(String validationRatioField) {
		this.validationRatioField = validationRatioField;
	}
}
