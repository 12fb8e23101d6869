/*
 * Builds Spring HATEOAS resources for admin REST responses, each with a "self" link taken from the
 * URI of the request being handled. Single objects get that URI as is or with "/id" appended, and
 * maps of id to object become a one-page collection of such resources. Every helper reads the
 * current servlet request, so it must run on a request-handling thread.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.hateoas.Link;
import org.springframework.hateoas.PagedResources;
import org.springframework.hateoas.Resource;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.plugin.rest.core.hateoas.SingleRelPagedResources;

public abstract class RestZalmeTecBaseController {

	/**
	 * The self link is the current request URI with scheme, host, port and path only, since the
	 * builder leaves out the query string.
	 */
	protected <ENTITY> Resource<ENTITY> customResource(ENTITY object) {
		Resource<ENTITY> resource = new Resource<>(object);
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		resource.add(new Link(builder.toUriString(), "self"));
		return resource;
	}

	protected <ENTITY> Resource<ENTITY> customResourceWithLongId(Object object, Long id) {
		return customResource(object, id);
	}

	protected <ENTITY> Resource<ENTITY> customResourceWithStringId(Object object, String id) {
		return customResource(object, id);
	}

	/**
	 * Shared by the Long and String variants: a request to /admin/users with id 42 gives the self
	 * link /admin/users/42.
	 */
	private <ENTITY> Resource<ENTITY> customResource(Object object, Object id) {
		Resource<ENTITY> resource = new Resource(object);
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		// A null id is appended as the text "null", giving a path ending in "/null".
		builder.path(new StringBuilder("/").append(id).toString());
		resource.add(new Link(builder.toUriString(), "self"));
		return resource;
	}

	protected <ENTITY> PagedResources<ENTITY> customPagedResources(Map<Long, Object> map) {
		List<Resource<ENTITY>> resources = new ArrayList<Resource<ENTITY>>();
		// Resources follow the map's iteration order, so a HashMap gives no fixed order.
		map.forEach((key, value) -> resources.add(customResourceWithLongId(value, key)));
		// Page size and total both equal the entry count at page 0, so every entry sits on one
		// page; an empty map gives zero for both.
		PagedResources.PageMetadata metadata = new PagedResources.PageMetadata(resources.size(), 0, resources.size());
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		return new PagedResources(resources, metadata, new Link(builder.toUriString(), "self"));
	}

	protected <ENTITY> PagedResources<ENTITY> customPagedResourcesWithRel(Map<Long, Object> map, String rel) {
		List<Resource<ENTITY>> resources = new ArrayList<>();
		map.forEach((key, value) -> resources.add(customResourceWithLongId(value, key)));
		PagedResources.PageMetadata metadata = new PagedResources.PageMetadata(resources.size(), 0, resources.size());
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		PagedResources<ENTITY> pagedResources = new PagedResources(resources, metadata,
				new Link(builder.toUriString(), "self"));
		// The finished page is wrapped in SingleRelPagedResources with the caller's rel.
		return (PagedResources) new SingleRelPagedResources(pagedResources, rel);
	}

	protected <ENTITY> PagedResources<ENTITY> customPagedResourcesWithStringIds(Map<String, Object> map) {
		List<Resource<ENTITY>> resources = new ArrayList<Resource<ENTITY>>();
		// Same as the Long-keyed version, but each key becomes the path segment through the String
		// overload.
		map.forEach((key, value) -> resources.add(customResourceWithStringId(value, key)));
		PagedResources.PageMetadata metadata = new PagedResources.PageMetadata(resources.size(), 0, resources.size());
		UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		return new PagedResources(resources, metadata, new Link(builder.toUriString(), "self"));
	}

}
