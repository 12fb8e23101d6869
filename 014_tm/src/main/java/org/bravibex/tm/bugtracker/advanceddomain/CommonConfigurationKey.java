package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * Keys of a field's input-type configuration that the report form understands.
 */
public enum CommonConfigurationKey {
	/** the delegate command that the form sends when the field changes */
	ONCHANGE("onchange"),
	/** the format of a date picker's values, as java.text.SimpleDateFormat writes it */
	FORMAT("format"),
	/** the question that the form asks before it sends the field's delegate command */
	CONFIRM_MESSAGE("confirm-message"),
	/** "true": the form shows the field's value as HTML */
	RENDER_AS_HTML("render-as-html");

	public final String value;

	CommonConfigurationKey(String value) {
		this.value = value;
	}
}
