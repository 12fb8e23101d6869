package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.template.LabelTemplate;

/**
 * A Mantis project, with the categories, versions and custom fields that its issues take.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Project {
	@JsonProperty private Long id;
	@JsonProperty private String name;
	@JsonProperty private List<LabelTemplate> categories = List.of();
	@JsonProperty private List<LabelTemplate> versions = List.of();
	@JsonProperty("custom_fields") private List<ProjectCustomField> customFields = List.of();

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<LabelTemplate> getCategories() {
		return categories;
	}

	public List<LabelTemplate> getVersions() {
		return versions;
	}

	public List<ProjectCustomField> getCustomFields() {
		return customFields;
	}
}
