package com.atlassian.jira.rest.client.api;

import java.util.Collections;
import java.util.Iterator;

/**
 * Values that the server may leave out of an answer (when it was not asked to expand them): none then.
 */
public class OptionalIterable<T> implements Iterable<T> {

	private final Iterable<T> iterable;

	public OptionalIterable(Iterable<T> iterable) {
		this.iterable = iterable == null ? Collections.emptyList() : iterable;
	}

	@Override
	public Iterator<T> iterator() {
		return iterable.iterator();
	}

	/**
	 * False for an empty list too, unlike the library, which answers true for any list given.
	 */
	public boolean isSupported() {
		return iterable.iterator().hasNext();
	}
}
