package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.Map;
import java.util.Optional;

/**
 * The project's value mappings, read from its YAML: for a requirement attribute (criticality, category, status or a
 * custom field code), the value that a GitLab value gives.
 */
public class ValueMappings {

	private final Map<String, Map<String, String>> mappingsBySquashField;

	public ValueMappings(Map<String, Map<String, String>> mappingsBySquashField) {
		this.mappingsBySquashField = mappingsBySquashField;
	}

	/** The value that the GitLab value gives for that attribute, when the YAML names one. */
	public Optional<String> map(String squashField, String gitLabValue) {
		// The lower-cased name is tried first, then the name as given, so CRITICALITY finds the
		// YAML key criticality and a mixed-case custom field code still matches.
		Map<String, String> values = mappingsBySquashField.get(squashField == null ? null : squashField.toLowerCase());
		if (values == null) {
			values = mappingsBySquashField.get(squashField);
		}
		// The GitLab value must match exactly, case included; no entry gives empty.
		return values == null ? Optional.empty() : Optional.ofNullable(values.get(gitLabValue));
	}

	public Map<String, Map<String, String>> asMap() {
		return mappingsBySquashField;
	}
}
