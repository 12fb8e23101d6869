/*
 * Applies batch-import rows to test cases: it rewrites the text of existing action steps, inserts
 * new action steps with their custom field values and parameters, and inserts or rebinds call
 * steps along with their parameter assignation mode. Each public method first loads the test cases
 * it needs in bulk through the loader and keys them by id. It then changes those managed entities
 * and ends with a flush and a clear of the entity manager. The two call-step methods share one
 * pipeline: load callers and callees, attach or bind the steps, resolve each step's parameter
 * mode, then cascade dataset updates to the callers concerned.
 */
package org.bravibex.tm.service.internal.batchimport.testcase;

import jakarta.persistence.EntityManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.customfield.CustomFieldValue;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.CallTestStep;
import org.bravibex.tm.domain.testcase.Dataset;
import org.bravibex.tm.domain.testcase.ParameterAssignationMode;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseLibraryNode;
import org.bravibex.tm.domain.testcase.TestStep;
import org.bravibex.tm.service.annotation.BatchPreventConcurrent;
import org.bravibex.tm.service.annotation.Ids;
import org.bravibex.tm.service.internal.batchimport.Batch;
import org.bravibex.tm.service.internal.batchimport.ImportCustomFieldValues;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ActionStepImportData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.ActionStepUpdateData;
import org.bravibex.tm.service.internal.batchimport.testcase.dto.CallStepImportData;
import org.bravibex.tm.service.internal.customfield.PrivateCustomFieldValueService;
import org.bravibex.tm.service.internal.importer.ExcelRowReaderUtils;
import org.bravibex.tm.service.internal.repository.CustomDatasetParamValueDao;
import org.bravibex.tm.service.internal.repository.DatasetParamValueDao;
import org.bravibex.tm.service.internal.repository.TestStepDao;
import org.bravibex.tm.service.internal.repository.loaders.testcase.TestCaseLoader;
import org.bravibex.tm.service.testcase.DatasetModificationService;
import org.bravibex.tm.service.testcase.ParameterModificationService;
import org.bravibex.tm.service.testcase.TestCaseImportanceManagerService;

/**
 * Stateless Spring service; all collaborators are injected through the constructor and held in
 * final fields.
 */
@Service
public class TestStepBatchImportServiceImpl implements TestStepBatchImportService {

    private static final Logger LOGGER = LoggerFactory.getLogger(TestStepBatchImportServiceImpl.class);

    private final TestCaseLoader testCaseLoader;
    private final EntityManager entityManager;
    private final PrivateCustomFieldValueService customFieldValueService;
    private final TestStepDao testStepDao;
    private final TestCaseImportanceManagerService testCaseImportanceManagerService;
    private final DatasetModificationService datasetModificationService;
    private final CustomDatasetParamValueDao customDatasetParamValueDao;
    private final DatasetParamValueDao datasetParamValueDao;
    private final ParameterModificationService parameterModificationService;

    public TestStepBatchImportServiceImpl(
            TestCaseLoader testCaseLoader,
            EntityManager entityManager,
            PrivateCustomFieldValueService customFieldValueService,
            TestStepDao testStepDao,
            TestCaseImportanceManagerService testCaseImportanceManagerService,
            DatasetModificationService datasetModificationService,
            CustomDatasetParamValueDao customDatasetParamValueDao,
            DatasetParamValueDao datasetParamValueDao,
            ParameterModificationService parameterModificationService
    ) {
        this.testCaseLoader = testCaseLoader;
        this.entityManager = entityManager;
        this.customFieldValueService = customFieldValueService;
        this.testStepDao = testStepDao;
        this.testCaseImportanceManagerService = testCaseImportanceManagerService;
        this.datasetModificationService = datasetModificationService;
        this.customDatasetParamValueDao = customDatasetParamValueDao;
        this.datasetParamValueDao = datasetParamValueDao;
        this.parameterModificationService = parameterModificationService;
    }

