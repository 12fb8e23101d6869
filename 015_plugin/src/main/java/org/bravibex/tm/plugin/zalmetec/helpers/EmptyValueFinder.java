/*
 * Value finder that ignores its input and yields one empty string.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * Returns an empty value whatever the input.
 * 
 *
 */
class EmptyValueFinder extends AbstractValueFinder implements JiraValueFinder {

	/**
	 * Shared instance, usable because the finder keeps no state.
	 */
	public static final EmptyValueFinder INSTANCE = new EmptyValueFinder();

	public EmptyValueFinder() {
		super();
	}

	@Override
	public JiraValue getValue(Object object) {
		return JiraValue.fromStrings("");
	}

}
