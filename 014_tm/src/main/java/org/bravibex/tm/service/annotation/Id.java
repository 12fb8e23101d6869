package org.bravibex.tm.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the parameter that holds the id of the entity that a {@link PreventConcurrent} method locks.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {

	/**
	 * The name that {@link PreventConcurrent#paramName()} refers to.
	 */
	String value() default "";
}