    @Override
    public void updateActionSteps(List<ActionStepUpdateData> updateDataList) {
        // An empty list returns before any loading, so no query, flush or clear happens.
        if (updateDataList.isEmpty()) {
            return;
        }

        // Distinct ids mean each test case is loaded only once, even when many rows target it.
        List<Long> testCaseIds = updateDataList.stream()
                .map(ActionStepUpdateData::testCaseId)
                .distinct()
                .toList();

        // FETCH_STEPS asks the loader to bring each test case's steps, which resolveActionStep
        // then reads by position.
        Map<Long, TestCase> testCasesById = this.testCaseLoader
                .load(testCaseIds, EnumSet.of(TestCaseLoader.Options.FETCH_STEPS))
                .stream()
                .collect(Collectors.toMap(TestCaseLibraryNode::getId, Function.identity()));

        // Rows whose test case or index does not resolve to an action step are dropped here. The
        // LinkedHashMap keeps the surviving rows in input order, and keys follow
        // ActionStepUpdateData equality.
        Map<ActionStepUpdateData, ActionTestStep> stepsByData = new LinkedHashMap<>();
        for (ActionStepUpdateData updateData : updateDataList) {
            ActionTestStep original = resolveActionStep(testCasesById, updateData);
            if (original != null) {
                stepsByData.put(updateData, original);
            }
        }

        // Custom field values of all resolved steps are loaded at once, grouped by step id
        Map<Long, List<CustomFieldValue>> customFieldValuesByStepId = this.customFieldValueService
                .findAllCustomFieldValues(stepsByData.values()).stream()
                .collect(Collectors.groupingBy(CustomFieldValue::getBoundEntityId));

        for (Map.Entry<ActionStepUpdateData, ActionTestStep> entry : stepsByData.entrySet()) {
            ActionStepUpdateData updateData = entry.getKey();
            ActionTestStep original = entry.getValue();
            // Text attributes are copied onto the managed step first, then the custom field values
            // bound to that same step id are updated.
            updateActionStepAttributes(updateData.transientStep(), original);
            ImportCustomFieldValues.applyUpdates(
                    updateData.customFields(),
                    customFieldValuesByStepId.getOrDefault(original.getId(), List.of())
            );
            LOGGER.debug("Updated Action Step #{}", original.getId());
        }

        // Flush writes the pending step and custom field changes; clear then detaches every loaded
        // entity, so later work in this context reads fresh state.
        this.entityManager.flush();
        this.entityManager.clear();
    }

    /**
     * Returns null when the test case was not loaded, the index is outside the step list, or the
     * step at that position is not an action step. For example, index 3 on a case with 3 steps
     * gives null.
     */
    private static ActionTestStep resolveActionStep(Map<Long, TestCase> testCasesById, ActionStepUpdateData updateData) {
        TestCase testCase = testCasesById.get(updateData.testCaseId());
        if (testCase == null) {
            return null;
        }
        List<TestStep> steps = testCase.getSteps();
        int index = updateData.index();
        if (index < 0 || index >= steps.size() || !(steps.get(index) instanceof ActionTestStep actionStep)) {
            return null;
        }
        return actionStep;
    }

    private static void updateActionStepAttributes(ActionTestStep transientStep, ActionTestStep original) {
        String newAction = transientStep.getAction();
        // A blank cell keeps the stored action, and an unchanged value is not rewritten; only a
        // new non-blank value is escaped and set. The expected result below follows the same rule.
        if (!StringUtils.isBlank(newAction) && !newAction.equals(original.getAction())) {
            original.setAction(ExcelRowReaderUtils.escapeHTMLInsideTags(newAction));
        }
        String newExpectedResult = transientStep.getExpectedResult();
        if (!StringUtils.isBlank(newExpectedResult) && !newExpectedResult.equals(original.getExpectedResult())) {
            original.setExpectedResult(ExcelRowReaderUtils.escapeHTMLInsideTags(newExpectedResult));
        }
    }

