package org.bravibex.tm.bugzilla.internal.converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections.map.MultiValueMap;
import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.Rendering;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldInfo;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaFieldSchema;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaStandardOperation;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.User;
import org.bravibex.tm.bugzilla.internal.BugzillaBugTrackerInterfaceDescriptor;

/**
 * 
 * Converts the data provided by Bugzilla into structures that are understood by Squash.
 * 
 *
 */

@Component
public class BugzillaToSquashEntityConverter {

	/**
	 * Bugzilla components act as Squash issue types. Scheme keys are "component:<name>", and
	 * SquashIssueFiller builds the current scheme with the same prefix, so the two must stay in
	 * step.
	 */
	private static final String ISSUETYPE_FIELD_ID = "component";
	/**
	 * This field is skipped when building schemes.
	 */
	private static final String PROJECTS_FIELD_ID = "product";
	
	@Inject
	private WidgetMapping widgetMapping;

	@Inject
	private EntityMapping entityMapping;

	public BugzillaToSquashEntityConverter() {
		super();
	}

	/**
	 * Converts a Bugzilla issue to a Squash Issue
	 * 
	 * @param issue
	 * @return
	 */
	public AdvancedIssue convertToSquashIssue(Bug issue) {
		AdvancedIssue squashIssue = new AdvancedIssue();
		SquashIssueFiller.fillSquashIssue(squashIssue, issue, ISSUETYPE_FIELD_ID);
		return squashIssue;
	}

	/**
	 * 
	 * Converts a list of Bugzilla issues to an equivalent list of Squash issues.
	 * 
	 * @param issueList
	 * @return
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

	/**
	 * 
	 * Create a read-only project stub with a plausible enough description of a bug-related field. Keep in mind that
	 * without XMLRPC we won't have any way of Retrieving the metadata lile description position or stuff like that.
	 * 
	 * @param schemeName
	 * @param interfaceDescriptor
	 * @return
	 */
	public AdvancedProject createReadOnlyProjectStub(String schemeName,
			BugzillaBugTrackerInterfaceDescriptor interfaceDescriptor) {
		AdvancedProject project = new AdvancedProject();
		// LinkedHashMap keeps insertion order, so each scheme lists its fields in the order they
		// are put.
		MultiValueMap schemes = MultiValueMap.decorate(new LinkedHashMap<String, Field>());
		Field summaryField = createReadOnlyField("summary", interfaceDescriptor.getReportSummaryLabel());
		Field descriptionField = createReadOnlyField("description", interfaceDescriptor.getReportDescriptionLabel());
		// Only the description is shown as a text area; the other stub fields keep text_field.
		descriptionField.getRendering().getInputType().setName("text_area");

		Field statusField = createReadOnlyField("status", interfaceDescriptor.getTableStatusHeader());
		Field assigneeField = createReadOnlyField("assignee", interfaceDescriptor.getReportAssigneeLabel());

		Field priorityField = createReadOnlyField("priority", interfaceDescriptor.getReportPriorityLabel());

		// These puts set the display order: summary, priority, status, assignee, description.
		schemes.put(schemeName, summaryField);
		schemes.put(schemeName, priorityField);
		schemes.put(schemeName, statusField);
		schemes.put(schemeName, assigneeField);
		schemes.put(schemeName, descriptionField);

		project.setSchemes(schemes);

		return project;
	}

	private Field createReadOnlyField(String id, String label) {
		Field field = new Field(id, label);
		// No operations and not required, so the field is read-only.
		Rendering rendering = new Rendering(new String[0], new InputType("text_field", "unknown"), false);
		field.setRendering(rendering);
		return field;
	}

	/**
	 * Converts a Bugzilla project to a Squash Project
	 * 
	 * @param product
	 * @return
	 */
	public AdvancedProject convertToSquashProject(Product product) {
		AdvancedProject squashProject = new AdvancedProject();
		// The project id goes into the widget mapping's key holder before the schemes are built,
		// because the input type conversion below goes through widgetMapping.
		widgetMapping.getProjectKeyHolder().set(String.valueOf(product.getId()));
		squashProject.setId(String.valueOf(product.getId()));
		squashProject.setName(product.getName());
		List<org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component> issueTypes = product.getComponents();
		MultiValueMap schemes = buildSchemeMap(issueTypes);
		squashProject.setSchemes(schemes);
		return squashProject;
	}

	/**
	 * Builds the scheme map from a list of component of the project.
	 *  Support fake scheme (only one multivaluemap entry coordinate) for components is done as such :
	 * an entry is made with a dummy key "component:CompName" and a unique Field which is the issue type.
	 * 
	 * @param issueTypes
	 * @return
	 */
	private MultiValueMap buildSchemeMap(List<org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component> issueTypes) {
		// One issue type field is shared by every scheme. Its possible values are set only after
		// the loop, so every scheme lists every component.
		MultiValueMap schemes = MultiValueMap.decorate(new LinkedHashMap<String, Field>());
		Field issueTypeField = createEmptyIssueTypeField();
		List<FieldValue> possibleIssueTypes = new ArrayList<>();
		for (org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component issueType : issueTypes) {
			buildSchemeForIssueType(issueType, schemes, issueTypeField, possibleIssueTypes);
		}
		// With no components, the map stays empty and the issue type field has no possible values.
		issueTypeField.setPossibleValues(possibleIssueTypes.toArray(new FieldValue[possibleIssueTypes.size()]));
		return schemes;
	}

