package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * Keys of a field's input-type configuration that the report form understands.
 */
public enum CommonConfigurationKey {
	/** the delegate command that the form sends when the field changes */
	ONCHANGE("onchange");

	public final String value;

	CommonConfigurationKey(String value) {
		this.value = value;
	}
}