    /**
     * The annotations tie the method to TestCase and mark testCaseIds as the ids it concerns.
     */
    @Override
    @BatchPreventConcurrent(entityType = TestCase.class)
    public void addImportActionSteps(
            Project project,
            @Ids
            List<Long> testCaseIds,
            List<Batch<ActionStepImportData>> batches
    ) {
        // Parameters are fetched too, because parameter creation for the new steps works on these
        // same test case instances.
        Map<Long, TestCase> testCaseById = this.testCaseLoader
                .load(testCaseIds, EnumSet.of(TestCaseLoader.Options.FETCH_STEPS, TestCaseLoader.Options.FETCH_PARAMETERS))
                .stream()
                .collect(Collectors.toMap(TestCaseLibraryNode::getId, Function.identity()));

        // Order the steps of each batch by their `index` if possible so the steps
        // are inserted in the right order
        List<Batch<ActionTestStep>> addedStepsBatches = batchActionStepsAddition(batches, testCaseById);

        // Save the cufs in the DB then affect them to the persisted steps
        initializeCustomFieldValues(project, batches);

        // Runs after the steps are placed and persisted, receiving one batch of new steps per test
        // case.
        this.parameterModificationService.createParamsForSteps(testCaseById, addedStepsBatches);

        this.entityManager.flush();
        this.entityManager.clear();
    }

    private void initializeCustomFieldValues(Project project, List<Batch<ActionStepImportData>> batches) {
        List<ActionTestStep> testSteps = batches.stream()
                .flatMap(b -> b.getEntities().stream())
                .map(ActionStepImportData::getActionTestStep)
                .toList();

        // Only rows with at least one custom field value enter this map, while every step is
        // passed as the first argument. toMap throws if the same step object appears in two rows.
        Map<ActionTestStep, Map<Long, RawValue>> actionStepCustomFields = batches.stream()
                .flatMap(b -> b.getEntities().stream())
                .filter(data -> !data.getCustomFields().isEmpty())
                .collect(Collectors.toMap(ActionStepImportData::getActionTestStep, ActionStepImportData::getCustomFields));
        this.customFieldValueService.createAllCustomFieldValues(testSteps, project, actionStepCustomFields, null);
    }

    private List<Batch<ActionTestStep>> batchActionStepsAddition(List<Batch<ActionStepImportData>> batches, Map<Long, TestCase> testCaseById) {
        List<Batch<ActionTestStep>> addedStepsBatches = new ArrayList<>();
        for (Batch<ActionStepImportData> batch : batches) {
            List<ActionStepImportData> steps = batch.getEntities();
            // Sorts the batch's own list in place, with null indexes last. Indexes [2, null, 0]
            // become [0, 2, null].
            steps.sort(Comparator.comparing(ActionStepImportData::getIndex, Comparator.nullsLast(Comparator.naturalOrder())));

            // The test case comes from the map loaded above, keyed by the batch target id.
            TestCase testCase = testCaseById.get(batch.getTargetId());
            Batch<ActionTestStep> actionTestStepBatch = new Batch<>(testCase.getId());
            for (ActionStepImportData importData : steps) {
                ActionTestStep step = importData.getActionTestStep();
                Integer index = importData.getIndex();

                // The bound uses the current size, which grows with each insert. With steps A B C,
                // new X at 0 and Y at 2 give X A B C, then X A Y B C, so Y lands at its requested
                // position; a null or too-large index appends.
                if (index == null || index < 0 || index >= testCase.getSteps().size()) {
                    testCase.addStep(step); // add to the end
                } else {
                    testCase.addStep(index, step);
                }
                // Each step is persisted after it is placed in its test case, then recorded for
                // parameter creation.
                this.testStepDao.persist(step);
                actionTestStepBatch.addEntity(step);
            }
            addedStepsBatches.add(actionTestStepBatch);
        }
        return addedStepsBatches;
    }

    @Override
    @BatchPreventConcurrent(entityType = TestCase.class)
    public void addImportCallSteps(Project project, @Ids List<Long> callerTestCaseIds, List<Batch<CallStepImportData>> batches) {
        // New call steps are created for each row. The called test cases that gained a caller have
        // their importance re-evaluated before the parameters are applied.
        LoadedCallStepTestCases loaded = loadCallerAndCalledTestCases(callerTestCaseIds, batches);
        Set<TestCase> calledTestCasesWithNewCallStep = batchCallStepsAddition(batches, loaded.callerTestCases(), loaded.calledTestCases());
        this.testCaseImportanceManagerService.changeImportanceIfCallStepAddedToTestCases(calledTestCasesWithNewCallStep);

        // false: the steps are new, so no orphan dataset parameter values are looked for.
        applyImportCallStepParameters(batches, false);
        this.entityManager.flush();
        this.entityManager.clear();
    }

