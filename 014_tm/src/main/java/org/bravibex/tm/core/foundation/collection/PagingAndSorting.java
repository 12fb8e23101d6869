package org.bravibex.tm.core.foundation.collection;

import org.springframework.data.domain.Sort;

/**
 * The page of a table that a user asks for, and its sorting.
 */
public interface PagingAndSorting {

	/** The index of the page's first item among all of them. */
	int getFirstItemIndex();

	/** The attribute that the items are sorted on ({@code Dto.property}), null for none. */
	String getSortedAttribute();

	/**
	 * Spring Data's Sort.Direction, ASC or DESC, for the sorted attribute.
	 */
	Sort.Direction getSortOrder();
}
