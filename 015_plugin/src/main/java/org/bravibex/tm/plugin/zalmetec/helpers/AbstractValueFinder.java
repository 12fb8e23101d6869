package org.bravibex.tm.plugin.zalmetec.helpers;

/**
 * Base class for JiraValueFinders, named after their simple class name.
 * 
 *
 */
public abstract class AbstractValueFinder implements JiraValueFinder {


	@Override
	public String toString() {
		// Subclasses show as their simple class name, such as "DateTimeValueFinder", inside
		// composite descriptions.
		return getClass().getSimpleName();
	}
	
	@Override
	public abstract JiraValue getValue(Object object);

	
}
