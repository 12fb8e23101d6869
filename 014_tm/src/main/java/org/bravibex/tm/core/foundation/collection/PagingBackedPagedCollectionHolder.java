package org.bravibex.tm.core.foundation.collection;

/**
 * The page of items that a {@link PagingAndSorting} asked for.
 */
public class PagingBackedPagedCollectionHolder<T> implements PagedCollectionHolder<T> {

	private final PagingAndSorting paging;

	private final long totalNumberOfItems;

	private final T pagedItems;

	/**
	 * totalNumberOfItems counts all pages. pagedItems holds only the asked-for page.
	 */
	public PagingBackedPagedCollectionHolder(PagingAndSorting paging, long totalNumberOfItems, T pagedItems) {
		this.paging = paging;
		this.totalNumberOfItems = totalNumberOfItems;
		this.pagedItems = pagedItems;
	}

	@Override
	public int getFirstItemIndex() {
		// Read from the paging on each call, so it follows that object rather than a copy.
		return paging.getFirstItemIndex();
	}

	@Override
	public long getTotalNumberOfItems() {
		return totalNumberOfItems;
	}

	@Override
	public T getPagedItems() {
		return pagedItems;
	}
}
