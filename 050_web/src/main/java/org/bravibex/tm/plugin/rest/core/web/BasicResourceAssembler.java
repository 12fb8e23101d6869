package org.bravibex.tm.plugin.rest.core.web;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.stereotype.Component;

/**
 * Wraps an entity into a model with its self link, when a controller reads that kind of entity.
 */
@Component
public class BasicResourceAssembler implements RepresentationModelAssembler<Object, EntityModel<Object>> {

	private final BasePathAwareLinkBuildingService linkService;

	public BasicResourceAssembler(BasePathAwareLinkBuildingService linkService) {
		this.linkService = linkService;
	}

	@Override
	public EntityModel<Object> toModel(Object entity) {
		EntityModel<Object> model = EntityModel.of(entity);
		// An entity with no id, or of a kind no controller reads, comes out without a link instead
		// of failing.
		linkService.createSelfLink(entity).ifPresent(model::add);
		return model;
	}
}
