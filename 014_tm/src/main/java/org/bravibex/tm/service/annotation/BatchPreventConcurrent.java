package org.bravibex.tm.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method runs for its entities one call at a time: the entities of type {@link #entityType()} whose ids are
 * in the parameter marked {@link Ids}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BatchPreventConcurrent {

	/**
	 * Required, as it has no default. RUNTIME retention lets the annotation be read by reflection
	 * when the method is called.
	 */
	Class<?> entityType();
}
