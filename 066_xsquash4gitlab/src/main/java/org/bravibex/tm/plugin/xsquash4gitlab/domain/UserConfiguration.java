/*
 * Holds a project's synchronisation settings: the field mapping list, a YAML field value mapping
 * text, two feature switches and a label prefix. The mapping list starts as the locked built-in
 * set and is changed in place by the add and remove methods, which the lookups then read. The
 * string getters turn null into an empty string, and the boolean getters fix their JSON keys.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.domain.synchronisation.SynchronisationFieldMapping;

public class UserConfiguration {

	private List<FieldMapping> fieldMappings = FieldMapping.getLockedBuiltinMapping();
	private String yamlFieldValueMapping = "";

	// default behavior
	private boolean isTestReportingEnabled = false;
	private boolean isStatusLabelEnabled = false;

	private String testReportingDefaultLabelPrefix = "";

	public List<FieldMapping> getFieldMappings() {
		return fieldMappings;
	}

	public void setFieldMappings(List<FieldMapping> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}


	/**
	 * Matches on the squash field only and skips mappings whose squash field is null, so a null
	 * argument never matches.
	 */
	public boolean hasFieldMapping(String squashField){
		return fieldMappings.stream()
			.map(SynchronisationFieldMapping::getSquashField)
			.filter(Objects::nonNull)
			.anyMatch(mappedSquashField -> mappedSquashField.equals(squashField));
	}

	/**
	 * Unlike the overload above, this relies on FieldMapping's equals.
	 */
	public boolean hasFieldMapping(FieldMapping mapping) {
		return fieldMappings.contains(mapping);
	}

	/**
	 * A blank GitLab field is filled with the built-in default for the mapping's id when one
	 * exists. The mapping is then appended without any duplicate check.
	 */
	public void addFieldMapping(FieldMapping mapping) {
		Optional<String> defaultGitLabValue = FieldMapping.getBuiltinMappingGitLabField(mapping.getId());
		if(mapping.getGitLabField().isBlank() && defaultGitLabValue.isPresent()){
			mapping.setGitLabField(defaultGitLabValue.get());
		}
		fieldMappings.add(mapping);
	}

	/**
	 * Returns the first mapping whose id equals the given id, or null if none does.
	 */
	public FieldMapping getFieldMapping(String id){
		Iterator<FieldMapping> iterator = fieldMappings.iterator();
		while(iterator.hasNext()){
			FieldMapping m = iterator.next();
			if(m.getId().equals(id)){
				return m;
			}
		}
		return null;
	}

	public void removeFieldMapping(FieldMapping mapping) {
		fieldMappings.remove(mapping);
	}

	// Ensures we always return a String, and not a null
	public String getYamlFieldValueMapping() {
		return yamlFieldValueMapping != null ? yamlFieldValueMapping : "";
	}

	public void setYamlFieldValueMapping(String yamlFieldValueMapping) {
		this.yamlFieldValueMapping = yamlFieldValueMapping;
	}

	/**
	 * Pins the JSON key so it keeps the "is" prefix, which Jackson would otherwise drop from a
	 * boolean getter.
	 */
	@JsonProperty(value="isTestReportingEnabled")
	public boolean isTestReportingEnabled() {
		return isTestReportingEnabled;
	}

	public void setTestReportingEnabled(boolean testReportingEnabled) {
		isTestReportingEnabled = testReportingEnabled;
	}

	// Ensures we always return a String, and not a null
	@JsonProperty(value="testReportingDefaultLabelPrefix")
	public String getTestReportingDefaultLabelPrefix() {
		return testReportingDefaultLabelPrefix != null ? testReportingDefaultLabelPrefix : "";
	}

	public void setTestReportingDefaultLabelPrefix(String defaultLabelPrefix) {
		this.testReportingDefaultLabelPrefix = defaultLabelPrefix;
	}

	@JsonProperty(value="isStatusLabelEnabled")
	public boolean isStatusLabelEnabled() {
		return isStatusLabelEnabled;
	}

	public void setStatusLabelEnabled(boolean statusLabelEnabled) {
		isStatusLabelEnabled = statusLabelEnabled;
	}
}
