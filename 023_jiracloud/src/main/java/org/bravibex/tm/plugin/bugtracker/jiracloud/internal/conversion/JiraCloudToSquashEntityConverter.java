/*
 * Converts Jira Cloud REST objects into the tracker-neutral advanced domain: a project with create
 * metadata becomes an AdvancedProject holding one field scheme per issue type, and Jira issues
 * become JiraAdvancedIssue objects carrying a fixed set of field values. For a project, the key is
 * first stored in the widget mapping, then buildSchemeMap walks the issue types. Each field goes
 * to the injected entity mapping for its possible values and to the widget mapping for its widget
 * name and configuration. Issues pick their current scheme with the same "issuetype:<name>" key
 * format the scheme map uses, so both sides must stay in step. Read-only project stubs and
 * composite values for entities and users are also built here.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.conversion;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.FieldSchema;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Permission;
import jiracloud.com.atlassian.jira.rest.client.api.domain.StandardOperation;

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
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.JiraAdvancedIssue;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.JiraClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.MovedIssue;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;

@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
class JiraCloudToSquashEntityConverter {

	/**
	 * Serves both as the id of the issue type field and as the prefix of every scheme key, in
	 * buildSchemeMap and setCurrentScheme alike.
	 */
	private static final String ISSUETYPE_FIELD_ID = "issuetype";
	private static final String PROJECTS_FIELD_ID = "project";
	private static final String REPORTER_FIELD_ID = "reporter";

	@Inject
	private CloudEntityMapping entityMapping;

	/**
	 * Owned by this instance rather than injected; its project key holder is written on every
	 * project conversion.
	 */
	private final WidgetMapping widgetMapping = new WidgetMapping();


	/**
	 * Only forwards the client to the injected entity mapping; this class keeps no reference to
	 * it.
	 */
	public void setJiraClient(JiraClient client) {
		this.entityMapping.setJiraClient(client);
	}

	AdvancedProject jira2SquashProject(CimProject jiraProject, Permission userPickerPermission) {
		AdvancedProject squashProject = new AdvancedProject();

		// Set before buildSchemeMap runs, so the widget mapping holds this project's key while its
		// fields are rendered.
		widgetMapping.getProjectKeyHolder().set(jiraProject.getKey());

		squashProject.setId(jiraProject.getKey());
		squashProject.setName(jiraProject.getName());

		Iterator<CimIssueType> issueTypes = jiraProject.getIssueTypes().iterator();


		squashProject.setSchemeMap(buildSchemeMap(issueTypes,userPickerPermission, jiraProject.getKey() ));

		return squashProject;
	}

	/**
	 * Example: issue types Bug and Task give the keys "issuetype:Bug" and "issuetype:Task". Each
	 * list starts with the same issue type field, whose possible values end up as Bug and Task.
	 * With no issue types the map is empty and that field only gets the fallback label.
	 */
	private  Map<String, List<Field>> buildSchemeMap(Iterator<CimIssueType> issueTypes, Permission userPickerPermission, String projectKey){

		Map<String, List<Field>> schemes = new HashMap<>();


		// One Field object is shared by every scheme, so the label and possible values set on it
		// later show up in all of them.
		Field issueTypeField = createEmptyIssueTypeField();
		List<FieldValue> possibleIssueTypes = new ArrayList<>();

		while (issueTypes.hasNext()) {

			CimIssueType issueType = issueTypes.next();
			FieldValue newIssueType = new FieldValue(issueType.getId().toString(), issueType.getName());
			newIssueType.setTypename(ISSUETYPE_FIELD_ID);
			possibleIssueTypes.add(newIssueType);

			// init the per-issue-type scheme info
			String schemeKey = ISSUETYPE_FIELD_ID + ":" + issueType.getName();
			List<Field> schemeFields = new ArrayList<>();
			// A second issue type with the same name replaces the earlier scheme under that key.
			schemes.put(schemeKey, schemeFields);

			// now let's fill the field scheme(s) specific to each
			// issueType.
			// every scheme starts with the shared issue type field; the
			// "issuetype" entry of the loop below only fixes its label.
			schemeFields.add(issueTypeField);

			Map<String, CimFieldInfo> fields = issueType.getFields();

			for (Map.Entry<String, CimFieldInfo> entry : fields.entrySet()) {

				CimFieldInfo fieldInfo = entry.getValue();
				String key = entry.getKey();

				// The project field never appears in any scheme.
				if(key.equals(PROJECTS_FIELD_ID)) {
					continue;
				}

				if (key.equals(ISSUETYPE_FIELD_ID)) {
					// fix label
					issueTypeField.setLabel(fieldInfo.getName());
				} else if (key.equals(REPORTER_FIELD_ID)) {
					// The reporter field is kept only when the user picker permission is granted;
					// otherwise it is left out of the scheme.
					if(userPickerPermission.havePermission()) {
						Field squashField = jiraCimField2SquashField(fieldInfo, projectKey);
						schemeFields.add(squashField);
					}
				} else {
					Field squashField = jiraCimField2SquashField(fieldInfo, projectKey);
					schemeFields.add(squashField);
				}
			}

		}
		// fix orphan issuetype fields for projects having no issuetype
		// scheme
		if (issueTypeField.getLabel() == null) {
			// Reached when no issue type listed an "issuetype" field, including the case of no
			// issue types at all.
			issueTypeField.setLabel(ISSUE_TYPE_DEGRADED);
		}
		//force the possible issue types update
		issueTypeField.setPossibleValues(possibleIssueTypes.toArray(new FieldValue[possibleIssueTypes.size()]));

		// The possible values were set after the loop, so the shared first field of each scheme
		// lists every issue type.
		return schemes;
	}


	/**
	 * A dropdown flagged as the field scheme selector, with the single operation "SET"; it starts
	 * with no label and no possible values.
	 */
	private Field createEmptyIssueTypeField(){

		Field issueTypeField = new Field();
		issueTypeField.setId(ISSUETYPE_FIELD_ID);
		InputType inputType = new InputType(InputType.TypeName.DROPDOWN_LIST.value, ISSUETYPE_FIELD_ID);
		inputType.setFieldSchemeSelector(true);
		Rendering rendering = new Rendering(new String[]{"SET"}, inputType, true);
		issueTypeField.setRendering(rendering);

		return issueTypeField;
	}

	/**
	 * Example: a field with no name whose data type came out as "number" gets the label "number".
	 * It needs the rendering to be set first.
	 */
	private void fixBrokenFields(Field field) {
		if (field.getLabel() == null) {
			field.setLabel(field.getRendering().getInputType().getDataType());
		}
	}

	/**
	 * Order matters: possible values come from the entity mapping, then the rendering is built,
	 * and only then can fixBrokenFields read the data type.
	 */
	private Field jiraCimField2SquashField(CimFieldInfo fieldInfo, String projectKey) {

		Field field = new Field();

		field.setId(fieldInfo.getId());
		field.setLabel(fieldInfo.getName());

		//possible values

		List<FieldValue> possibleValues = entityMapping.createFieldValues(fieldInfo, projectKey);
		field.setPossibleValues(possibleValues.toArray(new FieldValue[possibleValues.size()]));

		//rendering
		field.setRendering(jira2SquashRendering(fieldInfo));

		fixBrokenFields(field);

		return field;
	}



	private Rendering jira2SquashRendering(CimFieldInfo fieldInfo) {
		Rendering rendering = new Rendering();
		List<String> operations = new ArrayList<>();
		// Null operations yield an empty array; otherwise each enum constant's name, such as SET,
		// is kept.
		if(fieldInfo.getOperations() != null) {
			for(StandardOperation operation : fieldInfo.getOperations()){
				operations.add(operation.name());
			}
		}
		rendering.setOperations(operations.toArray(new String[operations.size()]));
		rendering.setInputType(jira2SquashInputType(fieldInfo.getSchema()));
		rendering.setRequired(fieldInfo.isRequired());
		return rendering;
	}



	private InputType jira2SquashInputType(FieldSchema fieldSchema) {

		InputType inputType = new InputType();

		// Custom fields are identified by their custom schema string, others by their system
		// string. A null result makes the equals checks below throw a NullPointerException.
		String originalName = fieldSchema.isCustom() ? fieldSchema.getCustom() : fieldSchema.getSystem();

		inputType.setOriginal(originalName);

		String squashName = widgetMapping.getCorrespondingSquashWidget(originalName);
		inputType.setName(squashName);

		// Called after name and original are set, since the parameters are derived from this input
		// type.
		Map<String, String> params = widgetMapping.getAdditionalParams(inputType);
		inputType.setConfiguration(params);

		String type = fieldSchema.getType();

		// Example: a schema of type "array" with items "user" gives "user-array"; items "string"
		// give "string-array", which is then replaced by the widget name.
		if (type.equals("array")) {
			type = fieldSchema.getItems() + "-" + fieldSchema.getType();
		}

		if (type.equals("string-array")) {
			type = squashName;
		}

		// Select and radio-button custom fields always get "select_option", whatever type was
		// derived above.
		if ( originalName.equals("com.atlassian.jira.plugin.system.customfieldtypes:select") || originalName.equals("com.atlassian.jira.plugin.system.customfieldtypes:radiobuttons") ) {
			type = "select_option";
		}
		inputType.setDataType(type);

		return inputType;
	}


	AdvancedIssue jira2SquashIssue(Issue jiraIssue) {

		JiraAdvancedIssue squashIssue = new JiraAdvancedIssue();

		fillSquashIssue(squashIssue, jiraIssue);

		return squashIssue;
	}

	/**
	 * Same conversion as jira2SquashIssue, applied in iteration order; an empty iterable gives an
	 * empty list.
	 */
	List<AdvancedIssue> jira2SquashIssues(Iterable<Issue> jiraIssues) {

		List<AdvancedIssue>issues = new ArrayList<>();
		Iterator<Issue> iterator = jiraIssues.iterator();

		while(iterator.hasNext()){
			Issue jiraIssue = iterator.next();
			JiraAdvancedIssue squashIssue = new JiraAdvancedIssue();
			fillSquashIssue(squashIssue, jiraIssue);
			issues.add(squashIssue);
		}

		return issues;

	}


	private void fillSquashIssue(JiraAdvancedIssue squashIssue, Issue jiraIssue) {

		// Only key and name are copied into a fresh project, not the issue's field schemes.
		AdvancedProject projectStub = new AdvancedProject();
		projectStub.setId(jiraIssue.getProject().getKey());
		projectStub.setName(jiraIssue.getProject().getName());

		squashIssue.setProject(projectStub);
		// Example: an issue moved from ABC-12 to XYZ-3 keeps id ABC-12 and records XYZ-3 as its
		// new key.
		if(!(jiraIssue instanceof MovedIssue)){
			squashIssue.setId(jiraIssue.getKey());
		}
		else {
			squashIssue.setId(((MovedIssue) jiraIssue).getPreviousKey());
			squashIssue.setNewKey(jiraIssue.getKey());
		}

		setIssueType(squashIssue, jiraIssue);

		setSummary(squashIssue, jiraIssue);

		setPriority(squashIssue, jiraIssue);

		setStatus(squashIssue, jiraIssue);

		setAssignee(squashIssue, jiraIssue);

		setDescription(squashIssue, jiraIssue);

		setCurrentScheme(squashIssue, jiraIssue);
	}

	private void setIssueType(AdvancedIssue squashIssue, Issue jiraIssue){
		if(jiraIssue.getIssueType() != null) {
			// Issue type, summary, status and description carry an empty id and only the name or
			// text; priority and assignee carry a real id.
			squashIssue.setFieldValue(ISSUETYPE_FIELD_ID, new FieldValue("", jiraIssue.getIssueType().getName()));
		}
	}


	private void setSummary(AdvancedIssue squashIssue, Issue jiraIssue){
		if(jiraIssue.getSummary() != null) {
			squashIssue.setFieldValue("summary", new FieldValue("", jiraIssue.getSummary()));
		}
	}

	private void setDescription(AdvancedIssue squashIssue, Issue jiraIssue){
		// A null, empty or whitespace-only description is left unset.
		if(!StringUtils.isBlank(jiraIssue.getDescription())) {
			squashIssue.setFieldValue("description", new FieldValue("", jiraIssue.getDescription()));
		}
	}

	private void setPriority(AdvancedIssue squashIssue, Issue jiraIssue){
		if(jiraIssue.getPriority() != null) {
			// String.valueOf turns a null id into the text "null".
			String id = String.valueOf(jiraIssue.getPriority().getId());
			String name = jiraIssue.getPriority().getName();
			squashIssue.setFieldValue("priority", new FieldValue(id, name));
		}
	}

	private void setStatus(AdvancedIssue squashIssue, Issue jiraIssue){
		if(jiraIssue.getStatus() != null) {
			squashIssue.setFieldValue("status", new FieldValue("", jiraIssue.getStatus().getName()));
		}
	}

	private void setAssignee(AdvancedIssue squashIssue, Issue jiraIssue){
		if(jiraIssue.getAssignee() != null) {
			String id = jiraIssue.getAssignee().getAccountId();
			String name = jiraIssue.getAssignee().getDisplayName();
			squashIssue.setFieldValue("assignee", new FieldValue(id, name));
		}
	}

	private void setCurrentScheme(AdvancedIssue squashIssue, Issue jiraIssue){
		// Unlike setIssueType there is no null check, so an issue without an issue type throws
		// here.
		squashIssue.setCurrentScheme(ISSUETYPE_FIELD_ID + ":" + jiraIssue.getIssueType().getName());
	}


	public static final String ISSUE_TYPE_DEGRADED = "Issue type";


	/**
	 * Builds a single scheme named by the caller, with fields in the order summary, priority,
	 * status, assignee, description, each labelled by the descriptor.
	 */
	AdvancedProject createReadOnlyProjectStub(String schemeName, BugTrackerInterfaceDescriptor descriptor) {

		AdvancedProject project = new AdvancedProject();

		Field summaryField = createReadOnlyField("summary", descriptor.getReportSummaryLabel());
		Field descriptionField = createReadOnlyField("description", descriptor.getReportDescriptionLabel());
		// The description is the only field switched from text field to text area.
		descriptionField.getRendering().getInputType().setName(InputType.TypeName.TEXT_AREA.value);
		Field statusField = createReadOnlyField("status", descriptor.getTableStatusHeader());
		Field assigneeField = createReadOnlyField("assignee", descriptor.getReportAssigneeLabel());
		Field priorityField = createReadOnlyField("priority", descriptor.getReportPriorityLabel());

		// singletonMap gives an immutable map, so this scheme map cannot be added to later.
		project.setSchemeMap(
			Collections.singletonMap(schemeName, Arrays.asList(summaryField, priorityField, statusField, assigneeField, descriptionField))
		);

		return project;
	}

	private Field createReadOnlyField(String id, String label){

		Field field = new Field(id, label);
		// Not required, no operations allowed, a text field widget whose data type is "unknown".
		Rendering rendering = new Rendering(new String[]{}, new InputType(InputType.TypeName.TEXT_FIELD.value, "unknown"), false);
		field.setRendering(rendering);

		return field;

	}


	/**
	 * The entity key serves as both id and display name. An empty iterable gives an empty
	 * composite array.
	 */
	FieldValue convertToEpicCompositeFieldValue(Iterable<? extends BasicEntity> entities, String typename){
		FieldValue newValue = new FieldValue();
		Collection<FieldValue> result = new ArrayList<>();
		Iterator<? extends BasicEntity> iterator = entities.iterator();
		while(iterator.hasNext()){
			BasicEntity entity = iterator.next();
			FieldValue eValue = new FieldValue(entity.getKey(), entity.getKey());
			eValue.setTypename(typename);
			result.add(eValue);
		}
		newValue.setComposite(result.toArray(new FieldValue[result.size()]));
		return newValue;

	}


	FieldValue convertToUserCompositeFieldValue(Iterable<BasicUser> users){
		FieldValue newValue = new FieldValue();
		Collection<FieldValue> resultUsers = new ArrayList<>();
		Iterator<BasicUser> iterator = users.iterator();
		while(iterator.hasNext()){
			BasicUser user = iterator.next();
			// The Jira account id becomes the value id and the display name its label, each tagged
			// with the typename "user".
			FieldValue uValue = new FieldValue(user.getAccountId(), user.getDisplayName());
			uValue.setTypename("user");
			resultUsers.add(uValue);
		}
		newValue.setComposite(resultUsers.toArray(new FieldValue[resultUsers.size()]));
		return newValue;

	}

}
