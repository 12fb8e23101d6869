package org.bravibex.tm.plugin.rest.core.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the handler method that reads one entity of its {@link RestApiController}'s kind: a route
 * ending in the entity's id ({@code /milestones/{id}}) is the target of the links to that entity.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EntityGetter {

	/**
	 * The subclasses of the controller's kind that the method reads, when it names them.
	 */
	Class<?>[] value() default {};
}
