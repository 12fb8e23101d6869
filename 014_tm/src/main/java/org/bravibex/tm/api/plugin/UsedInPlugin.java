package org.bravibex.tm.api.plugin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a host member that the named plug-in calls: it keeps its signature.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface UsedInPlugin {

	// With CLASS retention this is kept in class files but cannot be read by reflection at run
	// time.
	String value() default "";

	PluginName[] names() default {};
}
