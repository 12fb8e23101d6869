package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.List;

/**
 * The form that searches an existing issue of the bug tracker, to attach it: its fields, the field that the search
 * runs on, and the fields whose values the form keeps from one search to the next.
 */
public class RemoteIssueSearchForm {

	private final List<Field> fields;

	private final String searchFieldId;

	private final List<String> fieldsToRetain;

	/**
	 * fieldsToRetain holds field ids. All three values are kept as given, not copied.
	 */
	public RemoteIssueSearchForm(List<Field> fields, String searchFieldId, List<String> fieldsToRetain) {
		this.fields = fields;
		this.searchFieldId = searchFieldId;
		this.fieldsToRetain = fieldsToRetain;
	}

	/**
	 * @return a required text field
	 */
	public static Field textField(String id, String label) {
		Field field = new Field(id, label);
		// No operations, TEXT_FIELD as both the widget and the original type, and required.
		field.setRendering(new Rendering(new String[0],
			new InputType(InputType.TypeName.TEXT_FIELD.value, InputType.TypeName.TEXT_FIELD.value), true));
		return field;
	}

	public List<Field> getFields() {
		return fields;
	}

	public String getSearchFieldId() {
		return searchFieldId;
	}

	public List<String> getFieldsToRetain() {
		return fieldsToRetain;
	}
}
