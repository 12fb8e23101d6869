package org.bravibex.tm.plugin.rest.validators;

import jakarta.inject.Inject;
import jakarta.persistence.EntityManager;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Base of the validators of request bodies that name other entities by their ids.
 */
public abstract class EntityValidator implements Validator {

	private static final String INVALID_ID = "invalid id";

	@Inject
	private EntityManager entityManager;

	/**
	 * Rejects the body when no entity of the kind has the id.
	 */
	protected void checkEntityExist(Errors errors, Class<?> entityClass, Object id) {
		// A null id is rejected before the lookup, since EntityManager.find throws on a null
		// primary key.
		if (id == null || entityManager.find(entityClass, id) == null) {
			// A global error, not a field error, so it names no field of the body.
			errors.reject(INVALID_ID, "No entity known for type %s and id %s".formatted(entityClass.getSimpleName(), id));
		}
	}
}
