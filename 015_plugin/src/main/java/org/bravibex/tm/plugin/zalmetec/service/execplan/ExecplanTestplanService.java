/*
 * Applies an execution plan specification: it either adds the specification's test cases to an
 * existing campaign's or iteration's test plan, or creates an iteration in a campaign and plans
 * them there. Each entry point first checks that the specification's action matches it. It then
 * takes the test case ids from the keys of the specification's test case map. Updates skip test
 * cases that the DAO reports as already planned in the target. When the iteration form asks for
 * it, creation also groups the test cases into test suites named after high-level requirement
 * references. A separate query gathers sibling iteration names and iteration custom fields for the
 * creation form.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.plugin.zalmetec.controller.execplan.IterationFormMetadata;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanSpecification;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanSpecification.Action;
import org.bravibex.tm.service.campaign.CampaignLibraryNavigationService;
import org.bravibex.tm.service.campaign.CampaignTestPlanManagerService;
import org.bravibex.tm.service.campaign.IterationTestPlanManagerService;
import org.bravibex.tm.service.campaign.TestSuiteTestPlanManagerService;
import org.bravibex.tm.service.internal.dto.CustomFieldJsonConverter;
import org.bravibex.tm.service.internal.dto.CustomFieldModel;
import org.bravibex.tm.web.backend.controller.form.model.IterationFormModel;

/**
 * Every method runs inside a transaction, so a single call's planning, iteration creation and
 * suite creation share it.
 */
