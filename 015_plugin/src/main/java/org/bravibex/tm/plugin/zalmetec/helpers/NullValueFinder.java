package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * to implement a null custom field : a custom field which hasn't yet been initialized
 */
class NullValueFinder extends AbstractValueFinder implements JiraValueFinder {

	static final NullValueFinder INSTANCE = new NullValueFinder();

	public NullValueFinder() {}
	
	@Override
	public JiraValue getValue(Object object) {
		// An empty value: getFirst() is null and getValues(separator) is "".
		return JiraValue.fromStrings();
	}

}
