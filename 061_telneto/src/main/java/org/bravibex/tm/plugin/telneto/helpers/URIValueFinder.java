package org.bravibex.tm.plugin.telneto.helpers;

import java.net.URI;

/**
 * Handles the extraction of a value defined in a URI.
 *
 */
class URIValueFinder extends AbstractValueFinder implements JiraValueFinder {

	public URIValueFinder() {}

	/**
	 * Returns the string representation of the properly cast URI value in the provided object.
	 */
	@Override
	public JiraValue getValue(Object object) {
		// The object must be a URI, or a ClassCastException is thrown; its full string form is
		// kept as is.
		return JiraValue.fromStrings(((URI) object).toString());
	}

}
