/*
 * Builds a Bugzilla Bug for a given product from an AdvancedIssue's field map.
 * convertToBugzillaIssue classifies each field key through BugzillaFields.fromString and copies a
 * recognised native field into the matching Bug setter. It hands every CUSTOM key to
 * castAsCustomField, which wraps it in a BugzillaField. The collected custom fields are attached
 * to the bug only after the loop.
 */
package org.bravibex.tm.bugzilla.internal.converter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;

@Component
public class SquashToBugzillaEntityConverter {

	/**
	 * Converts advancedIssue to an equivalent {@link Bug} instance.
	 * 
	 * @param advancedIssue
	 *            - The {@link AdvancedIssue} to convert
	 * @param project
	 *            - the {@link Product} to which the {@link Bug} will belong to
	 * @return - the {@link Bug} instance
	 */
	public Bug convertToBugzillaIssue(AdvancedIssue advancedIssue, Product project) {
		Bug bug = new Bug();
		bug.setProduct(project);

		List<BugzillaField> customFields = new ArrayList<BugzillaField>();

		// Each key is visited once and its value fetched by that key, so every native setter runs
		// at most once per call; native fields use only the scalar part of the value.
		for (String key : advancedIssue.getFieldValues().keySet()) {
			FieldValue value = advancedIssue.getFieldValue(key);

			// We have to check if its a custom field or a native one
			BugzillaFields bugzillaFieldType = BugzillaFields.fromString(key);
			switch (bugzillaFieldType) {

			case ASSIGNEE:
				bug.setAssignee(value.getScalar());
				break;

			case DESCRIPTION:
				bug.setDescription(value.getScalar());
				break;

			case VERSION:
				bug.setVersion(value.getScalar());
				break;

			case COMPONENT:
				bug.setComponent(value.getScalar());
				break;

			case MILESTONE:
				bug.setMilestone(value.getScalar());
				break;

			case SEVERITY:
				bug.setSeverity(value.getScalar());
				break;

			case SUMMARY:
				bug.setSummary(value.getScalar());
				break;
			case OS:
				bug.setOs(value.getScalar());
				break;
			case HARDWARE:
				bug.setHardware(value.getScalar());
				break;
			case PRIORITY:
				bug.setPriority(value.getScalar());
				break;

			case CUSTOM:
				BugzillaField bugzillaField = castAsCustomField(key, value);
				customFields.add(bugzillaField);
				break;
			default:
				throw new IllegalArgumentException("YOU SHOULD NOT BE THERE !!!");
			}
		}

		// An issue with no custom keys still gets an empty list here.
		bug.setCustomFields(customFields);
		return bug;
	}

	private BugzillaField castAsCustomField(String key, FieldValue value) {
		BugzillaField bzField = new BugzillaField();
		bzField.setName(key);
		List<Object> liste = new ArrayList<Object>();

		// A non-empty composite is flattened to its scalars, so a composite of two values gives a
		// two-element list; otherwise the single scalar becomes a one-element list.
		if (value.getComposite().length != 0) {
			for (FieldValue field : value.getComposite()) {
				liste.add(field.getScalar());
			}
		} else {
			liste.add(value.getScalar());
		}
		bzField.setValues(liste);
		return bzField;
	}
}
