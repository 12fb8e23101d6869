package org.bravibex.tm.plugin.rest.admin.controller;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;

/**
 * Base of the admin controllers whose answers link to the current request: the self link is the request's URI, or
 * that URI followed by the id of what a POST created.
 */
public abstract class RestAdminBaseController extends BaseRestController {

	protected <ENTITY> EntityModel<ENTITY> customResource(ENTITY object) {
		EntityModel<ENTITY> resource = EntityModel.of(object);
		// The link is taken from the request bound to the current thread, so this works only while
		// a request is being handled. The query string is left out.
		resource.add(Link.of(ServletUriComponentsBuilder.fromCurrentRequestUri().toUriString(), "self"));
		return resource;
	}

	protected <ENTITY> EntityModel<ENTITY> customResource(ENTITY object, Object id) {
		EntityModel<ENTITY> resource = EntityModel.of(object);
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		// The id is appended as its text, so a POST to .../users that creates id 12 links to
		// .../users/12.
		builder.path("/" + id);
		resource.add(Link.of(builder.toUriString(), "self"));
		return resource;
	}
}
