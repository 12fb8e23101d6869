package org.bravibex.tm.core.foundation.collection;

/**
 * A page of a collection, with what the page was asked with.
 *
 * @param <C> the collection that holds the items of the page
 */
public interface PagedCollectionHolder<C> {
}
