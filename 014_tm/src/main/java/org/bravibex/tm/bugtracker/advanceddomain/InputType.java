package org.bravibex.tm.bugtracker.advanceddomain;

import java.util.HashMap;
import java.util.Map;

/**
 * The widget that edits a field in the report form, with the remote type it stands for.
 */
public class InputType {

	public enum TypeName {
		TEXT_FIELD("text_field"),
		TEXT_AREA("text_area"),
		DROPDOWN_LIST("dropdown_list"),
		MULTI_SELECT("multi_select"),
		CHECKBOX_LIST("checkbox_list"),
		CASCADING_SELECT("cascading_select"),
		RADIO_BUTTON("radio_button"),
		DATE_PICKER("date_picker"),
		DATE_TIME("date_time"),
		INTEGER("integer"),
		DECIMAL("decimal"),
		FREE_TAG_LIST("free_tag_list"),
		TAG_LIST("tag_list"),
		CHECKBOX("checkbox"),
		COMBO_BOX("combo_box"),
		FILE_UPLOAD("file_upload"),
		RICH_TEXT("rich_text"),
		TREE_SELECT("tree_select"),
		UNKNOWN("unknown");

		/**
		 * The text that name holds for this widget, for example "date_picker" for DATE_PICKER.
		 */
		public final String value;

		TypeName(String value) {
			this.value = value;
		}
	}

	private String name;

	private String original;

	/** the type of the values (number, string, a remote type…) */
	private String dataType;

	/** settings of the widget, by {@link CommonConfigurationKey} value */
	private Map<String, String> configuration = new HashMap<>();

	/**
	 * Whether choosing a value of this field switches the field scheme of the form.
	 */
	private boolean fieldSchemeSelector;

	public InputType() {
	}

	/**
	 * name is the widget, as a TypeName value; original is the bug tracker's own type.
	 */
	public InputType(String name, String original) {
		this.name = name;
		this.original = original;
	}

	/**
	 * @return the name under which a widget's original type is registered and compared: the bug tracker's own name,
	 * as {@link #getOriginal()} keeps it
	 */
	public static String formatName(String name) {
		// Returns the name unchanged, so registering and comparing use the bug tracker's exact
		// spelling, case included.
		return name;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Map<String, String> getConfiguration() {
		return configuration;
	}

	/**
	 * The map is kept as given. addConfiguration then writes into it, so it must be mutable.
	 */
	public void setConfiguration(Map<String, String> configuration) {
		this.configuration = configuration;
	}

	public void addConfiguration(String key, String value) {
		// Keys are CommonConfigurationKey values such as "onchange". A later value for the same
		// key replaces the earlier one.
		configuration.put(key, value);
	}
}
