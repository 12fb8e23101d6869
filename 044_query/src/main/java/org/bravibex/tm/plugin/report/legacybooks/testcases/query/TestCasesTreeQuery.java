/*
 * Builds the data for a report that prints test cases as a tree, from report criteria chosen by
 * the user. executeQuery works out the selection mode (tag, milestone, tree or, by default,
 * project), then fetches the tree nodes and the matching test case ids, both limited to projects
 * the current user can read. When there are ids, it loads the test cases, requirements,
 * parameters, steps and custom fields that the report options switch on. It hands them to
 * TestCasesTreeFormatter, which binds them into the node beans. The result map always receives the
 * nodes under "data", plus a milestone label in milestone mode.
 */
package org.bravibex.tm.plugin.report.legacybooks.testcases.query;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.report.query.ReportQuery;
import org.bravibex.tm.api.utils.CurrentUserHelper;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.CufBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.Dataset;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.DatasetParamValue;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.LinkedRequirementsBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.NodeBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.Parameter;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseStepsBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.foundation.CriteriaEntry;
import org.bravibex.tm.plugin.report.legacybooks.testcases.foundation.CufType;
import org.bravibex.tm.plugin.report.legacybooks.testcases.foundation.EntityType;
import org.bravibex.tm.plugin.report.legacybooks.testcases.foundation.ReportOptions;

@Component
public class TestCasesTreeQuery implements ReportQuery {

    /**
     * Key under which executeQuery stores the label of the first selected milestone.
     */
    private static final String MILESTONE_LABEL = "milestoneLabel";
    /**
     * Selection-mode values compared against the selection criterion in getTestCaseIds,
     * getNodeBean and isMilestonePicker; any other mode falls through to project selection.
     */
    private static final String TREE_PICKER = "TREE_PICKER";
    private static final String MILESTONE_PICKER = "MILESTONE_PICKER";
    private static final String TAG_PICKER = "TAG_PICKER";
    private static final String DATA = "data";

    /**
     * Source of every database read; stays null if the no-argument constructor is used.
     */
    private TestCasesTreeQueryFinder queryFinder;

    /**
     * Groups the three parameter lists so getParameterData can return them together; all three are
     * empty when parameters are not printed.
     */
    private record ParameterData(List<Parameter> parameters, List<Dataset> datasets,
                                 List<DatasetParamValue> datasetParamValuesData) {
    }

    private final TestCasesTreeFormatter formatter = new TestCasesTreeFormatter();

    /**
     * Must be set through setCurrentUserHelper before executeQuery, since both id and node lookups
     * ask it for readable project ids.
     */
    private CurrentUserHelper currentUserHelper;

    @Inject
    public TestCasesTreeQuery(TestCasesTreeQueryFinder queryFinder) {
        this.queryFinder = queryFinder;
    }

    public TestCasesTreeQuery() {
    }

    public void setCurrentUserHelper(CurrentUserHelper currentUserHelper) {
        this.currentUserHelper = currentUserHelper;
    }

    @Override
    public void executeQuery(Map<String, Criteria> criteriaMap, Map<String, Object> result) {

        Map<String, Boolean> optionsMap = getOptionsMap(criteriaMap);

        Collection<NodeBean> nodesBeans = getNodeBean(criteriaMap);
        Collection<Long> tcIds = getTestCaseIds(criteriaMap);

        if (!tcIds.isEmpty()) {
            List<TestCaseBean> testCaseBeans = getTestCaseBeans(tcIds, optionsMap);

            List<LinkedRequirementsBean> linkedRequirementsBeans = getLinkedRequirementsBeans(optionsMap, tcIds);

            ParameterData parameterData = getParameterData(optionsMap, tcIds);

            // Filled as a side effect by getTestCaseStepsBeans; it stays without keys when steps
            // are not printed.
            Map<String, Collection<CufBean>> stepCufMap = new HashMap<>();
            List<TestCaseStepsBean> testCaseStepsBeans = getTestCaseStepsBeans(optionsMap, tcIds, stepCufMap);

            Map<String, Collection<CufBean>> testCaseCufMap = getTestCaseCufMap(tcIds);

            // Custom fields are bound before bindAll, which then attaches the test cases,
            // requirements and parameters to the nodes.
            formatter.bindCuf(testCaseStepsBeans, testCaseBeans, testCaseCufMap, stepCufMap);
            formatter.bindAll(linkedRequirementsBeans, testCaseBeans, parameterData.parameters(), parameterData.datasets(), parameterData.datasetParamValuesData(), nodesBeans);

        }

        result.put(DATA, nodesBeans);

        // The milestone label comes from the first selected milestone only; the finder result's
        // first element is taken as the label string. Milestone ids arrive as strings, as in getTestCaseIds.
        if (isMilestonePicker(criteriaMap)) {
            List<String> milestoneIds = (List<String>) criteriaMap.get(CriteriaEntry.MILESTONES.getValue()).getValue();
            // Milestone ids arrive as strings, so the first one is parsed here; a missing or empty
            // milestone list would fail at getFirst.
            String milestoneLabel = queryFinder.getMilestoneLabel(Integer.valueOf(milestoneIds.getFirst())).getFirst();
            result.put(MILESTONE_LABEL, milestoneLabel);
        }
    }

