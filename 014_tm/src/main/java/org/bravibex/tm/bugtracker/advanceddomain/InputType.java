package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * The widget that edits a field in the report form, with the remote type it stands for.
 */
public class InputType {

	public enum TypeName {
		TEXT_FIELD("text_field"),
		TEXT_AREA("text_area"),
		DROPDOWN_LIST("dropdown_list"),
		MULTI_SELECT("multi_select"),
		DATE_PICKER("date_picker"),
		FREE_TAG_LIST("free_tag_list"),
		FILE_UPLOAD("file_upload"),
		UNKNOWN("unknown");

		public final String value;

		TypeName(String value) {
			this.value = value;
		}
	}

	private final String name;

	private final String original;

	/**
	 * Whether choosing a value of this field switches the field scheme of the form.
	 */
	private boolean fieldSchemeSelector;

	public InputType(String name, String original) {
		this.name = name;
		this.original = original;
	}

	public String getName() {
		return name;
	}

	public String getOriginal() {
		return original;
	}

	public boolean isFieldSchemeSelector() {
		return fieldSchemeSelector;
	}

	public void setFieldSchemeSelector(boolean fieldSchemeSelector) {
		this.fieldSchemeSelector = fieldSchemeSelector;
	}
}
