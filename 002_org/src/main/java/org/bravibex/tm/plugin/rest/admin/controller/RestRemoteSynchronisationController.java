/*
 * Offers REST endpoints to list, read, create, patch, trigger, enable or disable, and delete
 * remote synchronisations and their sprint part. Each write call first passes its DTO to a
 * dedicated RemoteSynchronisationValidator method and then to RestRemoteSynchronisationService.
 * Every single result is wrapped by RestRemoteSynchronisationResourceAssembler, which adds a self
 * link to the read-by-id endpoint. Listing is paged through Pageable and PagedResourcesAssembler.
 * Two endpoints turn specific exceptions into 404 responses whose body is a JsonExceptionZalmeTec.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;
import jakarta.persistence.EntityNotFoundException;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PagedResourcesAssembler;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.rest.admin.exception.JsonExceptionZalmeTec;
import org.bravibex.tm.plugin.rest.admin.jackson.model.JiraRemoteSynchronisationModelDto;
import org.bravibex.tm.plugin.rest.admin.service.RestRemoteSynchronisationService;
import org.bravibex.tm.plugin.rest.admin.validators.RemoteSynchronisationValidator;
import org.bravibex.tm.plugin.rest.core.hateoas.SingleRelPagedResources;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * Registered only when the admin API marker class named in ConditionalOnClass is on the classpath.
 */
@RestApiController
@UseDefaultRestApiConfiguration
@ConditionalOnClass(name = "org.bravibex.tm.plugin.rest.admin.SquashAdminApiConditionalInterface")
public class RestRemoteSynchronisationController {

	/**
	 * Relation name under which SingleRelPagedResources exposes the listed synchronisations.
	 */
	private static final String SYNCHRONISATIONS = "synchronisations";

	@Inject
	private RemoteSynchronisationValidator synchronisationValidator;

	@Inject
	private RestRemoteSynchronisationService remoteSynchronisationService;

	@Inject
	private RestRemoteSynchronisationResourceAssembler resourceAssembler;

	/**
	 * Turns a Spring Data page into a PagedModel with paging metadata, and delegates each element
	 * to resourceAssembler.
	 */
	@Inject
	private PagedResourcesAssembler<JiraRemoteSynchronisationModel> pagedResourcesAssembler;

	@GetMapping(value = "/projects/{id}/synchronisations")
	public ResponseEntity<PagedModel<EntityModel<JiraRemoteSynchronisationModel>>> getAllSynchronisationByProjectId(
			@PathVariable(value = "id") final Long projectId,
			final Pageable pageable
	) {
		// The Pageable is resolved by Spring Data web support from the request's page, size and
		// sort parameters.
		final Page<JiraRemoteSynchronisationModel> synchronisationPage = remoteSynchronisationService.findAllSynchronisationByProjectId(projectId, pageable);
		// Each element gets its self link from resourceAssembler, and the whole page is exposed
		// under the "synchronisations" relation.
		return ResponseEntity.ok(new SingleRelPagedResources<>(pagedResourcesAssembler.toModel(synchronisationPage, resourceAssembler), SYNCHRONISATIONS));
	}

	@GetMapping(value = "/synchronisations/{id}")
	public ResponseEntity getSynchronisationById(@PathVariable(value = "id") final Long synchronisationId) {
		try {
			JiraRemoteSynchronisationModel synchro = remoteSynchronisationService.getSynchronisationById(synchronisationId);
			EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(synchro);
			return ResponseEntity.ok(res);
		} catch (EntityNotFoundException e) {
			// Only EntityNotFoundException becomes a 404 here. Its message appends the id, so id
			// 42 gives "No entity JiraRemoteSynchronisation found with id :42". Any other
			// exception propagates.
			return ResponseEntity.status(HttpStatus.NOT_FOUND).body(new JsonExceptionZalmeTec("EntityNotFoundException", "No entity JiraRemoteSynchronisation found with id :" + synchronisationId));
		}
	}

	@PostMapping(value = "/projects/{id}/synchronisations")
	public ResponseEntity<EntityModel<JiraRemoteSynchronisationModel>> createSynchronisationOnProject(
			@PathVariable(value = "id") long projectId,
			@RequestBody JiraRemoteSynchronisationModelDto jiraRemoteSync
	) throws BindException {
		// The validator sees the DTO as sent. coerceSelectTypeValue runs only afterwards, and the
		// service receives the coerced DTO.
		this.synchronisationValidator.validatePostRemoteSynchronisation(jiraRemoteSync, projectId);
		jiraRemoteSync.coerceSelectTypeValue();
		final JiraRemoteSynchronisationModel result = remoteSynchronisationService.addJiraRemoteSynchronisation(projectId, jiraRemoteSync);
		EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(result);
		// Creation answers 201, while the sprint creation endpoint below answers 200.
		return ResponseEntity
			.status(HttpStatus.CREATED)
			.body(res);
	}

