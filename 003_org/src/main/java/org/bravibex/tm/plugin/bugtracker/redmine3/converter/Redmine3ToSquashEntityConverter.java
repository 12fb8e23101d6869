/*
 * Turns Redmine projects, issues and users into advanced-domain objects. redmine2SquashProject
 * stores the project identifier in the widget mapping's thread-local holder, then builds one
 * scheme per tracker. Each field passes through redmineField2SquashField, redmine2SquashRendering,
 * redmine2SquashInputType and computeDataType. A single issue-type Field instance is shared by all
 * schemes, and its label and possible values are filled in while the trackers are walked. Issue
 * conversion is delegated to SquashIssueFiller with the same "Tracker" id, so an issue's current
 * scheme has the same form as the project's scheme keys.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssuePriority;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.User;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.StreamSupport;

import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3FieldInfo;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3FieldSchema;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3StandardOperation;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedProject;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter.FieldNameTranslator;

/**
 * Converts Redmine entities to Squash advanced domain
 *
 */
@Component
public class Redmine3ToSquashEntityConverter {

	/**
	 * Schema types that computeDataType reports as "number"; they are matched against
	 * schema.getType(), not against the widget name.
	 */
	private static final Set<String> NUMERIC_TYPES = Set.of(
		"redmine.custom.float",
		"redmine.custom.int",
		"estimated_hours"
	);

	/**
	 * Used in three places: as the id of the injected issue-type field, as the prefix of every
	 * scheme key, and as the fields-map key that marks the tracker field.
	 */
	private static final String ISSUETYPE_FIELD_ID = "Tracker";

	/**
	 * Fields-map key that buildSchemeForIssueType leaves out of every scheme.
	 */
	private static final String PROJECTS_FIELD_ID = "project";

	@Inject
	private Redmine3WidgetMapping widgetMapping;

	@Inject
	private EntityMapping entityMapping;

	@Inject
	private FieldNameTranslator translator;


	/**
	 * Will create a project from a redmine project. It will convert each of the project's "issue types" into a new scheme.
	 * It will also inject an issue type field into those schemes.
	 *
	 * @param redmineProject : the redmine project directly from the Redmine provider
	 * @return the same project converted as a {@linkplain AdvancedProject}
	 */
	public AdvancedProject redmine2SquashProject(final Project redmineProject) {
		AdvancedProject squashProject = new AdvancedProject();

		// This must run before buildSchemeMap, because getSpecialParams reads this thread-local
		// value when it configures the assignee and reporter fields. The value is not cleared here
		// and stays on the thread until it is set again.
		widgetMapping.getProjectKeyHolder().set(redmineProject.getIdentifier());

		squashProject.setId(redmineProject.getIdentifier());
		squashProject.setName(redmineProject.getName());

		// The cast requires the provider to hand over an ExtendedProject; a plain Project throws
		// ClassCastException.
		List<ExtendedTracker> issueTypes = ((ExtendedProject) redmineProject).getExtendedTrackers();

		Map<String, List<Field>> schemes = buildSchemeMap(issueTypes, redmineProject);

		squashProject.setSchemeMap(schemes);

		return squashProject;
	}


	/**
	 * will convert the issue found in parameter.
	 */
	public AdvancedIssue redmine2squashIssue(final Issue redmineIssue) {

		AdvancedIssue squashIssue = new AdvancedIssue();
		// The issue's current scheme becomes, for example, "Tracker:Bug", which matches a key
		// built by buildSchemeForIssueType.
		SquashIssueFiller.fillSquashIssue(squashIssue, redmineIssue, ISSUETYPE_FIELD_ID);
		return squashIssue;

	}


	/**
	 * Each issue is converted on its own, in iteration order; an empty iterable gives an empty
	 * list.
	 */
	public List<AdvancedIssue> redmine2SquashIssues(final Iterable<Issue> issueList) {
		List<AdvancedIssue> issues = new ArrayList<>();
		for (Issue redmineIssue : issueList) {
			AdvancedIssue squashIssue = new AdvancedIssue();
			SquashIssueFiller.fillSquashIssue(squashIssue, redmineIssue,
				ISSUETYPE_FIELD_ID);
			issues.add(squashIssue);
		}
		return issues;
	}


