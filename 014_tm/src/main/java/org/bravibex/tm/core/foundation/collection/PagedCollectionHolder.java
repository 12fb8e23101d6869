package org.bravibex.tm.core.foundation.collection;

/**
 * A page of items, with the number of items of all pages.
 */
public interface PagedCollectionHolder<T> {

	int getFirstItemIndex();

	/**
	 * Counts the items of all pages, not of this page.
	 */
	long getTotalNumberOfItems();

	T getPagedItems();
}
