package org.bravibex.tm.plugin.telneto.helpers;

/**
 * Extracts the text of a Jira field's value, for one kind of value. Finders are stateless.
 */
interface JiraValueFinder {

	/**
	 * JiraHelper calls it only with a value of the class the finder is registered for.
	 */
	JiraValue getValue(Object field);
}
