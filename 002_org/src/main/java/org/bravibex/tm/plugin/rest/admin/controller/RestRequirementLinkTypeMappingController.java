/*
 * Exposes a project's requirement link type mappings over REST: fetching one by its numeric id,
 * listing all of them for the project, and patching one. The handlers delegate to
 * RestRequirementLinkTypeMappingService and wrap each resulting DTO with
 * toRequirementLinkTypeMappingResource, which attaches a self link derived from the single-mapping
 * GET route. The list handler reuses that helper for every element and places the results in a
 * one-page PagedModel. The patch handler runs RequirementLinkTypeMappingValidator first and only
 * then asks the service to apply the change, returning the updated mapping with its link.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementLinkTypeMappingDto;
import org.bravibex.tm.plugin.rest.admin.service.RestRequirementLinkTypeMappingService;
import org.bravibex.tm.plugin.rest.admin.validators.RequirementLinkTypeMappingValidator;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * Like its sibling admin controllers, this is registered only when the marker class named in the
 * condition is on the classpath.
 */
@RestApiController
@UseDefaultRestApiConfiguration
@ConditionalOnClass(name = "org.bravibex.tm.plugin.rest.admin.SquashAdminApiConditionalInterface")
public class RestRequirementLinkTypeMappingController {

	@Inject
	private BasePathAwareLinkBuildingService linkService;

	@Inject
	private RestRequirementLinkTypeMappingService restRequirementLinkTypeMappingService;

	@Inject
	private RequirementLinkTypeMappingValidator requirementLinkTypeMappingValidator;

	/**
	 * Here the "{id}" path variable is the mapping id and the project comes from "{projectId}".
	 * The list route below uses "{id}" for the project instead.
	 */
	@GetMapping(value = "/projects/{projectId}/requirement-link-type-mappings/{id}")
	public ResponseEntity<EntityModel<RequirementLinkTypeMappingDto>> getRequirementLinkTypeMappingByIdForProject(
			@PathVariable("projectId") Long projectId,
			@PathVariable("id") Long requirementLinkTypeId){

		RequirementLinkTypeMappingDto requirementLinkTypeMappingDto = this.restRequirementLinkTypeMappingService.getRequirementLinkTypeMappingByIdForProject(projectId, requirementLinkTypeId);
		EntityModel<RequirementLinkTypeMappingDto> resource = toRequirementLinkTypeMappingResource(projectId, requirementLinkTypeMappingDto);
		return ResponseEntity.ok(resource);
	}

	/**
	 * The self link is rebuilt from the DTO's own id through a methodOn proxy that records the
	 * call without invoking the service. It therefore follows the GET mapping's path template,
	 * including the base path added by the link service.
	 */
	private EntityModel<RequirementLinkTypeMappingDto> toRequirementLinkTypeMappingResource(Long projectId, RequirementLinkTypeMappingDto entity) {
		EntityModel<RequirementLinkTypeMappingDto> resource = EntityModel.of(entity);
		LinkBuilder linkBuilder = linkService.fromBasePath(linkTo(methodOn(RestRequirementLinkTypeMappingController.class).getRequirementLinkTypeMappingByIdForProject(projectId, entity.getId())));
		resource.add(linkBuilder.withSelfRel());
		return resource;
	}

	/**
	 * The "{id}" segment on this route is the project id. The result is the full list for the
	 * project wrapped as one page, and no paging parameters are read.
	 */
	@GetMapping(value = "/projects/{id}/requirement-link-type-mappings")
	public ResponseEntity<PagedModel<EntityModel<RequirementLinkTypeMappingDto>>> getAllRequirementLinkTypeMappingsForProject (
			@PathVariable("id") Long projectId){

		List<RequirementLinkTypeMappingDto> requirementLinkTypeMappingDtoList = this.restRequirementLinkTypeMappingService.getAllRequirementLinkTypeMappingsForProject(projectId);
		PagedModel<EntityModel<RequirementLinkTypeMappingDto>> resources = toRequirementLinkTypeMappingPagedResources(requirementLinkTypeMappingDtoList, projectId);
		return ResponseEntity.ok(resources);
	}

	/**
	 * Unlike the reporting field controller, the element type is kept generic here, so the page's
	 * content is typed as EntityModel of the mapping DTO.
	 */
	private PagedModel<EntityModel<RequirementLinkTypeMappingDto>> toRequirementLinkTypeMappingPagedResources(List<RequirementLinkTypeMappingDto> content, Long projectId) {
		Collection<EntityModel<RequirementLinkTypeMappingDto>> resourceCollection = content.stream().map((requirementLinkTypeMappingDto) -> toRequirementLinkTypeMappingResource(projectId, requirementLinkTypeMappingDto)).collect(Collectors.toList());
		// Size and total both equal the number of mappings at page number 0. For example, 3
		// mappings give size 3, total 3 and a single page, and an empty project gives size 0 and
		// total 0.
		PagedModel.PageMetadata metadata = new PagedModel.PageMetadata(resourceCollection.size(), 0, resourceCollection.size());

		LinkBuilder linkBuilder = linkService.fromBasePath(linkTo(methodOn(RestRequirementLinkTypeMappingController.class).getAllRequirementLinkTypeMappingsForProject(projectId)));
		return PagedModel.of(resourceCollection, metadata, linkBuilder.withSelfRel());
	}

	@PatchMapping(value = "/projects/{projectId}/requirement-link-type-mappings/{id}")
	public ResponseEntity<EntityModel<RequirementLinkTypeMappingDto>> updateRequirementLinkTypeMapping(
			@PathVariable("projectId") Long projectId,
			@PathVariable("id") Long requirementLinkTypeId,
			@RequestBody RequirementLinkTypeMappingDto requirementLinkTypeMappingDto) throws BindException {
		// The validator sees the project id, the mapping id and the body before the service does.
		// An exception here, declared as BindException, ends the request with no update applied.
		this.requirementLinkTypeMappingValidator.validatePatchRequirementLinkTypeMapping(projectId, requirementLinkTypeId, requirementLinkTypeMappingDto);
		RequirementLinkTypeMappingDto updatedRequirementLinkTypeMapping = this.restRequirementLinkTypeMappingService.updateRequirementLinkTypeMapping(projectId, requirementLinkTypeId, requirementLinkTypeMappingDto);
		// The resource wraps the service's returned mapping, so the response reflects the stored
		// result rather than the patch body as sent.
		EntityModel<RequirementLinkTypeMappingDto> resource = toRequirementLinkTypeMappingResource(projectId, updatedRequirementLinkTypeMapping);
		return ResponseEntity.ok(resource);
	}
}
