package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.template.LabelTemplate;

/**
 * A Mantis issue, as it is sent to create one and as Mantis gives it back. Only what is set is sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Issue {
	/**
	 * id, status and handler have no setters. Only Jackson fills them, from Mantis's answer, so on
	 * a new issue they stay null and are not sent.
	 */
	@JsonProperty private Long id;
	@JsonProperty private String summary;
	@JsonProperty private String description;
	@JsonProperty private LabelTemplate project;
	@JsonProperty private LabelTemplate category;
	@JsonProperty private LabelTemplate status;
	@JsonProperty private LabelTemplate handler;
	@JsonProperty private LabelTemplate priority;
	@JsonProperty private LabelTemplate severity;
	@JsonProperty private LabelTemplate reproducibility;
	@JsonProperty private LabelTemplate version;
	/**
	 * The list starts empty, and NON_NULL does not drop an empty list. So "custom_fields" is
	 * always sent, as [] when there are none.
	 */
	@JsonProperty("custom_fields") private List<CustomFieldValue> customFields = new ArrayList<>();

	/**
	 * The value of a custom field of an issue: {@code {"field": {"id":…, "name":…}, "value": …}}.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CustomFieldValue {
		@JsonProperty private LabelTemplate field;
		@JsonProperty private String value;

		/**
		 * Jackson needs the no-argument constructor to read values back from Mantis's answer.
		 */
		public CustomFieldValue() {}

		public CustomFieldValue(LabelTemplate field, String value) {
			this.field = field;
			this.value = value;
		}

		public LabelTemplate getField() {
			return field;
		}

		public String getValue() {
			return value;
		}
	}

	public Long getId() {
		return id;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public LabelTemplate getProject() {
		return project;
	}

	public void setProject(LabelTemplate project) {
		this.project = project;
	}

	public LabelTemplate getCategory() {
		return category;
	}

	public void setCategory(LabelTemplate category) {
		this.category = category;
	}

	public LabelTemplate getStatus() {
		return status;
	}

	public LabelTemplate getHandler() {
		return handler;
	}

	public LabelTemplate getPriority() {
		return priority;
	}

	public void setPriority(LabelTemplate priority) {
		this.priority = priority;
	}

	public LabelTemplate getSeverity() {
		return severity;
	}

	public void setSeverity(LabelTemplate severity) {
		this.severity = severity;
	}

	public LabelTemplate getReproducibility() {
		return reproducibility;
	}

	public void setReproducibility(LabelTemplate reproducibility) {
		this.reproducibility = reproducibility;
	}

	public LabelTemplate getVersion() {
		return version;
	}

	public void setVersion(LabelTemplate version) {
		this.version = version;
	}

	/**
	 * This is the live list: callers add custom field values to it directly, and those are what
	 * gets sent.
	 */
	public List<CustomFieldValue> getCustomFields() {
		return customFields;
	}
}
