package org.bravibex.tm.service.annotation;

import java.io.Serializable;

/**
 * Turns the value of a parameter marked {@link Id} into the id of the entity that a {@link PreventConcurrent}
 * method locks. An implementation that is a bean is taken from the context.
 */
public interface IdCoercer {

	/**
	 * Receives the argument exactly as passed, so an implementation must accept whatever type the
	 * marked parameter declares.
	 */
	Serializable coerce(Object id);
}
