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

	Class<?> entityType();
}