	@PatchMapping(value = "/synchronisations/{id}")
	public ResponseEntity<EntityModel<JiraRemoteSynchronisationModel>> updateRequirementSynchronisation(
			@PathVariable(value = "id") long jiraSynchroId,
			@RequestBody JiraRemoteSynchronisationModelDto synchronisationDto) throws BindException {
		// Each patch endpoint uses its own validator method keyed on the path id; no coercion step
		// runs here, unlike creation.
		synchronisationValidator.validatePatchRequirementRemoteSynchronisation(synchronisationDto, jiraSynchroId);
		JiraRemoteSynchronisationModel synchro = remoteSynchronisationService.updateRequirementSynchronisation(jiraSynchroId, synchronisationDto);
		EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(synchro);
		return ResponseEntity.ok(res);
	}

	@PostMapping(value = "/synchronisations/{id}/sprints")
	public ResponseEntity<EntityModel<JiraRemoteSynchronisationModel>> createSprintSynchronisation(
			@PathVariable(value = "id") long jiraSynchroId,
			@RequestBody JiraRemoteSynchronisationModelDto synchronisationDto) throws BindException {
		// Creates the sprint part of an existing synchronisation identified by the path id, after
		// sprint-specific validation.
		synchronisationValidator.validatePostSprintSynchronisation(synchronisationDto, jiraSynchroId);
		JiraRemoteSynchronisationModel synchro = remoteSynchronisationService.createSprintSynchronisation(jiraSynchroId, synchronisationDto);
		EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(synchro);
		return ResponseEntity.ok(res);
	}

	@PatchMapping(value = "/synchronisations/{id}/sprints")
	public ResponseEntity<EntityModel<JiraRemoteSynchronisationModel>> updateSprintSynchronisation(
			@PathVariable(value = "id") long jiraSynchroId,
			@RequestBody JiraRemoteSynchronisationModelDto synchronisationDto) throws BindException {
		// Validation and update both target the sprint part of the synchronisation named by the
		// path id.
		synchronisationValidator.validatePatchSprintRemoteSynchronisation(synchronisationDto, jiraSynchroId);
		JiraRemoteSynchronisationModel synchro = remoteSynchronisationService.updateSprintSynchronisation(jiraSynchroId, synchronisationDto);
		EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(synchro);
		return ResponseEntity.ok(res);
	}

	@GetMapping(value = "/synchronisations/{id}/synchronize")
	public ResponseEntity launchSynchronisationOnProject(@PathVariable(value = "id") long jiraSynchroId) {
		try {
			JiraRemoteSynchronisationModel synchro = remoteSynchronisationService.commandFullSynchronisation(jiraSynchroId);
			EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(synchro);
			return ResponseEntity.ok(res);
		} catch (UnsupportedOperationException e) {
			// UnsupportedOperationException is mapped to 404 with a message saying the
			// synchronisation is deactivated. For id 7 the message reads "Unable to force the
			// synchronization 7 because it's deactivated".
			return ResponseEntity.status(HttpStatus.NOT_FOUND)
					.body(new JsonExceptionZalmeTec("UnsupportedOperationException", "Unable to force the synchronization %s because it's deactivated".formatted(jiraSynchroId)));
		}
	}

	@DeleteMapping(value = "/synchronisations/{id}")
	public ResponseEntity<String> deleteSynchronisationOnProject(@PathVariable(value = "id") long jiraSynchroId) {
		// Both delete endpoints answer 204 with no body, although the return type is declared with
		// String.
		remoteSynchronisationService.deleteSynchronisation(jiraSynchroId);
		return ResponseEntity.noContent().build();
	}

	@DeleteMapping(value = "/synchronisations/{id}/sprints")
	public ResponseEntity<String> deleteSprintSynchronisation(@PathVariable(value = "id") long jiraSynchroId) {
		// Removes only the sprint part, keyed by the same synchronisation id.
		remoteSynchronisationService.deleteSprintSynchronisation(jiraSynchroId);
		return ResponseEntity.noContent().build();
	}

	@PatchMapping(value = "/synchronisations/{id}/activate")
	public ResponseEntity<EntityModel<JiraRemoteSynchronisationModel>> deactivateSynchronisationNameOnProject(
			@PathVariable(value = "id") long syncId,
			@RequestParam(value = "enabled") String synchronisationEnable){
		// The enabled query parameter stays a String and is passed unchanged to changeSync, which
		// decides how it is interpreted.
		JiraRemoteSynchronisationModel synchro = remoteSynchronisationService.changeSync(syncId, synchronisationEnable);
		EntityModel<JiraRemoteSynchronisationModel> res = resourceAssembler.toModel(synchro);
		return ResponseEntity.ok(res);
	}

}
