package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * Keys of a field's input-type configuration that the report form understands.
 */
public enum CommonConfigurationKey {
	/** the delegate command that the form sends when the field changes */
	ONCHANGE("onchange"),
	/** the format of a date picker's values, as java.text.SimpleDateFormat writes it */
	FORMAT("format"),
	/** a help text shown beside the field */
	HELP_MESSAGE("help-message"),
	/** the id of the field (or field group) that the help text is about */
	FIELD_LINKED_TO_HELP_MESSAGE("field-linked-to-help-message"),
	/** the id of the field that a value picked in this one fills, to search the issue directly */
	DIRECT_SEARCH_FIELD_KEY("direct-search-field-key"),
	/** the form filters the possible values as the user types */
	FILTER_POSSIBLE_VALUES("filter-possible-values"),
	/** a text that the user confirms before the field's change applies */
	CONFIRM_MESSAGE("confirm-message"),
	/** "true": the form shows the field's value as HTML */
	RENDER_AS_HTML("render-as-html");

	/**
	 * The key as written in InputType's configuration map. Look entries up by this text, not by
	 * the constant's name.
	 */
	public final String value;

	/**
	 * Renaming a value breaks lookups of settings stored under the old key.
	 */
	CommonConfigurationKey(String value) {
		this.value = value;
	}
}
