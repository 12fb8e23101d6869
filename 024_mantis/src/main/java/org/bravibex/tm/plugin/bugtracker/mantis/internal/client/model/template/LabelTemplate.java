package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A named Mantis value, as its REST API writes them: {@code {"id":…, "name":…, "label":…}} (a project, a category, a
 * version, a user, a severity…). Only what is set is sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LabelTemplate {
	@JsonProperty private Long id;
	@JsonProperty private String name;
	@JsonProperty private String label;

	public LabelTemplate() {}

	/**
	 * This is for references sent to Mantis. With a null name, only {"id":…} is written.
	 */
	public LabelTemplate(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the label in the user's language, the name where Mantis gives none
	 */
	public String getLabel() {
		// This is null only when both label and name are null.
		return label != null ? label : name;
	}
}
