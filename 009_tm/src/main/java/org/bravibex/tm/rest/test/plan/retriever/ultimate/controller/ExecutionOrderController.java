/*
 * Exposes the premium trigger endpoints, one for an iteration and one for a test suite. Each binds
 * the JSON body to the extended request carrying tag label and value, and delegates to a response
 * helper inherited from the abstract base. The generic arguments fix the request and custom-field
 * types that the base works with, and the helpers do all the test plan building.
 */
package org.bravibex.tm.rest.test.plan.retriever.ultimate.controller;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.rest.test.plan.retriever.library.controller.AbstractExecutionOrderController;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.AutomatedTestPlanDTO;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.entity.AllCustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.ultimate.jackson.model.TriggerRequestExtendedDTO;

@RestApiController
@UseDefaultRestApiConfiguration
public class ExecutionOrderController extends AbstractExecutionOrderController<TriggerRequestExtendedDTO, AllCustomFieldValuesForExec> {

	/**
	 * These paths use the "premium-" prefix, while the compatibility controller answers the
	 * matching "community-" paths.
	 */
	@Override
	@PostMapping(path = "/premium-trigger-iteration-automated-test", produces = "application/json")
	@ResponseBody
	public ResponseEntity<AutomatedTestPlanDTO> triggerIterationExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) throws BindException {
		return getIterationResponse(triggerRequest);
	}

	@Override
	@PostMapping(path = "/premium-trigger-test-suite-automated-test", produces = "application/json")
	@ResponseBody
	public ResponseEntity<AutomatedTestPlanDTO> triggerTestSuiteExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) throws BindException {
		return getTestSuiteResponse(triggerRequest);
	}
}
