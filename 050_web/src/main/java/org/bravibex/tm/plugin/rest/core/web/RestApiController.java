package org.bravibex.tm.plugin.rest.core.web;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * A controller of the REST API: its routes are served under the API's base path
 * ({@value org.bravibex.tm.plugin.rest.core.configuration.RestApiConfiguration#BASE_PATH}), its
 * handler methods write their results as response bodies.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Controller
@ResponseBody
public @interface RestApiController {

	/**
	 * The entity that the controller serves: links to such an entity point to the controller's
	 * {@link EntityGetter} method.
	 */
	Class<?> value() default Void.class;
}
