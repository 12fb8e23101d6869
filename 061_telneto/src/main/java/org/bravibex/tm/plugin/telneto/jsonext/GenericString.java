package org.bravibex.tm.plugin.telneto.jsonext;

/**
 * The text of a Jira value that comes as an object, such as an option of a select list.
 */
public class GenericString {

	private final String value;

	/**
	 * findValue takes this value as the field's text, null included.
	 */
	public GenericString(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
