/*
 * Exposes two premium POST endpoints that accept a JSON TriggerRequestExtendedDTO, which carries a
 * tag label and value alongside the target, and return an AutomatedTestPlanDTO as JSON. Each
 * handler only binds the path and body, then delegates to the matching helper inherited from
 * AbstractExecutionOrderController, typed here with the extended request and
 * AllCustomFieldValuesForExec.
 */
package org.bravibex.tm.rest.test.plan.retriever.premium.controller;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.rest.test.plan.retriever.library.controller.AbstractExecutionOrderController;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.AutomatedTestPlanDTO;
import org.bravibex.tm.rest.test.plan.retriever.premium.entity.AllCustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.premium.jackson.model.TriggerRequestExtendedDTO;

/**
 * This REST controller provides the premium endpoints triggering the automated tests
 * of an iteration or a test suite.
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class ExecutionOrderController extends AbstractExecutionOrderController<TriggerRequestExtendedDTO, AllCustomFieldValuesForExec> {

    @Override
    @PostMapping(path = "/premium-trigger-iteration-automated-test", produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    public ResponseEntity<AutomatedTestPlanDTO> triggerIterationExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) throws BindException {
        return getIterationResponse(triggerRequest);
    }

    @Override
    @PostMapping(path = "/premium-trigger-test-suite-automated-test", produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    public ResponseEntity<AutomatedTestPlanDTO> triggerTestSuiteExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) throws BindException {
        return getTestSuiteResponse(triggerRequest);
    }
}
