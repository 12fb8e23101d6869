package org.bravibex.tm.plugin.bugtracker.jirarest.internal.conversion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicComponent;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicPriority;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.CustomFieldOption;
import jirarest.com.atlassian.jira.rest.client.api.domain.FieldSchema;
import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;
import jirarest.com.atlassian.jira.rest.client.api.domain.IssueType;
import jirarest.com.atlassian.jira.rest.client.api.domain.StandardOperation;
import jirarest.com.atlassian.jira.rest.client.api.domain.Version;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.IssueInputBuilder;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.JiraAdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.JiraClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SimpleSprint;

/**
 * Converts between Jira's entities and the report form's: a project's create metadata into field schemes (one per
 * issue type, keyed {@code issuetype:<name>}), an issue either way, the files to attach, the users and epics that the
 * search commands find. Prototype: it holds the client that the sprint field's values are read with.
 */
@Component("org.bravibex.tm.plugin.bugtracker.jirarest.EntityConverter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class EntityConverter {

	private static final String ISSUETYPE = "issuetype";

	/** the id of a form value that stands for no value */
	private static final String NULL_ID = "-1";

	/**
	 * Null until setJiraClient is called; only the sprint field's values need it.
	 */
	private JiraClient client;

	public void setJiraClient(JiraClient client) {
		this.client = client;
	}

	// ********************************* Jira to the report form *********************************

	public AdvancedProject jira2SquashProject(CimProject jiraProject) {
		AdvancedProject project = new AdvancedProject();
		project.setId(jiraProject.getKey());
		project.setName(jiraProject.getName());

		// one issue type field for all the schemes: choosing an issue type chooses the scheme
		InputType issueTypeInput = new InputType(InputType.TypeName.DROPDOWN_LIST.value, ISSUETYPE);
		issueTypeInput.setDataType(ISSUETYPE);
		issueTypeInput.setFieldSchemeSelector(true);
		// This single Field instance sits in every scheme, so the label set below applies to all
		// of them, and the last issue type's label wins.
		Field issueTypeField = new Field(ISSUETYPE, "Issue Type");
		issueTypeField.setRendering(new Rendering(new String[] {StandardOperation.SET.name()}, issueTypeInput, true));

		Map<String, List<Field>> schemes = new LinkedHashMap<>();
		List<FieldValue> issueTypes = new ArrayList<>();
		for (CimIssueType issueType : jiraProject.getIssueTypes()) {
			// The issue type values keep the order Jira gave.
			issueTypes.add(value(issueType.getId(), issueType.getName(), ISSUETYPE));
			List<Field> fields = new ArrayList<>();
			fields.add(issueTypeField);
			for (CimFieldInfo fieldInfo : issueType.getFields().values()) {
				if (ISSUETYPE.equals(fieldInfo.getId())) {
					issueTypeField.setLabel(fieldInfo.getName());
				} else if (!"project".equals(fieldInfo.getId())) {
					fields.add(jira2SquashField(fieldInfo, jiraProject.getKey()));
				}
			}
			// Two issue types with the same name share one key: the later one's fields replace the
			// earlier's, yet both stay among the issue type values.
			schemes.put(ISSUETYPE + ":" + issueType.getName(), fields);
		}
		// Set after the loop, so the shared field lists every issue type.
		issueTypeField.setPossibleValues(issueTypes.toArray(FieldValue[]::new));
		project.setSchemeMap(schemes);
		return project;
	}

	private Field jira2SquashField(CimFieldInfo fieldInfo, String projectKey) {
		FieldSchema schema = fieldInfo.getSchema();
		// The widget key is a custom field's custom type; otherwise it is the system name, or the
		// field id when the schema has no system name.
		String original = schema.isCustom() ? schema.getCustom() : StringUtils.defaultString(schema.getSystem(), fieldInfo.getId());
		// An array names its item type with a suffix, so items "version" give "version-array".
		// jiraValue relies on that suffix.
		String dataType = "array".equals(schema.getType()) ? schema.getItems() + "-array" : schema.getType();

		InputType inputType = new InputType(WidgetMapping.widget(original), original);
		inputType.setDataType(dataType);
		inputType.setConfiguration(WidgetMapping.configuration(original, projectKey));

		Field field = new Field(fieldInfo.getId(), StringUtils.defaultString(fieldInfo.getName(), fieldInfo.getId()));
		// Operations are listed by enum name, such as SET or ADD.
		field.setRendering(new Rendering(fieldInfo.getOperations().stream().map(Enum::name).toArray(String[]::new),
			inputType, fieldInfo.isRequired()));
		field.setPossibleValues(possibleValues(fieldInfo, original).toArray(FieldValue[]::new));
		return field;
	}

	/**
	 * @return the values that the field accepts: its allowed values, or for the sprint field the sprints of the server
	 */
	private List<FieldValue> possibleValues(CimFieldInfo fieldInfo, String original) {
		List<FieldValue> values = new ArrayList<>();
		if (WidgetMapping.GH_SPRINT.equals(original)) {
			// The sprints are read from the server each time a sprint field is met, so once per
			// issue type that has one.
			for (SimpleSprint sprint : client.searchAvailableSprints()) {
				values.add(value(sprint.getId(), sprint.getName(), "sprint"));
			}
		} else if (fieldInfo.getAllowedValues() != null) {
			FieldSchema schema = fieldInfo.getSchema();
			String type = "array".equals(schema.getType()) ? schema.getItems() : schema.getType();
			for (Object allowed : fieldInfo.getAllowedValues()) {
				// A null allowed value throws NullPointerException here, and values of other
				// classes are left out. For an array field, the item type is used as the type
				// name.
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
		// A null id becomes the text "null".
		FieldValue value = new FieldValue(String.valueOf(id), name);
		value.setTypename(typename);
		return value;
	}

	public AdvancedIssue jira2SquashIssue(Issue jiraIssue) {
		JiraAdvancedIssue issue = new JiraAdvancedIssue();
		AdvancedProject project = new AdvancedProject();
		project.setId(jiraIssue.getProject().getKey());
		project.setName(jiraIssue.getProject().getName());
		issue.setProject(project);
		issue.setId(jiraIssue.getKey());
		// Built like the scheme keys in jira2SquashProject, so the issue points at the scheme of
		// its issue type.
		issue.setCurrentScheme(ISSUETYPE + ":" + jiraIssue.getIssueType().getName());
		issue.setFieldValue(ISSUETYPE, value(jiraIssue.getIssueType().getId(), jiraIssue.getIssueType().getName(), ISSUETYPE));
		issue.addGenericFieldValue("summary", jiraIssue.getSummary());
		// A blank description is not set.
		if (StringUtils.isNotBlank(jiraIssue.getDescription())) {
			issue.setDescription(jiraIssue.getDescription());
		}
		if (jiraIssue.getPriority() != null) {
			issue.setFieldValue("priority", value(jiraIssue.getPriority().getId(), jiraIssue.getPriority().getName(), "priority"));
		}
		if (jiraIssue.getStatus() != null) {
			issue.setFieldValue("status", value(jiraIssue.getStatus().getId(), jiraIssue.getStatus().getName(), "status"));
		}
		if (jiraIssue.getAssignee() != null) {
			issue.setFieldValue("assignee", user(jiraIssue.getAssignee()));
		}
		return issue;
	}

	public List<AdvancedIssue> jira2SquashIssues(Iterable<Issue> jiraIssues) {
		List<AdvancedIssue> issues = new ArrayList<>();
		jiraIssues.forEach(issue -> issues.add(jira2SquashIssue(issue)));
		return issues;
	}

	/**
	 * @return a project whose one scheme shows an issue that is read, not reported: summary, priority, status,
	 * assignee, description, none of them editable
	 */
	public AdvancedProject createReadOnlyProjectStub(String schemeName, BugTrackerInterfaceDescriptor descriptor) {
		AdvancedProject project = new AdvancedProject();
		Field description = readOnlyField("description", descriptor.getReportDescriptionLabel());
		description.getRendering().getInputType().setName(InputType.TypeName.TEXT_AREA.value);
		// Built with Map.of and List.of, so the scheme cannot be changed afterwards, and a null
		// scheme name throws NullPointerException.
		project.setSchemeMap(Map.of(schemeName, List.of(readOnlyField("summary", descriptor.getReportSummaryLabel()),
			readOnlyField("priority", descriptor.getReportPriorityLabel()),
			readOnlyField("status", descriptor.getTableStatusHeader()),
			readOnlyField("assignee", descriptor.getReportAssigneeLabel()), description)));
		return project;
	}

	private static Field readOnlyField(String id, String label) {
		Field field = new Field(id, label);
		// With no operations and not required, the field cannot be edited in the form.
		field.setRendering(new Rendering(new String[0], new InputType(InputType.TypeName.TEXT_FIELD.value, "unknown"), false));
		return field;
	}

	public FieldValue convertToUserCompositeFieldValue(Iterable<BasicUser> users) {
		List<FieldValue> values = new ArrayList<>();
		users.forEach(user -> values.add(user(user)));
		FieldValue composite = new FieldValue();
		composite.setComposite(values.toArray(FieldValue[]::new));
		return composite;
	}

	private static FieldValue user(BasicUser user) {
		FieldValue value = new FieldValue(user.getName(), user.getDisplayName());
		value.setTypename("user");
		return value;
	}

	public FieldValue convertToEpicCompositeFieldValue(Iterable<BasicEntity> epics) {
		List<FieldValue> values = new ArrayList<>();
		for (BasicEntity epic : epics) {
			FieldValue value = new FieldValue(epic.getKey(), epic.getName());
			value.setTypename("epic");
			values.add(value);
		}
		FieldValue composite = new FieldValue();
		composite.setComposite(values.toArray(FieldValue[]::new));
		return composite;
	}

	// ********************************* the report form to Jira *********************************

	/**
	 * @return the fields of the issue to create: the values of the form that are set, each as Jira takes the field's
	 * type (the type that the project's field scheme gives it, else the value's own)
	 */
	public IssueInput squash2jiraIssue(AdvancedIssue issue, Long issueTypeId) {
		IssueInputBuilder builder = new IssueInputBuilder(issue.getProject().getId(), issueTypeId);
		for (Map.Entry<String, FieldValue> entry : issue.getFieldValues().entrySet()) {
			FieldValue value = entry.getValue();
			// A field is sent only when it has a value. A null value, the "-1" id, or a blank
			// scalar with no composite is skipped; a composite is kept even when its scalar is
			// blank.
			if (value == null || NULL_ID.equals(value.getId())
				|| !value.hasCompositeValue() && StringUtils.isBlank(value.getScalar())) {
				continue;
			}
			switch (entry.getKey()) {
				case "summary" -> builder.setSummary(value.getScalar());
				case "description" -> builder.setDescription(value.getScalar());
				// The chosen issue type replaces the one given to the builder, and its id must be
				// numeric.
				case ISSUETYPE -> builder.setIssueTypeId(Long.valueOf(value.getId()));
				case "assignee" -> builder.setAssigneeName(userName(value));
				case "reporter" -> builder.setReporterName(userName(value));
				default -> builder.setFieldValue(entry.getKey(), jiraValue(value, inputType(issue, entry.getKey())));
			}
		}
		return builder.build();
	}

	private static InputType inputType(AdvancedIssue issue, String fieldId) {
		List<Field> fields = issue.getProject().getFieldScheme(issue.getCurrentScheme());
		// Returns null when the scheme or the field is not found; jiraValue then uses the value's
		// own type name.
		return fields == null ? null : fields.stream().filter(field -> fieldId.equals(field.getId())).findFirst()
			.map(field -> field.getRendering().getInputType()).orElse(null);
	}

	private static Object jiraValue(FieldValue value, InputType inputType) {
		String type = inputType == null ? value.getTypename() : inputType.getDataType();
		String original = inputType == null ? null : inputType.getOriginal();
		// A sprint goes as its numeric id, so "42" is sent as 42.
		if (WidgetMapping.GH_SPRINT.equals(original) || "sprint".equals(type)) {
			return Long.valueOf(value.getId());
		}
		if (WidgetMapping.GH_EPIC_LINK.equals(original) || "epic".equals(type)) {
			// An epic goes as its key: the first chosen value's id, or else the text typed in.
			return value.hasCompositeValue() ? value.getComposite()[0].getId() : value.getScalar();
		}
		// Typed text is split on commas, trimmed and emptied parts dropped, so "a, b,,c" gives a,
		// b and c.
		if (type != null && type.endsWith("-array")) {
			// several values chosen, else the text typed in, comma-separated
			List<FieldValue> elements = value.hasCompositeValue() ? Arrays.asList(value.getComposite())
				: Arrays.stream(value.getScalar().split(",")).map(String::trim).filter(StringUtils::isNotEmpty)
					.map(text -> new FieldValue(null, text)).toList();
			// Strings go as they are and users by name. Other items go by id, or by name when
			// typed in, so "1.0, 2.0" for versions gives two items named 1.0 and 2.0.
			return elements.stream().map(element -> "string-array".equals(type) ? element.getScalar()
				: "user-array".equals(type) ? ComplexIssueInputFieldValue.with("name", userName(element))
				: ComplexIssueInputFieldValue.with(element.getId() == null ? "name" : "id",
					element.getId() == null ? element.getScalar() : element.getId())).toList();
		}
		// A missing type counts as a string. A number is sent as a Double, "3" as 3.0, and
		// non-numeric text throws NumberFormatException. Any other type goes by the value's id.
		return switch (type == null ? "string" : type) {
			case "number" -> Double.valueOf(value.getScalar());
			case "string", "date", "datetime", "any" -> value.getScalar();
			case "user" -> ComplexIssueInputFieldValue.with("name", userName(value));
			default -> ComplexIssueInputFieldValue.with("id", value.getId());
		};
	}

	/**
	 * @return the user's name: the id of a user that a search found, else the text typed in
	 */
	private static String userName(FieldValue value) {
		return "user".equals(value.getTypename()) && StringUtils.isNotBlank(value.getId()) ? value.getId() : value.getScalar();
	}

	public Collection<AttachmentInput> convertToJiraAttachments(List<Attachment> attachments) {
		// Each attachment's stream is passed on as it is and is not closed here.
		return attachments.stream().map(attachment -> new AttachmentInput(attachment.getName(), attachment.getStreamContent()))
			.toList();
	}
}