	/**
	 * Creates a bare advanced project with only one scheme, whose only fields (all read-only) are summary,
	 * priority, status, assignee and description.
	 *
	 * @param schemeName the name of the scheme that'll be created to hold those
	 */
	public AdvancedProject createReadOnlyProjectStub(final String schemeName, final BugTrackerInterfaceDescriptor descriptor) {


		Field summaryField = createReadOnlyField("summary", descriptor.getReportSummaryLabel());
		Field descriptionField = createReadOnlyField("description", descriptor.getReportDescriptionLabel());
		// Only the description is switched to a text area after creation; the other fields keep
		// the text-field input type from createReadOnlyField.
		descriptionField.getRendering().getInputType().setName(InputType.TypeName.TEXT_AREA.value);
		Field statusField = createReadOnlyField("status", descriptor.getTableStatusHeader());
		Field assigneeField = createReadOnlyField("assignee", descriptor.getReportAssigneeLabel());
		Field priorityField = createReadOnlyField("priority", descriptor.getReportPriorityLabel());

		// create the project and gather it all
		AdvancedProject project = new AdvancedProject();

		// The singleton map and Arrays.asList are fixed-size, so this scheme cannot gain fields
		// later. No id or name is set on the stub project.
		project.setSchemeMap(Collections.singletonMap(schemeName, Arrays
			.asList(summaryField, priorityField, statusField, assigneeField, descriptionField)));

		return project;
	}

	/**
	 * The result holds one "user" entry per user in its composite, with the full name used as both
	 * id and name; an empty iterable gives an empty composite array.
	 */
	public FieldValue convertToUserCompositeFieldValue(final Iterable<User> users) {
		FieldValue newValue = new FieldValue();

		Collection<FieldValue> resultUsers = new ArrayList<>();
		FieldValue uValue;

		for (User user : users) {
			uValue = new FieldValue(user.getFullName(), user.getFullName());
			uValue.setTypename("user");
			resultUsers.add(uValue);
		}

		newValue.setComposite(resultUsers.toArray(new FieldValue[resultUsers.size()]));

		return newValue;
	}

	private void buildSchemeForIssueType(final ExtendedTracker issueType, final Project redmineProject, final Map<String, List<Field>> schemes,
										 final Field issueTypeField, final List<FieldValue> possibleIssueTypes) {
		Map<String, Redmine3FieldInfo> fields = issueType.getFields(redmineProject);
		// A tracker named "Bug" gives the scheme key "Tracker:Bug", the same form
		// SquashIssueFiller.setCurrentScheme builds for issues.
		String schemeKey = "Tracker:" + issueType.getName();

		// prepare the scheme
		schemes.putIfAbsent(schemeKey, new ArrayList<>());
		// link the issuetype field to the scheme
		schemes.get(schemeKey).add(issueTypeField);
		// Two trackers with the same name share one scheme list, so the issue-type field is added
		// to it twice and both trackers' fields are appended to it.
		for (Map.Entry<String, Redmine3FieldInfo> entry : fields.entrySet()) {
			Redmine3FieldInfo fieldInfo = entry.getValue();
			String key = entry.getKey();


			if (key.equals(PROJECTS_FIELD_ID)) {
				// the project field is skipped
				continue;
			} else if (key.equals(ISSUETYPE_FIELD_ID)) {
				// the tracker field gives its label to the issue type field and the tracker becomes a possible value
				issueTypeField.setLabel(fieldInfo.getName());
				// The value id is the tracker's numeric id as text. A tracker is offered as a
				// value only if its fields include the Tracker key, and each such tracker
				// overwrites the label, so the last one wins.
				FieldValue newIssueType = new FieldValue(issueType.getId().toString(), issueType.getName());
				possibleIssueTypes.add(newIssueType);
			} else {
				// we store any other field
				Field squashField = redmineField2SquashField(fieldInfo, redmineProject);
				// Null means entityMapping dismissed the field, so it is left out of the scheme.
				if (squashField != null) {
					schemes.get(schemeKey).add(squashField);
				}
			}
		}
	}

	private Map<String, List<Field>> buildSchemeMap(final List<ExtendedTracker> issueTypes, final Project redmineProject) {
		Map<String, List<Field>> schemes = new HashMap<>();
		// We create the Tracker special field. It's like a custom field but injected inside the expected Tracker format
		// it'll be the same for each scheme so we put it outside.
		Field issueTypeField = createEmptyIssueTypeField();

		List<FieldValue> possibleIssueTypes = new ArrayList<>();
		for (ExtendedTracker issueType : issueTypes) {
			buildSchemeForIssueType(issueType, redmineProject, schemes, issueTypeField, possibleIssueTypes);
		}

		// Possible values are set only after every tracker has been processed; since every scheme
		// holds this same Field object, each scheme sees the full list.
		issueTypeField.setPossibleValues(possibleIssueTypes.toArray(new FieldValue[possibleIssueTypes.size()]));
		return schemes;
	}


