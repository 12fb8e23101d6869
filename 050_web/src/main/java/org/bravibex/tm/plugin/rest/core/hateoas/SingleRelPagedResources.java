package org.bravibex.tm.plugin.rest.core.hateoas;

import java.util.Collection;

import org.springframework.hateoas.LinkRelation;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.core.EmbeddedWrappers;

/**
 * A page whose items are all embedded under one given relation, whatever their kind.
 */
public class SingleRelPagedResources<T> extends PagedModel<T> {

	@SuppressWarnings("unchecked")
	public SingleRelPagedResources(PagedModel<T> page, String rel) {
		// This unchecked cast only holds for writing the page: the content becomes embedded
		// wrappers, not T.
		super((Collection<T>) wrap(page.getContent(), rel), page.getMetadata(), page.getLinks());
	}

	private static Collection<?> wrap(Collection<?> content, String rel) {
		// Each item is wrapped with the given relation, so items of mixed kinds all sit under that
		// one relation.
		EmbeddedWrappers wrappers = new EmbeddedWrappers(false);
		return content.stream().map(item -> wrappers.wrap(item, LinkRelation.of(rel))).toList();
	}
}