	/**
	 * This function builds a scheme for issueType
	 * 
	 * @param issueType
	 * @param schemes
	 * @param issueTypeField
	 * @param possibleIssueTypes
	 */
	private void buildSchemeForIssueType(org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Component issueType,
			MultiValueMap schemes, Field issueTypeField, List<FieldValue> possibleIssueTypes) {
		Map<String, BugzillaFieldInfo> fields = issueType.getFields();
		String schemeKey = "component:" + issueType.getName();
		// The shared issue type field comes first in every scheme. A component whose fields lack a
		// "component" entry still gets a scheme but is not added as a possible value.
		schemes.put(schemeKey, issueTypeField);
		for (Map.Entry<String, BugzillaFieldInfo> entry : fields.entrySet()) {
			BugzillaFieldInfo fieldInfo = entry.getValue();
			String key = entry.getKey();
			if (key.equals(PROJECTS_FIELD_ID)) {
				continue;
			} else if (key.equals(ISSUETYPE_FIELD_ID)) {
				// The label is overwritten for each component, so the last one wins.
				issueTypeField.setLabel(fieldInfo.getName());
				// Example: component id 7 named "UI" gives the value ("7", "component", "UI").
				FieldValue newIssueType = new FieldValue(String.valueOf(issueType.getId()), ISSUETYPE_FIELD_ID,
						issueType.getName());
				possibleIssueTypes.add(newIssueType);
				continue;
			}
			Field squashField = bugzillaField2SquashField(fieldInfo);
			schemes.put(schemeKey, squashField);
		}
	}

	/**
	 * This function converts a Bugzilla Field into a Squash Field.
	 * 
	 * @param fieldInfo
	 * @return
	 */
	private Field bugzillaField2SquashField(BugzillaFieldInfo fieldInfo) {
		Field field = new Field();
		field.setId(fieldInfo.getId());
		String fieldName = fieldInfo.getName();
		field.setLabel(fieldName);
		List<FieldValue> possibleValues = entityMapping.createFieldValues(fieldInfo);
		// Set possible values on the squash field.
		field.setPossibleValues(possibleValues.toArray(new FieldValue[possibleValues.size()]));
		field.setRendering(bugzilla2SquashRendering(fieldInfo));
		return field;
	}

	/**
	 * This function converts a Bugzilla Rendering information into its Squash representation.
	 * 
	 * @param fieldInfo
	 * @return
	 */
	private Rendering bugzilla2SquashRendering(BugzillaFieldInfo fieldInfo) {
		Rendering rendering = new Rendering();
		List<String> operations = new ArrayList<>();
		// Null operations give an empty operations array.
		if (fieldInfo.getOperations() != null) {
			for (BugzillaStandardOperation operation: fieldInfo.getOperations()) {
				operations.add(operation.name());
			}
		}
		rendering.setOperations(operations.toArray(new String[operations.size()]));
		rendering.setInputType(bugzilla2SquashInputType(fieldInfo.getSchema()));
		rendering.setRequired(fieldInfo.isRequired());
		return rendering;
	}

	/**
	 * This function converts Bugzilla input type and data type information into a valid Squash InputType.
	 * 
	 * @param schema
	 * @return
	 */
	private InputType bugzilla2SquashInputType(BugzillaFieldSchema schema) {
		InputType inputType = new InputType();
		// Custom fields use their custom name, the others their system name. This name picks the
		// Squash widget.
		String originalName = schema.isCustom() ? schema.getCustom() : schema.getSystem();
		inputType.setOriginal(originalName);
		String squashName = widgetMapping.getCorrespondingSquashWidget(originalName);
		inputType.setName(squashName);
		Map<String, String> params = widgetMapping.getAdditionalParams(inputType);
		inputType.setMeta(params);
		String type = schema.getType();
		// Example: type "array" with items "string" becomes "string-array", which is then replaced
		// by the widget name. Other arrays keep "<items>-array".
		if ("array".equals(type)) {
			type = schema.getItems() + "-" + schema.getType();
		}
		if("string-array".equals(type)){
			type = squashName;
		}
		inputType.setDataType(type);
		return inputType;
	}

	/**
	 * This function creates the unique Issue Type drop down field.
	 * 
	 * @return issueTypeField
	 */
	private Field createEmptyIssueTypeField() {
		Field issueTypeField = new Field();
		issueTypeField.setId(ISSUETYPE_FIELD_ID);
		InputType inputType = new InputType("dropdown_list", ISSUETYPE_FIELD_ID);
		// Flagged as the scheme selector and marked required; "SET" is its only operation.
		inputType.setFieldSchemeSelector(true);
		Rendering rendering = new Rendering(new String[] { "SET" }, inputType, true);
		issueTypeField.setRendering(rendering);
		return issueTypeField;
	}
	
	
	
	
	/**
	 * 
	 * Creates a workable users field from the users that we pass. In the case of Bugzilla, we make it a composite
	 * FieldValue.
	 * 
	 * @param users
	 * @return
	 */
	public FieldValue convertToUserCompositeFieldValue(Iterable<User> users) {
		FieldValue newValue = new FieldValue();
		Collection<FieldValue> resultUsers = new ArrayList<>();
		for (User user : users) {
			// The user name serves as both id and scalar, with typename "user".
			FieldValue uValue = new FieldValue(user.getName(),"user",user.getName());
			resultUsers.add(uValue);
		}
		// The result carries only the composite. An empty iterable gives an empty composite.
		newValue.setComposite(resultUsers.toArray(new FieldValue[resultUsers.size()]));
		
		return newValue;
	}
}
