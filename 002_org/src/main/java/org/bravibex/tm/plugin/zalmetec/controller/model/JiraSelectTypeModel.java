package org.bravibex.tm.plugin.zalmetec.controller.model;

/**
 * A kind of Jira selection that a synchronisation can make (its name), with the message key of its label.
 */
public class JiraSelectTypeModel {

	private final String name;

	/**
	 * This holds a message key, not the display text of the label.
	 */
	private final String key;

	public JiraSelectTypeModel(String name, String key) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}
}
