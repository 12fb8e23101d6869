package org.bravibex.tm.plugin.telneto.helpers;

/**
 * Base class of the value finders, which show as their simple class name.
 */
abstract class AbstractValueFinder implements JiraValueFinder {

	@Override
	public String toString() {
		// Only the simple name, so logs show the finder without package or hash.
		return getClass().getSimpleName();
	}
}
