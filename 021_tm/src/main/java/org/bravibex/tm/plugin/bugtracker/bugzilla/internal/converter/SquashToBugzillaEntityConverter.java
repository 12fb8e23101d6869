/*
 * Builds a Bugzilla bug for the given product from an advanced issue. Each field key is classified
 * through BugzillaFields.fromString. Known keys go to the matching scalar setter on the bug, while
 * CUSTOM keys become BugzillaField entries collected in a list that is set once every key has been
 * handled.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.BugzillaField;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Product;

@Component
public class SquashToBugzillaEntityConverter {


	
    public Bug convertToBugzillaIssue(AdvancedIssue advancedIssue, Product project) {
        Bug bug = new Bug();
        bug.setProduct(project);
        List<BugzillaField> customFields=new ArrayList<>();
        		
        for (String key : advancedIssue.getFieldValues().keySet()) {
        	FieldValue value = advancedIssue.getFieldValue(key);
        	BugzillaFields bugzillaFieldType = BugzillaFields.fromString(key);
        	// Any constant not listed here throws IllegalArgumentException and stops the whole
        	// conversion.
        	switch (bugzillaFieldType){
			case COMPONENT:
				bug.setComponent(value.getScalar());
				break;
			case VERSION:
				bug.setVersion(value.getScalar());
				break;
			case SUMMARY:
				bug.setSummary(value.getScalar());
				break;
			case DESCRIPTION:
				bug.setDescription(value.getScalar());
				break;
			case MILESTONE:
				bug.setMilestone(value.getScalar());
				break;
			case SEVERITY:
				bug.setSeverity(value.getScalar());
				break;
			case OS:
				bug.setOs(value.getScalar());
				break;
			case PRIORITY:
				bug.setPriority(value.getScalar());
				break;
			case HARDWARE:
				bug.setHardware(value.getScalar());
				break;
			case CUSTOM:
				customFields.add(castAsCustomField(key,value));
				break;
			case ASSIGNEE:
				bug.setAssignee(value.getScalar());
				break;
			default:
				throw new IllegalArgumentException("YOU SHOULD NOT BE THERE !!!");
			}
        }
        // Always set, and possibly empty when no key is custom.
        bug.setCustomFields(customFields);
        return bug;
    }

	/**
	 * Builds a Bugzilla custom field holding either the composite values or the single scalar value.
	 */
	private BugzillaField castAsCustomField(String key, FieldValue value) {
		BugzillaField bzField = new BugzillaField();
		// The issue's field key becomes the custom field name.
		bzField.setName(key);
		List<Object> liste = new ArrayList<>();
		// The composite must not be null. A non-empty composite contributes each member's scalar,
		// so members "a" and "b" give the values [a, b]; otherwise the single scalar is used.
		if (value.getComposite().length!=0){
			for (FieldValue field : value.getComposite()) {
				liste.add(field.getScalar());
			}
		}else{
			liste.add(value.getScalar());
		}
		bzField.setValues(liste);
		return bzField;
	}

}
