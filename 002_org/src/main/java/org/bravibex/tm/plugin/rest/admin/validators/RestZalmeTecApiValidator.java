/*
 * Base for Spring validators that share an injected JPA EntityManager and a lookup helper that
 * rejects the "id" field when no entity matches.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public abstract class RestZalmeTecApiValidator implements Validator {

	@PersistenceContext
	protected EntityManager entityManager;

	@Override
	public void validate(Object target, Errors errors) {
		// Subclasses must override this, because the base class gives no default check.
		throw new UnsupportedOperationException();
	}

	protected <T> T checkEntityExist(Errors errors, Class<T> typeClass, Long id) {
		T o = entityManager.find(typeClass, id);
		if (o == null) {
			String message = "No entity known for type %s and id %d".formatted(typeClass.getSimpleName(), id);
			errors.rejectValue("id", "invalid id", message);
		}
		// Returns null after recording the error, so callers must test the result before using it.
		return o;
	}
}
