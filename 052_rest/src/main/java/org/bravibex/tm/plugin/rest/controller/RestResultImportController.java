/*
 * Imports automated test results posted for one iteration and turns the outcome into an HTTP
 * response. A request first passes a cloud-premium feature check, then validation, whose errors go
 * to a helper that may raise BindException, and only then reaches the import service. An empty
 * list of failed tests gives 204 No Content; otherwise the partial error is returned with 207
 * Multi-Status.
 */
package org.bravibex.tm.plugin.rest.controller;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.hateoas.EntityModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.service.RestFeatureAvailabilityService;
import org.bravibex.tm.plugin.rest.service.RestResultImportService;
import org.bravibex.tm.plugin.rest.validators.ResultPostValidator;
import org.bravibex.tm.service.internal.dto.resultimport.ExecutionResultDto;
import org.bravibex.tm.service.internal.dto.resultimport.PartialErrorDto;

@RestApiController
@UseDefaultRestApiConfiguration
public class RestResultImportController extends BaseRestController {

	private final RestResultImportService restResultImportService;
	private final ResultPostValidator resultPostValidator;
	private final RestFeatureAvailabilityService restFeatureAvailabilityService;

	@Inject
	public RestResultImportController(RestResultImportService restResultImportService,
									  ResultPostValidator resultPostValidator,
									  RestFeatureAvailabilityService restFeatureAvailabilityService) {
		this.restResultImportService = restResultImportService;
		this.resultPostValidator = resultPostValidator;
		this.restFeatureAvailabilityService = restFeatureAvailabilityService;
	}

	/**
	 * The path id binds to a primitive long, so a non-numeric segment fails binding before this
	 * method runs.
	 */
	@PostMapping(value = "/import/results/{iteration_id}")
	@ResponseBody
	@DynamicFilterExpression("*")
	public ResponseEntity<Object> importResultsFromPipeline(@PathVariable(value = "iteration_id") long iterationId,
															@RequestBody ExecutionResultDto executionResultDto) throws BindException {
		// Validation and import run only if this call returns normally.
		restFeatureAvailabilityService.denyFeatureForCloudPremium();
		validatePostResults(executionResultDto);
		final PartialErrorDto partialError = restResultImportService.importResultsForIteration(iterationId, executionResultDto);
		// An empty tests list means every result was imported; a null list would throw
		// NullPointerException here.
		if(partialError.getTests().isEmpty()) {
			return ResponseEntity.noContent().build();
		} else {
			return ResponseEntity.status(HttpStatus.MULTI_STATUS).body(EntityModel.of(partialError));
		}
	}

	private void validatePostResults(ExecutionResultDto dto) throws BindException {
		// This list holds at most one entry, the binding result below.
		List<Errors> errors = new ArrayList<>();
		// The same object name is passed to the helper, so the reported errors and the helper
		// refer to the same target.
		BindingResult validation = new BeanPropertyBindingResult(dto, "post-execution-result-import");
		resultPostValidator.validate(dto, validation);
		if(validation.hasErrors()) {
			errors.add(validation);
		}
		// Called even when errors is empty, so the helper handles the no-error case too.
		ErrorHandlerHelper.throwIfError(dto, errors, "post-execution-result-import");
	}
}
