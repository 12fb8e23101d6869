package org.bravibex.tm.service.annotation;

import java.io.Serializable;
import java.util.Collection;

/**
 * Turns the ids that a method receives into the ids of the entities that the method touches.
 */
public interface IdsCoercer {

	/**
	 * ids is an array or a list, whichever the implementing adapter accepts.
	 */
	Collection<? extends Serializable> coerce(Object ids);
}