    @Override
    public void updateImportCallSteps(Project project, List<Long> callerTestCaseIds, List<Batch<CallStepImportData>> batches) {
        // Unlike insertion, this path reuses the call step already at each index and only points
        // it at the new called test case; importance is not recalculated.
        LoadedCallStepTestCases loaded = loadCallerAndCalledTestCases(callerTestCaseIds, batches);
        for (Batch<CallStepImportData> batch : batches) {
            TestCase caller = loaded.callerTestCases().get(batch.getTargetId());
            for (CallStepImportData callStepData : batch.getEntities()) {
                bindCalledTestCase(caller, loaded.calledTestCases(), callStepData);
            }
        }
        // true: rebinding can leave dataset parameter values that no longer match, so orphans are
        // deleted before the cascade.
        applyImportCallStepParameters(batches, true);
        this.entityManager.flush();
        this.entityManager.clear();
    }

    private LoadedCallStepTestCases loadCallerAndCalledTestCases(List<Long> callerTestCaseIds, List<Batch<CallStepImportData>> batches) {
        Map<Long, TestCase> callerTestCases = this.testCaseLoader
                .load(callerTestCaseIds, EnumSet.of(TestCaseLoader.Options.FETCH_STEPS))
                .stream()
                .collect(Collectors.toMap(TestCaseLibraryNode::getId, Function.identity()));
        // Called ids are gathered across all batches so every callee loads in one query. Datasets
        // are fetched because dataset names are later matched against them.
        Set<Long> allCalledIds = batches.stream()
                .flatMap(b -> b.getEntities().stream())
                .map(CallStepImportData::getCalledTestCaseId)
                .collect(Collectors.toSet());
        Map<Long, TestCase> calledTestCases = this.testCaseLoader
                .load(allCalledIds, EnumSet.of(TestCaseLoader.Options.FETCH_STEPS, TestCaseLoader.Options.FETCH_DATASETS))
                .stream()
                .collect(Collectors.toMap(TestCaseLibraryNode::getId, Function.identity()));
        return new LoadedCallStepTestCases(callerTestCases, calledTestCases);
    }

    /**
     * Does nothing for an invalid reference, or when the step at that position is not a call step.
     * In that case the row is not given a step here, and parameter handling skips any row without
     * one.
     */
    private static void bindCalledTestCase(TestCase caller, Map<Long, TestCase> calledTestCases, CallStepImportData callStepData) {
        TestCase called = calledTestCases.get(callStepData.getCalledTestCaseId());
        Integer index = callStepData.getIndex();
        if (isInvalidStepReference(caller, called, index)) {
            return;
        }
        if (caller.getSteps().get(index) instanceof CallTestStep callStep) {
            callStep.setCalledTestCase(called);
            callStepData.setCallTestStep(callStep);
        }
    }

    private static boolean isInvalidStepReference(TestCase caller, TestCase called, Integer index) {
        // A null index counts as invalid here, whereas in insertion it means append.
        return caller == null || called == null || index == null || index < 0 || index >= caller.getSteps().size();
    }

    /**
     * Collects the ids of callers whose steps use CALLED_DATASET or NOTHING; DELEGATE steps do not
     * add their caller.
     */
    private void applyImportCallStepParameters(List<Batch<CallStepImportData>> batches, boolean deleteOrphans) {
        Set<Long> callersToCascade = new HashSet<>();
        for (Batch<CallStepImportData> batch : batches) {
            for (CallStepImportData callStepData : batch.getEntities()) {
                CallTestStep callStep = callStepData.getCallTestStep();
                if (callStep == null) {
                    continue;
                }
                // Must run before the switch, since it may set the row's dataset or downgrade
                // CALLED_DATASET to NOTHING.
                verifyCalledDatasetMode(callStepData);
                switch (callStepData.getParameterMode()) {
                    case DELEGATE -> {
                        callStep.setCalledDataset(null);
                        callStep.setDelegateParameterValues(true);
                    }
                    case CALLED_DATASET -> {
                        callStep.setCalledDataset(callStepData.getDataset());
                        callStep.setDelegateParameterValues(false);
                        callersToCascade.add(batch.getTargetId());
                    }
                    case NOTHING -> {
                        callStep.setCalledDataset(null);
                        callStep.setDelegateParameterValues(false);
                        callersToCascade.add(batch.getTargetId());
                    }
                    // Any mode other than the three above stops the whole import with an
                    // exception.
                    default -> throw new IllegalArgumentException(
                            "ParameterAssignationMode '" + callStepData.getParameterMode() + "' is not handled here, please find a dev and make him do the job"
                    );
                }
            }
        }
        if (deleteOrphans) {
            deleteOrphanDatasetParamValues(callersToCascade);
        }
        // Cascading runs for the collected callers after any orphan values have been removed.
        this.datasetModificationService.cascadeDatasetsUpdate(callersToCascade);
    }