@Service("squash.tm.plugin.zalmetec.explanTestplanService")
@Transactional
class ExecplanTestplanService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanTestplanService.class);

    @Inject
    private ExecplanSynchronizationDao dao;

    @Inject
    private CampaignLibraryNavigationService cpgService;

    @Inject
    private CampaignTestPlanManagerService cpgTestPlanService;

    @Inject
    private IterationTestPlanManagerService itTestPlanService;

    @Inject
    private CustomFieldJsonConverter jsonCufConverter;

    @Inject
    private TestSuiteTestPlanManagerService testSuiteTestPlanManagerService;

    // *************** routine to update a campaign's test plan *******************

    void updateCampaignTestPlan(ExecplanSpecification specification) {
        // The target id below is read as a campaign id, so any action other than UPDATE_CPG is
        // refused.
        if(specification.getAction() != Action.UPDATE_CPG){
            throw new RuntimeException("programming error : called service 'updateCampaignTestPlan' but the test plan specification indicates the desired operation is " + specification.getAction());
        }
        Long cpgId = specification.getTarget().getId();

        Set<Long> newTcIds = specification.getTestCaseIdsMap().keySet();

        LOGGER.debug("updating test plan for campaign {}", cpgId);
        LOGGER.trace("test plan will contain test cases : {}", newTcIds);

        Collection<Long> alreadyPlanned = dao.findTestCasesAlreadyPlannedInCampaign(cpgId);

        LOGGER.trace("discarding test cases that are already planned : {}", alreadyPlanned);
        // Only ids not yet in the campaign's test plan are kept. For example, wanted {1, 2, 3}
        // with {2} already planned leaves [1, 3] to add.
        newTcIds.removeAll(alreadyPlanned);

        LOGGER.trace("planning test cases : {}", newTcIds);
        cpgTestPlanService.addTestCasesToCampaignTestPlan(new ArrayList(newTcIds), cpgId);

        LOGGER.trace("done");

    }

    // ***************** routine to update an iteration's test plan **************************

    void updateIterationTestPlan(ExecplanSpecification specification) {
        if(specification.getAction() != Action.UPDATE_IT){
            throw new RuntimeException("programming error : called service 'updateIterationTestPlan' but the test plan specification indicates the desired operation is " + specification.getAction());
        }
        Long iterId = specification.getTarget().getId();

        Set<Long> newTcIds = specification.getTestCaseIdsMap().keySet();

        LOGGER.debug("updating test plan for iteration {}", iterId);
        LOGGER.trace("test plan will contain test cases : {}", newTcIds);

        Collection<Long> alreadyPlanned = dao.findTestCasesAlreadyPlannedInIteration(iterId);

        LOGGER.trace("discarding test cases that are already planned : {}", alreadyPlanned);
        // Same filtering as for campaigns, but against the iteration's test plan, so no test case
        // is planned twice in the iteration.
        newTcIds.removeAll(alreadyPlanned);

        LOGGER.trace("planning test cases : {}", newTcIds);
        itTestPlanService.addTestCasesToIteration(new ArrayList(newTcIds), iterId);

        LOGGER.trace("done");
    }

    Iteration createIteration(ExecplanSpecification specification ) {
        if(specification.getAction() != Action.CREATE_IT){
            throw new IllegalArgumentException("programming error : called service 'createIteration' but the test plan specification indicates the desired operation is " + specification.getAction());
        }
        LOGGER.debug("creating iteration {} into campaign {}", specification.getIteration().getName(), specification.getTarget().getId());
        LOGGER.trace("test plan will contain test cases : {}", specification.getTestCaseIdsMap().keySet());

        IterationFormModel iterationFormModel = specification.getIteration();
        Set<Long> testCaseIds = specification.getTestCaseIdsMap().keySet();

        Iteration iteration = iterationFormModel.getIteration();

        // cufs section :
        Map<Long, RawValue> customFields = iterationFormModel.getCufs();

        // process :
        cpgService.addIterationToCampaign(iteration, specification.getTarget().getId(), false, customFields);
        LOGGER.trace("iteration created");

        // This uses the iteration's id, so it must come after addIterationToCampaign. Every test
        // case id in the specification is added, with no filtering against an existing plan.
        itTestPlanService.addTestCasesToIteration(new ArrayList(testCaseIds), iteration.getId());
        LOGGER.trace("test plan complete, task done");

        // Suite creation is optional and runs after the test plan is filled. It passes the whole
        // map so that test cases can be matched by their remote keys.
        if (iterationFormModel.isTestSuitePerEpicOption()) {
            this.createTestSuitesFromHighLevelRequirements(specification.getTestCaseIdsMap(), iteration.getId());
        }

        return iteration;
    }

    /**
     * Creates one test suite per distinct high-level requirement reference and plans into it every
     * test case linked to any high-level requirement with that reference. For example, high levels
     * 10 and 11 with reference R1 and 12 with R2 give suites R1 and R2. R1 receives the union of
     * the test cases of 10 and 11, and the HashSets drop duplicates.
     */
    private void createTestSuitesFromHighLevelRequirements(Map<Long, List<String>> remoteKeysByTestCase, Long iterationId) {

        Map<Long, String> referenceByHighLevelId = dao.findHighLevelsHavingLinkInVerifiedRequirements(remoteKeysByTestCase);
        Map<String, Long> testSuiteIdByReference = new HashMap<>();
        Map<Long, Set<Long>> testCasesIdsByTestSuite = new HashMap<>();

        referenceByHighLevelId.forEach((highLevelId, reference) -> {
            // A reference seen before reuses its suite, so high-level requirements that share a
            // reference fill one suite.
            if (!testSuiteIdByReference.containsKey(reference)) {
                this.createTestSuiteToIteration(iterationId, testSuiteIdByReference, reference);
            }
            // The lookup is limited to the test cases of this specification.
            List<Long> testCaseIdsLinkToHighLevel = dao.findTcIdsWhereVerifiedRequirementHavingLink(highLevelId, remoteKeysByTestCase.keySet());

            testCasesIdsByTestSuite.computeIfAbsent(testSuiteIdByReference.get(reference), s -> new HashSet<>()).addAll(testCaseIdsLinkToHighLevel);
        });

        // Suites are filled only after every reference is processed, once per suite, with its
        // merged ids.
        testCasesIdsByTestSuite.forEach((testSuiteId, linkedTestCaseIds) -> this.testSuiteTestPlanManagerService.addTestCasesToIterationAndTestSuite(new ArrayList<>(linkedTestCaseIds), testSuiteId));
    }

    /**
     * Names the suite after the reference, adds it with no custom field values and records its id
     * in the caller's map. Reading getId relies on addTestSuiteToIteration having given the suite
     * its id.
     */
    private void createTestSuiteToIteration(Long iterationId, Map<String, Long> createdTestSuite, String reference) {
        TestSuite testSuite = new TestSuite();
        testSuite.setName(reference);
        this.cpgService.addTestSuiteToIteration(iterationId, testSuite, new HashMap<>());
        createdTestSuite.put(reference, testSuite.getId());
    }

    IterationFormMetadata getIterationMetadata(Long campaignId) {
        LOGGER.debug("looking for required metadata in order to create an iteration for campaign {}", campaignId);

        List<String> siblingNames = dao.findIterationNamesForCampaign(campaignId);
        LOGGER.trace("sibling iteration names : {}", siblingNames);

        List<CustomField> cufs = dao.findIterationCutomfieldsForCampaign(campaignId);
        // The guard keeps the custom field codes from being mapped unless trace logging is on.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("found custom fields : {}", cufs.stream().map(c -> c.getCode()).collect(Collectors.toList()));
        }
        // Each custom field is converted to its JSON model, and these models plus the sibling
        // names make up the metadata returned for the creation form.
        List<CustomFieldModel<?>> jsonCufs = cufs.stream().map(cf -> jsonCufConverter.toJson(cf)).collect(Collectors.toList());

        return new IterationFormMetadata(siblingNames, jsonCufs);
    }

}
