package org.bravibex.tm.core.foundation.collection;

/**
 * Which page of a collection, and in which order, a caller asks for.
 */
public interface PagingAndSorting {
}
