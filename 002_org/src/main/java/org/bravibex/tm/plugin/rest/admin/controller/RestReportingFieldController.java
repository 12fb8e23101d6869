/*
 * Exposes a project's reporting fields over REST: reading one field by its squash field key,
 * listing all of them, and patching one. Each handler hands the lookup or update to
 * RestReportingFieldService and passes the returned DTO through toReportingFieldResource, which
 * adds a self link built from the single-field GET mapping through the base-path-aware link
 * service. The list handler sends every DTO through that same helper and then wraps them in a
 * single page. The patch handler calls the validator before the service, so an exception from
 * validation stops the request before any update.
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
import org.bravibex.tm.plugin.rest.admin.jackson.model.ReportingFieldDto;
import org.bravibex.tm.plugin.rest.admin.service.RestReportingFieldService;
import org.bravibex.tm.plugin.rest.admin.validators.ReportingFieldValidator;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * Spring registers the controller only when the named marker class is on the classpath; without it
 * none of these routes exist.
 */
@RestApiController
@UseDefaultRestApiConfiguration
@ConditionalOnClass(name = "org.bravibex.tm.plugin.rest.admin.SquashAdminApiConditionalInterface")
public class RestReportingFieldController {

	@Inject
	private RestReportingFieldService restReportingFieldService;

	@Inject
	private ReportingFieldValidator reportingFieldValidator;

	@Inject
	private BasePathAwareLinkBuildingService linkService;

	@GetMapping(value = "/projects/{id}/reporting-fields/{squashField}")
	public ResponseEntity<EntityModel<ReportingFieldDto>> getReportingFieldBySquashFieldForProject(
			@PathVariable("id") Long projectId,
			@PathVariable("squashField") String squashField) {
		ReportingFieldDto reportingField = this.restReportingFieldService.getReportingFieldBySquashFieldForProject(projectId, squashField);
		EntityModel<ReportingFieldDto> resource = toReportingFieldResource(projectId, reportingField);
		return ResponseEntity.ok(resource);
    }

	/**
	 * The link comes from a methodOn proxy call, which only records the mapping and its arguments
	 * and does not run the service. The key comes from the DTO rather than the request path, so
	 * after a patch the link uses whatever squash field the service returned.
	 */
	private EntityModel<ReportingFieldDto> toReportingFieldResource(long projectId, ReportingFieldDto entity) {

		EntityModel<ReportingFieldDto> resource = EntityModel.of(entity);
        LinkBuilder linkBuilder = linkService.fromBasePath(linkTo(methodOn(RestReportingFieldController.class).getReportingFieldBySquashFieldForProject(projectId, entity.getSquashField())));
        resource.add(linkBuilder.withSelfRel());
		return resource;
	}

	@GetMapping(value = "/projects/{id}/reporting-fields")
	public ResponseEntity<PagedModel<EntityModel>> getAllReportingFieldsByProject(
			@PathVariable("id") Long projectId){

		List<ReportingFieldDto> reportingFieldDtoList = this.restReportingFieldService.getAllReportingFieldsByProject(projectId);

		PagedModel<EntityModel> resource = toReportingFieldPagedResources(reportingFieldDtoList, projectId);
		return ResponseEntity.ok(resource);
	}

	private PagedModel<EntityModel> toReportingFieldPagedResources(Collection<ReportingFieldDto> content, long projectId) {
		// Each DTO is wrapped separately, so every element of the list carries its own self link
		// to the single-field route.
		Collection<EntityModel> resourceCollection = content.stream().map((reportingField -> toReportingFieldResource(projectId, reportingField))).collect(Collectors.toList());
		// Page size and total are both the list size and the page number is 0, so the whole list
		// is one page. For example, 5 fields give size 5, number 0, total 5 and one page, and an
		// empty list gives size 0 and total 0.
		PagedModel.PageMetadata metadata = new PagedModel.PageMetadata(resourceCollection.size(), 0, resourceCollection.size());

		// The collection's self link points back at this list route for the same project.
		LinkBuilder linkBuilder = linkService.fromBasePath(linkTo(methodOn(RestReportingFieldController.class).getAllReportingFieldsByProject(projectId)));
		return PagedModel.of(resourceCollection, metadata, linkBuilder.withSelfRel());
	}

	@PatchMapping(value = "/projects/{id}/reporting-fields/{squashField}")
	public ResponseEntity<EntityModel<ReportingFieldDto>> updateReportingFieldBySquashFieldForProject(
			@PathVariable("id") Long projectId,
			@PathVariable("squashField") String squashField,
			@RequestBody ReportingFieldDto reportingFieldDto) throws BindException {


		// Validation runs before the service is called; any exception it raises, declared here as
		// BindException, propagates and leaves the field unchanged.
		this.reportingFieldValidator.validatePatchReportingField(projectId, squashField, reportingFieldDto);
		ReportingFieldDto reportingField = this.restReportingFieldService.updateReportingField(
				projectId,
				squashField,
				reportingFieldDto);
		// The response is built from the DTO the service returns, not from the request body, so it
		// shows the state after the update.
		EntityModel<ReportingFieldDto> resource = toReportingFieldResource(projectId, reportingField);
		return ResponseEntity.ok(resource);
	}
}
