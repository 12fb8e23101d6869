package org.bravibex.tm.plugin.rest.core.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The controller's {@code Pageable} and {@code Sort} parameters are resolved with the REST API's
 * defaults: sorted by id unless the request or a {@code @SortDefault} says otherwise, with no sort
 * in the links of a page when none was asked for (see {@link DefaultSortResolver}).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UseDefaultRestApiConfiguration {
}
