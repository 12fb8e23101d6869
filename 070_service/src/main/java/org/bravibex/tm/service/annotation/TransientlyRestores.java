/*
 * Groups several entries on one method; their ids are merged per scope type into a single scope.
 */
package org.bravibex.tm.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TransientlyRestores {
  TransientlyRestore[] value(); // An array of TransientlyRestore entries
  RestoreMode mode() default RestoreMode.LAST;
}