    /**
     * Every option starts at false, so the later optionsMap.get calls never unbox a null for these
     * five keys. Each selected option string is then set to true. For example, if only the
     * print-steps value is selected, that key becomes true and the other four stay false. A
     * selected string that matches none of the five is added as an extra true key.
     */
    private static Map<String, Boolean> getOptionsMap(Map<String, Criteria> criteriaMap) {
        Map<String, Boolean> optionsMap = new HashMap<>();
        Criteria options = criteriaMap.get(CriteriaEntry.REPORT_OPTIONS.getValue());
        optionsMap.put(ReportOptions.PRINT_STEPS.getValue(), false);
        optionsMap.put(ReportOptions.PRINT_LINKED_REQUIREMENTS.getValue(), false);
        optionsMap.put(ReportOptions.PRINT_CALL_STEPS.getValue(), false);
        optionsMap.put(ReportOptions.PRINT_PARAMETERS.getValue(), false);
        optionsMap.put(ReportOptions.PRINT_STEP_CUFS.getValue(), false);
        Collection<String> selectedOptions = (Collection<String>) options.getValue();
        for (String option : selectedOptions) {
            optionsMap.put(option, true);
        }
        return optionsMap;
    }

    private List<TestCaseStepsBean> getTestCaseStepsBeans(Map<String, Boolean> optionsMap, Collection<Long> tcIds, Map<String, Collection<CufBean>> stepCufMap) {
        List<TestCaseStepsBean> testCaseStepsBeans = new ArrayList<>();
        // Call steps are expanded only when both print-steps and print-call-steps are on;
        // otherwise call steps stay in the list unexpanded.
        if (optionsMap.get(ReportOptions.PRINT_STEPS.getValue())) {
            testCaseStepsBeans = queryFinder.getTestCaseStepsData(tcIds);
            if (optionsMap.get(ReportOptions.PRINT_CALL_STEPS.getValue())) {
                List<TestCaseStepsBean> caseStepsBeans = new ArrayList<>();
                addCalledSteps(testCaseStepsBeans, caseStepsBeans);
                testCaseStepsBeans = caseStepsBeans;
            }
            // Step ids are gathered after expansion, so custom fields are fetched for the steps
            // that are actually printed, including those pulled in from called test cases.
            List<Long> stepIds = new ArrayList<>();
            for (TestCaseStepsBean steps : testCaseStepsBeans) {
                stepIds.add(steps.getId());
            }
            setStepCufMap(stepIds, optionsMap, stepCufMap);
            return testCaseStepsBeans;
        }
        return testCaseStepsBeans;
    }

    /**
     * Test case custom fields are fetched in all four kinds whatever the options say. Tag fields
     * pass through the formatter's toTagCufBean before being stored.
     */
    private Map<String, Collection<CufBean>> getTestCaseCufMap(Collection<Long> tcIds) {
        Map<String, Collection<CufBean>> testCaseCufMap = new HashMap<>();
        List<CufBean> testCaseCuf = queryFinder.getCufData(EntityType.TEST_CASE.name(), tcIds);
        testCaseCufMap.put(CufType.CUFS.getValue(), testCaseCuf);
        List<CufBean> testCaseNumCuf = queryFinder.getNumCufData(EntityType.TEST_CASE.name(), tcIds);
        testCaseCufMap.put(CufType.NUM_CUFS.getValue(), testCaseNumCuf);
        List<CufBean> testCaseTagCuf = queryFinder.getTagCufData(EntityType.TEST_CASE.name(), tcIds);
        testCaseTagCuf = formatter.toTagCufBean(testCaseTagCuf);
        testCaseCufMap.put(CufType.TAG_CUFS.getValue(), testCaseTagCuf);
        List<CufBean> testCaseRtfCuf = queryFinder.getRtfCufData(EntityType.TEST_CASE.name(), tcIds);
        testCaseCufMap.put(CufType.RTF_CUFS.getValue(), testCaseRtfCuf);
        return testCaseCufMap;
    }

