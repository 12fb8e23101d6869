package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.conversion;

import java.util.ArrayList;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicComponent;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicPriority;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CustomFieldOption;
import jiracloud.com.atlassian.jira.rest.client.api.domain.FieldSchema;
import jiracloud.com.atlassian.jira.rest.client.api.domain.IssueType;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Version;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.JiraClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.SimpleSprint;

/**
 * The values that a field of the create metadata offers on the report form: its allowed values, or for the agile
 * sprint field the sprints of the project's boards. Each value is typed as the report form sends it back to
 * {@link SquashToJiraCloudEntityConverter}: the field's type ({@code <items>-array} for lists), single options
 * ({@code select} and {@code radiobuttons}) as {@code select_option}. Prototype: it holds the client that the sprints
 * are read with.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
class CloudEntityMapping {

	/** the id of a report form value that stands for no value */
	static final Long NULL_ID = -1L;

	/**
	 * The custom type that Jira gives the agile sprint field.
	 */
	private static final String GH_SPRINT = "com.pyxis.greenhopper.jira:gh-sprint";

	private JiraClient client;

	void setJiraClient(JiraClient client) {
		this.client = client;
	}

	List<FieldValue> createFieldValues(CimFieldInfo fieldInfo, String projectKey) {
		FieldSchema schema = fieldInfo.getSchema();
		// A list field is typed by its items plus "-array", so an array of "version" gives
		// "version-array". The "option" renaming below runs afterwards, so an array of "option"
		// stays "option-array".
		String type = "array".equals(schema.getType()) ? schema.getItems() + "-array" : schema.getType();
		if ("option".equals(type)) {
			type = "select_option";
		}
		List<FieldValue> values = new ArrayList<>();
		// The sprint field takes its values from the boards, not from the allowed values, and
		// reads Jira on every call. The client must be set first.
		if (GH_SPRINT.equals(schema.getCustom())) {
			for (SimpleSprint sprint : client.searchAvailableSprints(projectKey)) {
				values.add(value(sprint.getId(), sprint.getName(), type));
			}
		} else if (fieldInfo.getAllowedValues() != null) {
			for (Object allowed : fieldInfo.getAllowedValues()) {
				// The switch has no case null, so a null entry throws NullPointerException.
				// Entries of any other type are dropped.
				FieldValue value = switch (allowed) {
					case BasicPriority priority -> value(priority.getId(), priority.getName(), type);
					case CustomFieldOption option -> value(option.getId(), option.getValue(), type);
					case Version version -> value(version.getId(), version.getName(), type);
					case BasicComponent component -> value(component.getId(), component.getName(), type);
					case IssueType issueType -> value(issueType.getId(), issueType.getName(), type);
					case BasicProject project -> value(project.getId(), project.getName(), type);
					default -> null;
				};
				if (value != null) {
					values.add(value);
				}
			}
		}
		return values;
	}

	private static FieldValue value(Long id, String name, String typename) {
		// The id is sent back as text, so 10300 becomes "10300", and a null id becomes "null".
		return new FieldValue(String.valueOf(id), typename, name);
	}
}
