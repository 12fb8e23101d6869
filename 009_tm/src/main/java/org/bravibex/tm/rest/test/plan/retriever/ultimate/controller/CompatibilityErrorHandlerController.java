/*
 * Gives the community trigger paths the same controller contract and request type as the premium
 * endpoints, but never builds a test plan. Each handler ignores its bound request and returns an
 * empty 405 response. The inherited response helpers from the abstract base are not called here.
 */
package org.bravibex.tm.rest.test.plan.retriever.ultimate.controller;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.rest.test.plan.retriever.library.controller.AbstractExecutionOrderController;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.AutomatedTestPlanDTO;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.entity.AllCustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.jackson.model.TriggerRequestExtendedDTO;

/**
 * <p>
 *     API layer answering the Community trigger endpoints with a compatibility error
 *     instead of an unknown endpoint error.
 * </p>
 * <p>
 *     Note, the { @link ResponseEntity } is always METHOD_NOT_ALLOWED
 * </p>
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class CompatibilityErrorHandlerController extends AbstractExecutionOrderController<TriggerRequestExtendedDTO, AllCustomFieldValuesForExec> {

	/**
	 * Spring binds the JSON body before this method runs, so a body that cannot be read as the
	 * extended DTO may get a 400 rather than the 405 below.
	 */
	@Override
	@PostMapping(path = "/community-trigger-iteration-automated-test", produces = "application/json")
	@ResponseBody
	public ResponseEntity<AutomatedTestPlanDTO> triggerIterationExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) {
		// build() sends no body; the AutomatedTestPlanDTO type parameter only matches the
		// overridden signature.
		return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).build();
	}

	/**
	 * Same handling as the iteration path: the body is bound, then discarded.
	 */
	@Override
	@PostMapping(path = "/community-trigger-test-suite-automated-test", produces = "application/json")
	@ResponseBody
	public ResponseEntity<AutomatedTestPlanDTO> triggerTestSuiteExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) {
		return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).build();
	}
}
