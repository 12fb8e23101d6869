package org.bravibex.tm.plugin.rest.core.jackson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The fields that a handler method's response shows, unless the request's {@code fields}
 * parameter names others. Comma-separated terms: {@code *} (every field), {@code name},
 * {@code -name} (left out), {@code name[...]} (the field, filtered by the inner expression), e.g.
 * {@code "*, -created_by, teams[*, -members]"}. Blank: every field. A field shown without an inner
 * expression is shown whole.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DynamicFilterExpression {

	/**
	 * Used only when the request has no fields parameter. An empty fields parameter counts as
	 * blank, so it shows every field.
	 */
	String value() default "";
}
