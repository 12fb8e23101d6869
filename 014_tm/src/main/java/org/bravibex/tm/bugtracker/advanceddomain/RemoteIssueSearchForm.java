package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.List;

/**
 * The form that looks up an existing issue of a bug tracker, to attach it: its fields, the one that holds the issue's
 * key, and the others that the search requires.
 */
public class RemoteIssueSearchForm {

	private final List<Field> fields;

	private final String keyFieldId;

	private final List<String> requiredFieldIds;

	public RemoteIssueSearchForm(List<Field> fields, String keyFieldId, List<String> requiredFieldIds) {
		this.fields = fields;
		this.keyFieldId = keyFieldId;
		this.requiredFieldIds = requiredFieldIds;
	}

	/**
	 * @return a text field of the form
	 */
	public static Field textField(String id, String label) {
		Field field = new Field(id, label);
		field.setRendering(new Rendering(new String[0], new InputType(InputType.TypeName.TEXT_FIELD.value, InputType.TypeName.UNKNOWN.value), false));
		return field;
	}
}
