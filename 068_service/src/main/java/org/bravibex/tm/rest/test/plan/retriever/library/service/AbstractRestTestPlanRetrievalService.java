/*
 * Turns a REST trigger request into an automated test plan for an iteration or a test suite. Each
 * public entry point first resolves the target from the request's UUID through the finder. It then
 * asks the subclass for the execution order, creates a new automated suite, and pairs the suite's
 * UUID with that order. Subclasses get helpers to load the target's test plan items and to map
 * item/parameter pairs into an execution order. The type parameters fix the request type and the
 * custom-field value type shared with the suite manager.
 */
package org.bravibex.tm.rest.test.plan.retriever.library.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.lang.Couple;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.rest.test.plan.retriever.library.dao.RestIterationTestPlanItemDao;
import org.bravibex.tm.rest.test.plan.retriever.library.entity.CustomFieldValuesForExec;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.InvalidParameterException;
import org.bravibex.tm.rest.test.plan.retriever.library.exception.NoITPIFoundException;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.AutomatedTestPlanDTO;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.ExecutionOrderDTO;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.TestCaseDTO;
import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.TriggerRequestDTO;

/**
 * Service layer to provide REST automated test viewer on execution_order response.
 */
@Service
@Transactional
public abstract class AbstractRestTestPlanRetrievalService
        <T extends TriggerRequestDTO, C extends CustomFieldValuesForExec> {

    /**
     * Injected collaborators; the DAO supplies test plan items, restService creates the suites,
     * and restTestPlanFinder maps UUIDs to entities.
     */
    @Inject
    protected RestIterationTestPlanItemDao itpiDao;

    @Inject
    protected RestAutomatedSuiteManagerService<C> restService;

    @Inject
    protected RestTestPlanFinder restTestPlanFinder;

    /**
     * Returns a model for entity managing list of iteration automated test plan items and iteration params.
     */
    public AutomatedTestPlanDTO getIterationTestPlan(T triggerRequest) throws NoITPIFoundException, InvalidParameterException {

        // Order matters: an unknown UUID fails here before any work is done, and a failure while
        // building the execution order leaves no suite behind. Suite creation comes last because
        // it flushes and clears the persistence context.
        Iteration iteration = restTestPlanFinder.findIterationByUuid(triggerRequest.getTargetUUID());
        ExecutionOrderDTO executionOrder = getIterationExecutionOrder(triggerRequest);

        return createAutomatedTestPlanLinkedToIteration(executionOrder, iteration);
    }

    /**
     * Returns a model for entity managing list of testsuite automated test plan items and testsuite params
     */
    public AutomatedTestPlanDTO getTestSuiteTestPlan(T triggerRequest) throws NoITPIFoundException, InvalidParameterException {
        // Same three steps as the iteration variant, applied to a test suite.
        TestSuite testSuite = restTestPlanFinder.findTestSuiteByUuid(triggerRequest.getTargetUUID());
        ExecutionOrderDTO executionOrder = getTestSuiteExecutionOrder(triggerRequest);
        return createAutomatedTestPlanLinkedToTestSuite(executionOrder, testSuite);
    }

    protected AutomatedTestPlanDTO createAutomatedTestPlanLinkedToIteration(
            ExecutionOrderDTO executionOrderDTO, Iteration iteration) {
        // Creates and persists a new automated suite on every call; only its UUID goes into the
        // returned plan, next to the already built execution order.
        String suiteId = restService.createAutomatedSuiteLinkedToIteration(iteration).getUuid();
        return new AutomatedTestPlanDTO(suiteId, executionOrderDTO);
    }

    /**
     * Mirrors the iteration variant, but the new suite is linked to the test suite instead.
     */
    protected AutomatedTestPlanDTO createAutomatedTestPlanLinkedToTestSuite(
            ExecutionOrderDTO executionOrderDTO, TestSuite testSuite) {
        String suiteId = restService.createAutomatedSuiteLinkedToTestSuite(testSuite).getUuid();
        return new AutomatedTestPlanDTO(suiteId, executionOrderDTO);
    }

    /**
     * Subclasses decide which items form the order and which parameters each gets; both exceptions
     * propagate through the public entry points.
     */
    protected abstract ExecutionOrderDTO getIterationExecutionOrder(T triggerRequest)
            throws NoITPIFoundException, InvalidParameterException;

    protected abstract ExecutionOrderDTO getTestSuiteExecutionOrder(T triggerRequest)
            throws NoITPIFoundException, InvalidParameterException;

    /**
     * Both lookups use the request's target UUID directly; the result order is whatever the DAO
     * query returns.
     */
    protected List<IterationTestPlanItem> getITPIsByIteration(T triggerRequest) {
        return itpiDao.getITPIsByIterationUUIDAndIsAutomated(triggerRequest.getTargetUUID());
    }

    protected List<IterationTestPlanItem> getITPIsByTestSuite(T triggerRequest) {
        return itpiDao.getITPIsByTestSuiteUUIDAndIsAutomated(triggerRequest.getTargetUUID());
    }

    /**
     * Keeps the collection's iteration order. Each pair becomes one TestCaseDTO holding the item's
     * id and its parameter map, so pairs for items 12 and 7 give a two-entry test list in that
     * order. An empty collection yields an order with an empty test list.
     */
    protected ExecutionOrderDTO createExecutionOrder(Collection<Couple<IterationTestPlanItem, Map<String, Object>>> testListWithParams) {

        ExecutionOrderDTO executionOrder = new ExecutionOrderDTO();

        testListWithParams.forEach(testWithParams -> {
            TestCaseDTO testCaseDTO = new TestCaseDTO(testWithParams.getA1().getId(), testWithParams.getA2());
            executionOrder.getTestList().add(testCaseDTO);
            // Logs only the map's TC_AUTOMATED_TEST_REFERENCE entry, which shows as null when that
            // key is absent.
            LoggerFactory.getLogger(AbstractRestTestPlanRetrievalService.class)
                    .debug("Including test {} to execution order.", testCaseDTO.getParamMap().get("TC_AUTOMATED_TEST_REFERENCE"));
        });

        return executionOrder;
    }
}
