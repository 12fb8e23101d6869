package org.bravibex.tm.plugin.rest.admin.controller;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;

/**
 * Base of the admin controllers: an object wrapped in a model whose self link is the current request's URI.
 */
public abstract class RestAdminBaseController extends BaseRestController {

	protected <T> EntityModel<T> customResource(T object) {
		EntityModel<T> res = EntityModel.of(object);
		res.add(Link.of(ServletUriComponentsBuilder.fromCurrentRequestUri().toUriString(), "self"));
		return res;
	}

	/**
	 * After a creation: the self link is the current request's URI followed by the new id.
	 */
	protected <T> EntityModel<T> customResource(T object, Long id) {
		EntityModel<T> res = EntityModel.of(object);
		res.add(Link.of(ServletUriComponentsBuilder.fromCurrentRequestUri().path("/{id}").buildAndExpand(id).toUriString(), "self"));
		return res;
	}
}
