package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * In Jira api, there isn't a single way to extract the textual value of any field - depending on the field type, the information might be hold in either a class method or an attribute with some
 * interfaces.
 * 
 * We will associate to any class (or interface class) a related JiraValueFinder that knows how to extract the value out of any field value. All
 * those valueFinder should be stateless.
 * 
 */
interface JiraValueFinder {

	/**
	 * Extract the jira value.
	 * 
	 * @param field
	 *            the field that we should extract
	 * @return the extracted JiraValue
	 */
	JiraValue getValue(Object field);
}
