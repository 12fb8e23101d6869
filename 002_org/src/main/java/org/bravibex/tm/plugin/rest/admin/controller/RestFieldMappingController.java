/*
 * Serves a project's field mappings as HATEOAS resources over REST, with list, read-one, create,
 * patch and delete endpoints. Reads go through ConfigurationService to the project's
 * Configuration. Create and patch are first checked by FieldMappingValidator and then handed to
 * RestFieldMappingService. Deletion goes straight to ConfigurationService. Every mapping returned
 * is given a self link that points back at the single-read endpoint, and each link is prefixed by
 * the base path link service.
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
import org.springframework.hateoas.Link;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.PagedModel.PageMetadata;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.rest.admin.jackson.model.FieldMappingDto;
import org.bravibex.tm.plugin.rest.admin.service.RestFieldMappingService;
import org.bravibex.tm.plugin.rest.admin.validators.FieldMappingValidator;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * The controller is registered only when the admin API marker class named in ConditionalOnClass is
 * on the classpath.
 */
@RestApiController
@UseDefaultRestApiConfiguration
@ConditionalOnClass(name = "org.bravibex.tm.plugin.rest.admin.SquashAdminApiConditionalInterface")
public class RestFieldMappingController {

	@Inject
	private BasePathAwareLinkBuildingService linkService;

	@Inject
	private RestFieldMappingService fieldMappingService;

	/**
	 * Typed ConfigurationService; used here both to read a project's configuration and for bulk
	 * deletion.
	 */
	@Inject
	private ConfigurationService pluginService;

	@Inject
	private FieldMappingValidator fieldMappingValidator;

	@GetMapping(value = "/projects/{id}/field-mappings")
	public ResponseEntity<PagedModel<EntityModel<FieldMapping>>> getAllFieldMappingByProject(@PathVariable(value = "id") final long projectId) {
		final Configuration projectConfiguration = pluginService.getConfigurationForProject(projectId);
		final List<FieldMapping> fieldModels = projectConfiguration.getFieldMappings();
		PagedModel<EntityModel<FieldMapping>> res = toFieldMappingPagedResources(fieldModels, projectId);
		return ResponseEntity.ok(res);
	}

	/**
	 * Builds a single-page model in which size and total both equal the number of mappings and the
	 * page number is 0. For 3 mappings the metadata is size 3, number 0, total 3, and with no
	 * mappings the page is simply empty. The self link targets the list endpoint for the same
	 * project.
	 */
	private PagedModel<EntityModel<FieldMapping>> toFieldMappingPagedResources(Collection<FieldMapping> content, long projectId) {
		Collection<EntityModel<FieldMapping>> resourceCollection = content.stream()
				.map(fieldMapping -> this.toFieldMappingResource(projectId, fieldMapping))
				.collect(Collectors.toList());
		PageMetadata metadata = new PageMetadata(resourceCollection.size(), 0, resourceCollection.size());
		// methodOn only records the invocation and does not run it, so getAllFieldMappingByProject
		// is not re-entered here; linkTo turns the recorded call into a URI.
		LinkBuilder linkBuilder = linkService.fromBasePath(linkTo(methodOn(RestFieldMappingController.class).getAllFieldMappingByProject(projectId)));
		Link link = linkBuilder.withSelfRel();
		return PagedModel.of(resourceCollection, metadata, link);
	}

	@GetMapping(value = "/projects/{id}/field-mappings/{fieldMappingId}")
	public ResponseEntity<EntityModel<FieldMapping>> findFieldMappingByIdForProject(@PathVariable(value = "id") final long projectId,
																					@PathVariable(value = "fieldMappingId") final String id) {
		final Configuration configuration = pluginService.getConfigurationForProject(projectId);
		// The path id stays a String and is passed unchanged to the Configuration lookup.
		final FieldMapping fieldMapping = configuration.getFieldMapping(id);
		EntityModel<FieldMapping> res = this.toFieldMappingResource(projectId, fieldMapping);
		return ResponseEntity.ok(res);
	}

	@PostMapping(value = "/projects/{id}/field-mappings")
	public ResponseEntity<EntityModel<FieldMapping>> createFieldMapping(@PathVariable(value = "id") long projectId,
																		@RequestBody FieldMappingDto fieldMappingDto) throws BindException {
		// Validation runs before conversion, so a rejected DTO ends the request with BindException
		// and nothing is converted or stored.
		fieldMappingValidator.validatePostFieldMapping(fieldMappingDto, projectId);
		FieldMapping fieldMapping = fieldMappingDto.convertToFieldMapping();
		this.fieldMappingService.createFieldMapping(projectId, fieldMapping);
		// The self link uses the id that the same fieldMapping object carries after
		// createFieldMapping returns. The response status is 201 rather than 200.
		EntityModel<FieldMapping> res = this.toFieldMappingResource(projectId, fieldMapping);
		return ResponseEntity
			.status(HttpStatus.CREATED)
			.body(res);
	}

	@PatchMapping(value = "/projects/{projectId}/field-mappings/{id}")
	public ResponseEntity<EntityModel<FieldMapping>> updateFieldMapping(@PathVariable(value = "projectId") long projectId,
																  @PathVariable(value = "id") String fieldMappingId,
																  @RequestBody FieldMappingDto fieldMappingDto) throws BindException {
		fieldMappingValidator.validatePatchFieldMapping(fieldMappingId, fieldMappingDto, projectId);
		// Unlike creation, the raw DTO goes to the service, and the mapping the service returns is
		// what gets serialised.
		FieldMapping fieldMapping = fieldMappingService.updateFieldMapping(projectId, fieldMappingId, fieldMappingDto);
		EntityModel<FieldMapping> res = EntityModel.of(fieldMapping);
		// Builds the same self link as toFieldMappingResource, but inline and with the "self"
		// relation spelled out.
		res.add(linkService.fromBasePath(linkTo(methodOn(RestFieldMappingController.class).findFieldMappingByIdForProject(projectId, fieldMapping.getId()))).withRel("self"));
		return ResponseEntity.ok(res);
	}

	/**
	 * The ids segment is bound as a list, so a comma-separated segment such as a,b,c deletes three
	 * mappings in one call. The response is 204 with no body.
	 */
	@DeleteMapping(value = "/projects/{projectId}/field-mappings/{ids}")
	public ResponseEntity<Void> deleteFielMappingById(@PathVariable(value = "projectId") final long projectId,
																		   @PathVariable(value = "ids") final List<String> fieldMappingIds) {
		pluginService.removeFieldMappingsByIds(projectId, fieldMappingIds);
		return ResponseEntity.noContent().build();
	}

	/**
	 * Wraps one mapping and adds a self link to its single-read URI. For project 5 and mapping id
	 * x, the link ends in /projects/5/field-mappings/x under the base path.
	 */
	private EntityModel<FieldMapping> toFieldMappingResource(long projectId, FieldMapping entity) {
		EntityModel<FieldMapping> resource = EntityModel.of(entity);
		LinkBuilder linkBuilder = linkService
			.fromBasePath(linkTo(
				methodOn(RestFieldMappingController.class)
					.findFieldMappingByIdForProject(projectId, entity.getId())
			));
		resource.add(linkBuilder.withSelfRel());
		return resource;
	}

}
