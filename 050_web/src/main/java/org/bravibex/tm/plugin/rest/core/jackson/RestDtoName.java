package org.bravibex.tm.plugin.rest.core.jackson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name of a DTO in the REST API: the relation under which it is embedded and linked.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RestDtoName {

	/**
	 * Used as is for an item's relation. Collections get the plural, e.g. milestone: milestones.
	 */
	String value();
}
