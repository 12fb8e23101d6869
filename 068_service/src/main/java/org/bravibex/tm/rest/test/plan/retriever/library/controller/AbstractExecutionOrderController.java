package org.bravibex.tm.rest.test.plan.retriever.library.controller;

import jakarta.inject.Inject;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.bravibex.tm.rest.test.plan.retriever.library.entity.CustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.InvalidParameterException;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.NoITPIFoundException;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.NotFoundTargetUUIDException;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.AutomatedTestPlanDTO;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.TriggerRequestDTO;
import org.bravibex.tm.rest.test.plan.retriever.library.service.AbstractRestTestPlanRetrievalService;

/**
 * The trigger routes of an edition: each answers the automated test plan of its target, or refuses the request
 * ({@link BindException}: an unknown target UUID on the field targetUUID, no automated test or an unusable parameter).
 */
public abstract class AbstractExecutionOrderController<T extends TriggerRequestDTO, C extends CustomFieldValuesForExec> {

	@Inject
	private AbstractRestTestPlanRetrievalService<T, C> testPlanRetrievalService;

	public abstract ResponseEntity<AutomatedTestPlanDTO> triggerIterationExecutionOrder(T triggerRequest) throws BindException;

	public abstract ResponseEntity<AutomatedTestPlanDTO> triggerTestSuiteExecutionOrder(T triggerRequest) throws BindException;

	protected ResponseEntity<AutomatedTestPlanDTO> getIterationResponse(T triggerRequest) throws BindException {
		try {
			return ResponseEntity.ok(testPlanRetrievalService.getIterationTestPlan(triggerRequest));
		} catch (NoITPIFoundException | InvalidParameterException e) {
			throw refusal(triggerRequest, e);
		}
	}

	protected ResponseEntity<AutomatedTestPlanDTO> getTestSuiteResponse(T triggerRequest) throws BindException {
		try {
			return ResponseEntity.ok(testPlanRetrievalService.getTestSuiteTestPlan(triggerRequest));
		} catch (NoITPIFoundException | InvalidParameterException e) {
			throw refusal(triggerRequest, e);
		}
	}

	/**
	 * Both exception kinds become a BindException on the request. NotFoundTargetUUIDException
	 * extends InvalidParameterException, so it arrives through the same catch clause.
	 */
	private static BindException refusal(TriggerRequestDTO triggerRequest, Exception cause) {
		BindException refusal = new BindException(triggerRequest, "triggerRequest");
		// Tested before the general case: an unknown UUID is rejected on the field targetUUID. Any
		// other refusal is a global error whose code is the exception's simple name.
		if (cause instanceof NotFoundTargetUUIDException) {
			refusal.rejectValue("targetUUID", "not-found", cause.getMessage());
		} else {
			refusal.reject(cause.getClass().getSimpleName(), cause.getMessage());
		}
		return refusal;
	}
}
