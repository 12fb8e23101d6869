package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.template.LabelTemplate;

/**
 * One configuration option of Mantis, of the enumerations: {@code {"option": …, "value": [{id, name, label}…]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MantisConfig {
	@JsonProperty private String option;
	/**
	 * This maps the JSON "value" array. It is null, not empty, when Mantis sends none.
	 */
	@JsonProperty("value") private List<LabelTemplate> values;

	public String getOption() {
		return option;
	}

	public List<LabelTemplate> getValues() {
		return values;
	}
}
