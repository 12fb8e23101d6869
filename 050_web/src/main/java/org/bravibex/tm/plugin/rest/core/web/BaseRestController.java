package org.bravibex.tm.plugin.rest.core.web;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.web.PagedResourcesAssembler;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;

/**
 * Base of the REST API's controllers: entities and pages turned into models with their links.
 */
public abstract class BaseRestController implements IRestController {

	@Inject
	protected BasePathAwareLinkBuildingService linkService;

	@Inject
	protected BasicResourceAssembler resourceAssembler;

	/**
	 * Builds a page's model with its page metadata and its links to the first, previous, next and
	 * last pages of the current request.
	 */
	@SuppressWarnings("rawtypes")
	@Inject
	protected PagedResourcesAssembler pageAssembler;

	/**
	 * The assembler works on Object but wraps the entity it is given, so the model does hold a T.
	 */
	@SuppressWarnings("unchecked")
	protected <T> EntityModel<T> toEntityModel(T entity) {
		return (EntityModel<T>) resourceAssembler.toModel(entity);
	}

	@SuppressWarnings("unchecked")
	protected <T> PagedModel<EntityModel<T>> toPagedModel(Page<T> page) {
		// Each item gets its self link from the same assembler used for single entities.
		return pageAssembler.toModel(page, resourceAssembler);
	}
}
