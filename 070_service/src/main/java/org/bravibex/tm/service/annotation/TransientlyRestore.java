/*
 * Runtime method annotation the aspect reads to restore, for the duration of the call, the nodes
 * whose ids come from the @Id or @Ids parameter.
 */
package org.bravibex.tm.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TransientlyRestore {
  Class<?> entityType() default Void.class;
  String paramName() default ""; // Optional, selects the parameter when several are annotated
  RestoreMode mode() default RestoreMode.LAST;
}
