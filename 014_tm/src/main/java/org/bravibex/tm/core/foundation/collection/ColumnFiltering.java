package org.bravibex.tm.core.foundation.collection;

import java.util.List;

/**
 * The filters that a user puts on the columns of a table: for each filtered attribute (a property path of the listed
 * entity, such as {@code reference} or {@code automationRequest.requestStatus}), the text that it must contain.
 */
public interface ColumnFiltering {

	List<String> getFilteredAttributes();

	/**
	 * Takes an attribute as getFilteredAttributes() names it, property path included.
	 */
	String getFilter(String attribute);
}
