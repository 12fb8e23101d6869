package org.bravibex.tm.service.annotation;

import java.util.Collection;

/**
 * Extends a set of ids, for instance with the ids of their ancestors or of their libraries.
 */
public interface IdsCoercerExtender {

	/**
	 * Receives the ids boxed into a collection; the adapters return the result unchanged.
	 */
	Collection<Long> doCoerce(Collection<Long> ids);
}