    /**
     * All four keys are always written, with empty lists when there are no step ids or step custom
     * fields are not requested. This gives the formatter the same key set in every case.
     */
    private void setStepCufMap(List<Long> stepIds, Map<String, Boolean> optionsMap, Map<String, Collection<CufBean>> stepCufMap) {
        List<CufBean> stepCuf = new ArrayList<>();
        List<CufBean> stepNumCuf = new ArrayList<>();
        List<CufBean> stepTagCuf = new ArrayList<>();
        List<CufBean> stepRtfCuf = new ArrayList<>();
        if (!stepIds.isEmpty() && optionsMap.get(ReportOptions.PRINT_STEP_CUFS.getValue())) {
            stepCuf = queryFinder.getCufData(EntityType.TEST_STEP.name(), stepIds);
            stepNumCuf = queryFinder.getNumCufData(EntityType.TEST_STEP.name(), stepIds);
            stepTagCuf = queryFinder.getTagCufData(EntityType.TEST_STEP.name(), stepIds);
            stepTagCuf = formatter.toTagCufBean(stepTagCuf);
            stepRtfCuf = queryFinder.getRtfCufData(EntityType.TEST_STEP.name(), stepIds);
        }
        stepCufMap.put(CufType.CUFS.getValue(), stepCuf);
        stepCufMap.put(CufType.NUM_CUFS.getValue(), stepNumCuf);
        stepCufMap.put(CufType.TAG_CUFS.getValue(), stepTagCuf);
        stepCufMap.put(CufType.RTF_CUFS.getValue(), stepRtfCuf);
    }

    /**
     * The three queries run only when parameters are printed, each for the same test case ids.
     */
    private ParameterData getParameterData(Map<String, Boolean> optionsMap, Collection<Long> tcIds) {
        List<Parameter> parameters = new ArrayList<>();
        List<Dataset> datasets = new ArrayList<>();
        List<DatasetParamValue> datasetParamValuesData = new ArrayList<>();
        if (optionsMap.get(ReportOptions.PRINT_PARAMETERS.getValue())) {
            parameters = queryFinder.getParametersData(tcIds);
            datasets = queryFinder.getDataSetData(tcIds);
            datasetParamValuesData = queryFinder.getDataSetParamValueData(tcIds);
        }
        return new ParameterData(parameters, datasets, datasetParamValuesData);
    }

    /**
     * Returns an empty list unless linked requirements are requested.
     */
    private List<LinkedRequirementsBean> getLinkedRequirementsBeans(Map<String, Boolean> optionsMap, Collection<Long> tcIds) {
        List<LinkedRequirementsBean> linkedRequirementsBeans = new ArrayList<>();
        if (optionsMap.get(ReportOptions.PRINT_LINKED_REQUIREMENTS.getValue())) {
            linkedRequirementsBeans = queryFinder.getLinkedReqData(tcIds);
        }
        return linkedRequirementsBeans;
    }

    private List<TestCaseBean> getTestCaseBeans(Collection<Long> tcIds, Map<String, Boolean> optionsMap) {
        List<TestCaseBean> testCaseBeans = queryFinder.getTestCasesData(tcIds);
        // The print-steps flag is copied onto each test case bean so the bean knows whether its
        // steps are printed.
        boolean printSteps = optionsMap.get(ReportOptions.PRINT_STEPS.getValue());
        testCaseBeans.forEach(testCase -> testCase.setPrintSteps(printSteps));
        return testCaseBeans;
    }

    // Call steps ("C") are replaced, recursively, by the steps of the called test case
    private void addCalledSteps(Collection<TestCaseStepsBean> stepsBeans, Collection<TestCaseStepsBean> allSteps) {
        for (TestCaseStepsBean testCaseStepsBean : stepsBeans) {
            if ("C".equals(testCaseStepsBean.getType())) {
                Long id = testCaseStepsBean.getId();
                List<TestCaseStepsBean> callStepBean = queryFinder.getTestCaseStepsByCallStepsData(id);
                callStepBean.forEach(callStep -> callStep.setTestCaseId(testCaseStepsBean.getTestCaseId()));
                addCalledSteps(callStepBean, allSteps);
            } else {
                allSteps.add(testCaseStepsBean);
            }
        }
    }