    /**
     * The DAO finds orphan ids for the given callers; the entities are then loaded and deleted. An
     * empty result returns early without the second query.
     */
    private void deleteOrphanDatasetParamValues(Set<Long> callerIds) {
        List<Long> orphanDatasetParamValueIds = this.customDatasetParamValueDao.findOrphanDatasetParamValuesByTestCaseCallerIds(callerIds);
        if (orphanDatasetParamValueIds.isEmpty()) {
            return;
        }
        this.datasetParamValueDao.deleteAll(this.datasetParamValueDao.findAllById(orphanDatasetParamValueIds));
    }

    /**
     * Only CALLED_DATASET rows with a non-blank dataset name are checked, against the datasets of
     * the step's called test case. With name DS1, an exact-case match sets that dataset on the
     * row; no match turns the mode into NOTHING. A blank name leaves the mode and any preset
     * dataset unchanged.
     */
    private static void verifyCalledDatasetMode(CallStepImportData callStepData) {
        if (!ParameterAssignationMode.CALLED_DATASET.equals(callStepData.getParameterMode())) {
            return;
        }
        TestCase called = callStepData.getCallTestStep().getCalledTestCase();
        String datasetName = callStepData.getCalledDatasetName();
        if (StringUtils.isBlank(datasetName)) {
            return;
        }
        Dataset dataset = called.getDatasets().stream()
                .filter(ds -> ds.getName().equals(datasetName))
                .findFirst()
                .orElse(null);
        if (dataset != null) {
            callStepData.setDataset(dataset);
        } else {
            callStepData.setParameterMode(ParameterAssignationMode.NOTHING);
        }
    }

    private Set<TestCase> batchCallStepsAddition(List<Batch<CallStepImportData>> batches, Map<Long, TestCase> callerTestCases, Map<Long, TestCase> calledTestCases) {
        Set<TestCase> calledTestCasesWithNewCallStep = new HashSet<>();
        for (Batch<CallStepImportData> batch : batches) {
            TestCase callerTestCase = callerTestCases.get(batch.getTargetId());
            List<CallStepImportData> callSteps = batch.getEntities();
            // Sorted in place by index with nulls last, so ascending inserts keep the requested
            // positions, as in the action-step path.
            callSteps.sort(Comparator.comparing(CallStepImportData::getIndex, Comparator.nullsLast(Comparator.naturalOrder())));

            for (CallStepImportData callStepData : callSteps) {
                TestCase calledTestCase = calledTestCases.get(callStepData.getCalledTestCaseId());
                Integer index = callStepData.getIndex();

                // The new step is linked to both callee and caller, then persisted before being
                // placed in the caller's step list.
                CallTestStep callTestStep = new CallTestStep();
                callTestStep.setCalledTestCase(calledTestCase);
                callTestStep.setTestCase(callerTestCase);

                this.testStepDao.persist(callTestStep);

                if (index == null || index < 0 || index >= callerTestCase.getSteps().size()) {
                    callerTestCase.addStep(callTestStep);
                } else {
                    callerTestCase.addStep(index, callTestStep);
                }
                // Stored on the row so the later parameter pass can find the created step.
                callStepData.setCallTestStep(callTestStep);

                // The set gathers every called test case that received a new call step; HashSet
                // equality merges repeats.
                calledTestCasesWithNewCallStep.add(calledTestCase);
            }
        }
        return calledTestCasesWithNewCallStep;
    }

    /**
     * Holds the two maps from one load: caller test cases by id and called test cases by id.
     */
    private record LoadedCallStepTestCases(Map<Long, TestCase> callerTestCases, Map<Long, TestCase> calledTestCases) {
    }
}
