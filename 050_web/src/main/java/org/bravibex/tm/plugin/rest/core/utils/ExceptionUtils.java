package org.bravibex.tm.plugin.rest.core.utils;

import jakarta.persistence.EntityNotFoundException;

public final class ExceptionUtils {

	private ExceptionUtils() {
	}

	/**
	 * The exception for an entity that does not exist; the REST API answers it with 404.
	 */
	public static EntityNotFoundException entityNotFoundException(Class<?> entityClass, Object id) {
		// Returned rather than thrown, so it can be passed to a supplier such as orElseThrow.
		return new EntityNotFoundException("Unable to find " + entityClass.getName() + " with id " + id);
	}
}