	/**
	 * Note that if the field is to be dismissed, the method will return null.
	 */
	private Field redmineField2SquashField(final Redmine3FieldInfo fieldInfo, Project redmineProject) {
		if (entityMapping.shouldDismissField(fieldInfo)) {
			return null;
		}
		Field field = new Field();
		field.setId(fieldInfo.getId());
		String fieldName = fieldInfo.getName();
		// Only system field names go through the translator; custom field names stay as Redmine
		// gives them.
		if (!fieldInfo.getSchema().isCustom()) {
			fieldName = translator.translate(fieldName);
		}
		field.setLabel(fieldName);

		List<FieldValue> possibleValues = entityMapping.createFieldValues(fieldInfo, redmineProject);
		field.setPossibleValues(possibleValues.toArray(new FieldValue[possibleValues.size()]));

		String defaultValue = fieldInfo.getDefaultValue();
		// If the allowed values include IssuePriority objects, the name of the first one flagged
		// as default replaces the schema default. A null allowed-values list is treated as empty,
		// which keeps fieldInfo's default.
		defaultValue = StreamSupport.stream(Objects.requireNonNullElse(fieldInfo.getAllowedValues(), Collections.emptyList()).spliterator(), false)
			.filter(IssuePriority.class::isInstance)
			.map(IssuePriority.class::cast)
			.filter(IssuePriority::isDefault)
			.map(IssuePriority::getName)
			.findFirst()
			.orElse(defaultValue);
		field.setDefaultValue(defaultValue);

		field.setRendering(redmine2SquashRendering(fieldInfo));

		return field;
	}


	private Rendering redmine2SquashRendering(final Redmine3FieldInfo fieldInfo) {

		Rendering rendering = new Rendering();

		List<String> operations = new ArrayList<>();

		// A null operation list yields an empty operations array.
		if (fieldInfo.getOperations() != null) {
			for (Redmine3StandardOperation operation : fieldInfo.getOperations()) {
				operations.add(operation.name());
			}
		}
		rendering.setOperations(operations.toArray(new String[operations.size()]));

		rendering.setInputType(redmine2SquashInputType(fieldInfo.getSchema()));
		rendering.setRequired(fieldInfo.isRequired());

		return rendering;
	}


	private InputType redmine2SquashInputType(final Redmine3FieldSchema schema) {

		InputType inputType = new InputType();

		// For custom fields the custom type name is used, and the system name otherwise. This name
		// drives both the widget lookup and the special assignee and reporter params.
		String originalName = schema.isCustom() ? schema.getCustom() : schema.getSystem();

		inputType.setOriginal(originalName);

		String squashName = widgetMapping.getCorrespondingSquashWidget(originalName);

		inputType.setName(squashName);

		// Name and original must be set before this call, because getAdditionalParams looks up
		// both.
		Map<String, String> params = widgetMapping.getAdditionalParams(inputType);
		inputType.setConfiguration(params);

		String type = computeDataType(schema, squashName);
		inputType.setDataType(type);

		return inputType;
	}

	private String computeDataType(Redmine3FieldSchema schema, String squashName) {
		String type = schema.getType();

		// Type "array" with items "user" gives "user-array".
		if ("array".equals(type)) {
			return schema.getItems() + "-" + type;
		}

		// Here the widget name returned by getCorrespondingSquashWidget is used as the data type.
		if ("string-array".equals(type)) {
			return squashName;
		}

		// A null type skips this check and is returned as null.
		if (type != null && NUMERIC_TYPES.contains(type)) {
			return "number";
		}

		return type;
	}


	private Field createEmptyIssueTypeField() {
		Field issueTypeField = new Field();
		issueTypeField.setId(ISSUETYPE_FIELD_ID);

		// A dropdown whose original name is "Tracker"; it is flagged as the scheme selector, and
		// its rendering offers only the "SET" operation.
		InputType inputType = new InputType(InputType.TypeName.DROPDOWN_LIST.value, ISSUETYPE_FIELD_ID);
		inputType.setFieldSchemeSelector(true);
		Rendering rendering = new Rendering(new String[]{"SET"}, inputType, true);

		issueTypeField.setRendering(rendering);
		return issueTypeField;
	}

	private Field createReadOnlyField(final String id, final String label) {
		Field field = new Field(id, label);

		// The empty operations array offers no operation on the field, and its original name is
		// "unknown".
		Rendering rendering = new Rendering(
			new String[]{}, new InputType(InputType.TypeName.TEXT_FIELD.value, "unknown"),
			false
		);
		field.setRendering(rendering);

		return field;
	}
}
