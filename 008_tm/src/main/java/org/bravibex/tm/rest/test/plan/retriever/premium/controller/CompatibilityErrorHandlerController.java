/*
 * Answers two POST endpoints with an empty HTTP 405 Method Not Allowed response, whatever request
 * body is sent, so these trigger paths exist but refuse every call. It overrides both trigger
 * methods of the generic execution-order base controller, binding it to the extended trigger
 * request type and the per-execution custom field value type. No state is kept and no service is
 * called.
 */
package org.bravibex.tm.rest.test.plan.retriever.premium.controller;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.rest.test.plan.retriever.library.controller.AbstractExecutionOrderController;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.AutomatedTestPlanDTO;
import org.bravibex.tm.rest.test.plan.retriever.premium.entity.AllCustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.premium.jackson.model.TriggerRequestExtendedDTO;

@RestApiController
@UseDefaultRestApiConfiguration
public class CompatibilityErrorHandlerController extends AbstractExecutionOrderController<TriggerRequestExtendedDTO, AllCustomFieldValuesForExec> {

    /**
     * The body is bound to the extended DTO but never read, and the AutomatedTestPlanDTO return
     * type only matches the overridden signature.
     */
    @PostMapping(path = "/community-trigger-iteration-automated-test", produces = "application/json")
    @ResponseBody
    @Override
    public ResponseEntity<AutomatedTestPlanDTO> triggerIterationExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) {
        // build() sends status 405 with no content, so any valid POST here gets an empty 405.
        return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).build();
    }

    @PostMapping(path = "/community-trigger-test-suite-automated-test", produces = "application/json")
    @ResponseBody
    @Override
    public ResponseEntity<AutomatedTestPlanDTO> triggerTestSuiteExecutionOrder(@RequestBody TriggerRequestExtendedDTO triggerRequest) {
        // Mirrors the iteration endpoint, so test-suite triggers get the same empty 405.
        return ResponseEntity.status(HttpStatus.METHOD_NOT_ALLOWED).build();
    }
}
