package org.bravibex.tm.core.foundation.collection;

/**
 * A page of a collection as the paging asked for it, with the number of items of the whole collection.
 *
 * @param <C> the collection that holds the items of the page
 */
public class PagingBackedPagedCollectionHolder<C> implements PagedCollectionHolder<C> {

	private final PagingAndSorting paging;

	private final long totalNumberOfItems;

	private final C items;

	public PagingBackedPagedCollectionHolder(PagingAndSorting paging, long totalNumberOfItems, C items) {
		this.paging = paging;
		this.totalNumberOfItems = totalNumberOfItems;
		this.items = items;
	}
}
