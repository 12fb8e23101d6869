/*
 * Translates Bugzilla data into the Squash advanced domain: bugs become issues through
 * SquashIssueFiller, products become projects with one field scheme per component, and user lists
 * become one composite value. For a product, the product id is first stored in the widget
 * mapping's thread-local. Then each component's fields are turned into Squash fields: their
 * possible values come from BugzillaEntityMapping, and their widgets and configuration come from
 * BugzillaWidgetMapping. A single issue type field heads every scheme and acts as the scheme
 * selector; its label and possible values are filled in while the components are walked. A
 * separate read-only stub offers five fixed fields under one scheme.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;

import org.apache.commons.collections.map.MultiValueMap;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.BugzillaBugTrackerInterfaceDescriptor;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldInfo;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldSchema;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaStandardOperation;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;

@Component
@SuppressWarnings("rawtypes")
public class BugzillaToSquashEntityConverter {

	/**
	 * Key of the issue type field and prefix of every scheme key. It is also passed to
	 * SquashIssueFiller, so an issue's current scheme matches the keys built here.
	 */
	private static final String ISSUETYPE_FIELD_ID = "component";


	/**
	 * Bugzilla field key that is skipped when building schemes, because the product is already the
	 * project.
	 */
	private static final String PROJECTS_FIELD_ID = "product";

	@Inject
	private BugzillaWidgetMapping bugzillaWidgetMapping;

	@Inject
	private BugzillaEntityMapping bugzillaEntityMapping;

	/**
	 * Builds a fresh issue on each call; its current scheme becomes "component:" followed by the
	 * bug's component name.
	 */
	public AdvancedIssue convertToSquashIssue(Bug issue) {
		AdvancedIssue squashIssue = new AdvancedIssue();
		SquashIssueFiller.fillSquashIssue(squashIssue, issue, ISSUETYPE_FIELD_ID);
		return squashIssue;
	}

	/**
	 * Keeps the order of the input; an empty iterable yields an empty list.
	 */
	public List<AdvancedIssue> convertToSquashIssues(Iterable<Bug> issueList) {
		List<AdvancedIssue> issues = new ArrayList<>();
		for (Bug bug : issueList) {
			AdvancedIssue squashIssue = new AdvancedIssue();
			SquashIssueFiller.fillSquashIssue(squashIssue, bug, ISSUETYPE_FIELD_ID);
			issues.add(squashIssue);
		}
		return issues;
	}

	@SuppressWarnings("unchecked")
	public AdvancedProject createReadOnlyProjectStub(String schemeName, BugzillaBugTrackerInterfaceDescriptor descriptor){
		AdvancedProject project = new AdvancedProject();
		// MultiValueMap collects every field put under the same key into one list, and the
		// LinkedHashMap keeps insertion order, so the stub lists summary, priority, status,
		// assignee and description in that order.
		MultiValueMap schemes = MultiValueMap.decorate(new LinkedHashMap<String, Field>());
		Field summaryField = createReadOnlyField("summary", descriptor.getReportSummaryLabel());

		Field descriptionField = createReadOnlyField("description", descriptor.getReportDescriptionLabel());
		// Every read-only field starts as a text field; only the description is switched to a text
		// area afterwards.
		descriptionField.getRendering().getInputType().setName(InputType.TypeName.TEXT_AREA.value);

		Field statusField = createReadOnlyField("status", descriptor.getTableStatusHeader());
		Field assigneeField = createReadOnlyField("assignee", descriptor.getReportAssigneeLabel());
		Field priorityField = createReadOnlyField("priority", descriptor.getReportPriorityLabel());

		schemes.put(schemeName, summaryField);
		schemes.put(schemeName, priorityField);
		schemes.put(schemeName, statusField);
		schemes.put(schemeName, assigneeField);
		schemes.put(schemeName, descriptionField);

		project.setSchemeMap(schemes);
		return project;
	}

	/**
	 * Builds a field with an empty operations array, an "unknown" input type original and required
	 * set to false.
	 */
	private Field createReadOnlyField(String id, String label){
		Field field = new Field(id, label);

		// @formatter:off
		Rendering rendering = new Rendering(
			new String[]{}, // no operations accepted
			new InputType(InputType.TypeName.TEXT_FIELD.value, "unknown"), // don't know the type now. The field will be disabled so it will have no impact anyway.
			false // not required
		);
		// @formatter:on

		field.setRendering(rendering);

		return field;
	}

	public AdvancedProject convertToSquashProject(Product product) {
		AdvancedProject squashProject = new AdvancedProject();

		// the project key is passed on to the widget mapping through a threadlocal
		bugzillaWidgetMapping.getProjectKeyHolder().set(String.valueOf(product.getId()));

		squashProject.setId(String.valueOf(product.getId()));
		squashProject.setName(product.getName());
		List<org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component> issueTypes = product
				.getComponents();

		// Must run after the thread-local is set above, because getAdditionalParams reads it when
		// a field's original type is "users" to build the assignable-user search command for this
		// product.
		MultiValueMap schemes = buildSchemeMap(issueTypes);

		squashProject.setSchemeMap(schemes);

		return squashProject;
	}

	private MultiValueMap buildSchemeMap(List<org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component> issueTypes) {
		MultiValueMap schemes = MultiValueMap.decorate(new LinkedHashMap<String, Field>());
		// One field instance is shared by all schemes, so the label and possible values set on it
		// later appear in every scheme.
		Field issueTypeField = createEmptyIssueTypeField();

		List<FieldValue> possibleIssueTypes = new ArrayList<>();

		for (org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component issueType : issueTypes) {
			buildSchemeForIssueType(issueType, schemes, issueTypeField, possibleIssueTypes);
		}

		// Possible values are assigned only after all components have been seen. For example, if
		// components A and B each add a value, both schemes get a dropdown with both choices. With
		// no components the map stays empty.
		issueTypeField.setPossibleValues(possibleIssueTypes.toArray(new FieldValue[possibleIssueTypes.size()]));

		return schemes;
	}

	@SuppressWarnings("unchecked")
	private void buildSchemeForIssueType(org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component issueType,
			MultiValueMap schemes, Field issueTypeField, List<FieldValue> possibleIssueTypes) {
		Map<String, BugzillaFieldInfo> fields = issueType.getFields();

		// For example, component "Backend" gives the key "component:Backend".
		String schemeKey = new StringBuilder(ISSUETYPE_FIELD_ID).append(':').append(issueType.getName()).toString();

		/*
		 * first we add the main issue type field, which heads every scheme. The other fields of the component follow.
		 */

		schemes.put(schemeKey, issueTypeField);

		// Fields are added after the issue type field, in the iteration order of the component's
		// field map.
		for (Map.Entry<String, BugzillaFieldInfo> entry : fields.entrySet()) {
			BugzillaFieldInfo fieldInfo = entry.getValue();
			String key = entry.getKey();

			// dance with the special fields

			if (key.equals(PROJECTS_FIELD_ID)) {
				continue;
			}

			if (key.equals(ISSUETYPE_FIELD_ID)) {
				// Each component with a "component" entry overwrites the shared label, so the last
				// one processed wins.
				issueTypeField.setLabel(fieldInfo.getName());

				// The choice uses the component id as its id and the component name as its scalar.
				// A component whose fields lack a "component" entry still gets a scheme but adds
				// no choice.
				FieldValue newIssueType = new FieldValue(String.valueOf(issueType.getId()), ISSUETYPE_FIELD_ID,
						issueType.getName());
				possibleIssueTypes.add(newIssueType);

				continue;
			}

			// dance with the other fields
			Field squashField = bugzillaField2SquashField(fieldInfo);
			if (squashField != null) {
				schemes.put(schemeKey, squashField);
			}
		}

	}

	private Field bugzillaField2SquashField(BugzillaFieldInfo fieldInfo) {
		Field field = new Field();
		field.setId(fieldInfo.getId());

		String fieldName = fieldInfo.getName();
		field.setLabel(fieldName);

		// The array is empty when BugzillaEntityMapping returns an empty list.
		List<FieldValue> possibleValues = bugzillaEntityMapping.createFieldValues(fieldInfo);
		field.setPossibleValues(possibleValues.toArray(new FieldValue[possibleValues.size()]));

		field.setRendering(bugzilla2SquashRendering(fieldInfo));

		return field;
	}

	/**
	 * Builds the Squash rendering of a Bugzilla field : its operations, input type and whether it is required.
	 *
	 * @param fieldInfo
	 * @return
	 */
	private Rendering bugzilla2SquashRendering(BugzillaFieldInfo fieldInfo) {
		Rendering rendering = new Rendering();

		List<String> operations = new ArrayList<>();
		// Null operations give an empty array rather than leaving the operations unset.
		if (fieldInfo.getOperations() != null) {
			for (BugzillaStandardOperation operation : fieldInfo.getOperations()) {
				// Operations are stored as the enum constant names.
				operations.add(operation.name());
			}
		}
		rendering.setOperations(operations.toArray(new String[operations.size()]));

		rendering.setInputType(bugzilla2SquashInputType(fieldInfo.getSchema()));
		rendering.setRequired( fieldInfo.isRequired());

		return rendering;
	}

	private InputType bugzilla2SquashInputType(BugzillaFieldSchema schema) {
		InputType inputType = new InputType();

		// Custom fields are mapped by their custom type and others by their system type; a name
		// with no mapping yields the UNKNOWN widget.
		String originalName = schema.isCustom() ? schema.getCustom() : schema.getSystem();
		inputType.setOriginal(originalName);

		String squashName = bugzillaWidgetMapping.getCorrespondingSquashWidget(originalName);
		inputType.setName(squashName);


		// Must follow setName and setOriginal, because extra parameters are looked up by both. A
		// date picker gets its format, and a "users" field gets an onchange search command.
		Map<String, String> params = bugzillaWidgetMapping.getAdditionalParams(inputType);
		inputType.setConfiguration(params);

		/*
		 * what follows concerns the datatype of the current field. Array values holds their subtype type in the
		 * schema, so we perform some magic here to remedy that.
		 */
		String type = schema.getType();

		if ("array".equals(type)) {
			// For example, items "string" with type "array" give "string-array"; null items give
			// "null-array".
			type = new StringBuilder(String.valueOf(schema.getItems())).append("-").append(schema.getType()).toString();
		}

		/*
		 * fields described as string-array are typed according to their squash widget.
		 */

		if ("string-array".equals(type)) {
			// For example, a MULTIPLE_SELECTION_BOX field typed string-array gets the multi-select
			// widget name as its data type.
			type = squashName;
		}

		inputType.setDataType(type);

		return inputType;
	}

	/**
	 * Will create the initial issue type field which will serve as a basis for the various issue type schemes
	 *
	 * @return
	 */
	private Field createEmptyIssueTypeField() {
		Field issueTypeField = new Field();

		// the rest will be filled as we go in the conversion process:
		// - label will come from the first scheme encountered
		// - possible values will also come from the schemes
		// @formatter:off

		issueTypeField.setId(ISSUETYPE_FIELD_ID);

		// Its original is "component", and it is flagged as the scheme selector. Its values'
		// scalars are component names, matching the "component:<name>" scheme keys.
		InputType inputType = new InputType(InputType.TypeName.DROPDOWN_LIST.value, ISSUETYPE_FIELD_ID);
		inputType.setFieldSchemeSelector(true);

		// Only the SET operation is allowed, and the field is required.
		Rendering rendering = new Rendering(
			new String[] { "SET" },
			inputType,
			true
		);
		// @formatter:on
		issueTypeField.setRendering(rendering);

		return issueTypeField;
	}

	public FieldValue convertToUserCompositeFieldValue(Iterable<User> users) {
		FieldValue newValue = new FieldValue();

		Collection<FieldValue> resultUsers = new ArrayList<>();

		for (User user : users) {
			// The user name serves as both id and scalar, with the type "user".
			FieldValue uValue = new FieldValue(user.getName(), "user", user.getName());
			resultUsers.add(uValue);
		}

		// An empty iterable gives an empty composite; apart from the composite, the outer value is
		// left as constructed.
		newValue.setComposite(resultUsers.toArray(new FieldValue[resultUsers.size()]));

		return newValue;

	}

}