    /**
     * Each branch hands the finder the readable project ids so only ids from those projects come
     * back. Milestone and tree ids arrive as strings and are parsed to Long first.
     */
    private List<Long> getTestCaseIds(Map<String, Criteria> criteriaMap) {
        Criteria selectionMode = criteriaMap.get(CriteriaEntry.TEST_CASES_SELECTION_MODE.getValue());
        List<Long> readableProjectIds = currentUserHelper.findReadableProjectIds();

        return switch (selectionMode.getValue().toString()) {
            case TAG_PICKER -> {
                Collection<String> tags = (Collection<String>) criteriaMap.get(CriteriaEntry.TAGS.getValue()).getValue();
                yield queryFinder.findIdsByTags(tags, readableProjectIds);
            }
            case MILESTONE_PICKER -> {
                Collection<String> milestones = (Collection<String>) criteriaMap.get(CriteriaEntry.MILESTONES.getValue()).getValue();
                List<Long> milestoneIds = milestones.stream().map(Long::parseLong).toList();
                yield queryFinder.findIdsByMilestone(milestoneIds, readableProjectIds);
            }
            case TREE_PICKER -> {
                Criteria idsCrit = criteriaMap.get(CriteriaEntry.TEST_CASE_IDS.getValue());
                Collection<String> testCaseIdsAsString = addNodesIds(idsCrit);
                List<Long> testCaseIds = testCaseIdsAsString.stream().map(Long::parseLong).toList();
                yield queryFinder.findIdsBySelection(testCaseIds, readableProjectIds);
            }
            default -> {
                // Project mode: the readable ids are intersected in place with the requested ones.
                // For example, readable [1, 2, 3] and requested ["2", "5"] leave [2]. A blank
                // string value yields no ids without querying.
                Criteria idsCrit = criteriaMap.get(CriteriaEntry.PROJECT_IDS.getValue());
                if (!idsCrit.getValue().toString().trim().isEmpty()) {
                    List<Long> projectIds = ((Collection<String>) idsCrit.getValue()).stream().map(Long::valueOf).toList();
                    readableProjectIds.retainAll(projectIds);
                    yield queryFinder.findIdsByProject(readableProjectIds);
                } else yield Collections.emptyList();
            }
        };
    }


    /**
     * Mirrors getTestCaseIds branch for branch but returns the tree nodes instead of ids. Readable
     * project ids are fetched again here, so the in-place intersection in one method does not
     * affect the other.
     */
    private List<NodeBean> getNodeBean(Map<String, Criteria> criteriaMap) {
        Criteria selectionMode = criteriaMap.get(CriteriaEntry.TEST_CASES_SELECTION_MODE.getValue());
        List<Long> readableProjectIds = currentUserHelper.findReadableProjectIds();

        return switch (selectionMode.getValue().toString()) {
            case TAG_PICKER -> {
                Collection<String> tags = (Collection<String>) criteriaMap.get(CriteriaEntry.TAGS.getValue()).getValue();
                yield queryFinder.getNodesTags(tags, readableProjectIds);
            }
            case MILESTONE_PICKER -> {
                Collection<String> milestoneIds = (Collection<String>) criteriaMap.get(CriteriaEntry.MILESTONES.getValue()).getValue();
                // Unlike getTestCaseIds, milestone ids are passed on as strings here.
                yield queryFinder.getNodesByMilestones(milestoneIds, readableProjectIds);
            }
            case TREE_PICKER -> {
                Criteria idsCrit = criteriaMap.get(CriteriaEntry.TEST_CASE_IDS.getValue());
                Collection<String> testCaseIds = addNodesIds(idsCrit);
                List<Long> testCaseIdList = testCaseIds.stream().map(Long::parseLong).toList();
                yield queryFinder.getNodesByTestCasesIds(testCaseIdList, readableProjectIds);
            }
            default -> {
                Criteria idsCrit = criteriaMap.get(CriteriaEntry.PROJECT_IDS.getValue());
                if (!idsCrit.getValue().toString().trim().isEmpty()) {
                    List<Long> projectIds = ((List<String>) idsCrit.getValue()).stream().map(Long::valueOf).toList();
                    readableProjectIds.retainAll(projectIds);
                    yield queryFinder.getNodesByProjectIds(readableProjectIds);
                } else yield Collections.emptyList();
            }
        };
    }

    /**
     * Reads the criterion as a map and keeps only its values, with duplicates removed. For
     * example, {a=12, b=12, c=7} gives {12, 7}. A null criterion or an empty map gives an empty
     * list.
     */
    private Collection addNodesIds(Criteria idsCrit) {
        if (idsCrit != null) {
            Collection<?> ids = ((Map<String, String>) idsCrit.getValue()).values();
            if (!ids.isEmpty()) return new HashSet<>(ids);
            else return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * Uses equals on the raw value rather than toString, so milestone mode is recognised here only
     * when the value is the String itself.
     */
    private boolean isMilestonePicker(Map<String, Criteria> criteriaMap) {
        Criteria selectionMode = criteriaMap.get(CriteriaEntry.TEST_CASES_SELECTION_MODE.getValue());
        return MILESTONE_PICKER.equals(selectionMode.getValue());
    }
}
