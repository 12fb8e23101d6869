package org.bravibex.tm.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method runs for one entity at a time: the entity of type {@link #entityType()} whose id is the
 * parameter marked {@link Id}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreventConcurrent {

	/**
	 * Required. The empty defaults below stand for "the parameter marked Id" and "no coercion".
	 */
	Class<?> entityType();

	/**
	 * The {@link Id#value()} of the parameter that holds the id, when the method marks several.
	 */
	String paramName() default "";

	/**
	 * Turns the parameter's value into the entity's id; the interface itself takes the value as it is.
	 */
	Class<? extends IdCoercer> coercer() default IdCoercer.class;
}
