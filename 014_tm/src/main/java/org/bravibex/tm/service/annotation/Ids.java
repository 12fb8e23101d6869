package org.bravibex.tm.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the parameter (a collection or an array) that holds the ids of the entities that a
 * {@link BatchPreventConcurrent} method locks.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Ids {

	/**
	 * The name that {@code @TransientlyRestore#paramName()} refers to.
	 */
	String value() default "";
}
