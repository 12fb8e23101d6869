package org.bravibex.tm.plugin.report.legacybooks.testcases.query;

import static java.util.stream.Collectors.groupingBy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.CufBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.Dataset;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.DatasetParamValue;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.LinkedRequirementsBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.NodeBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.Parameter;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseStepsBean;

/**
 * Puts the rows of the finder together into the tree of the book: root items, their folders and test cases, and
 * what belongs to each test case. The finder's concatenations end each element with {@code =Sep=}, elements being
 * joined by commas ({@code A=Sep=,B=Sep=}).
 */
class TestCasesTreeFormatter {

    /**
     * elements() strips this from the end of each concatenation, then splits on it followed by a
     * comma.
     */
    private static final String ELEMENT_END = TestCasesTreeQueryFinder.SEPARATOR;

    /**
     * Binds the custom field values to their test cases and action steps, and the steps, in order, to their test
     * cases.
     */
    void bindCuf(List<TestCaseStepsBean> steps, List<TestCaseBean> testCases,
                 Map<String, Collection<CufBean>> testCaseCufMap, Map<String, Collection<CufBean>> stepCufMap) {
        Map<Long, List<CufBean>> testCaseCufs = byEntity(testCaseCufMap);
        Map<Long, List<CufBean>> stepCufs = byEntity(stepCufMap);
        // Only action steps ("S") get custom fields. A step with no values gets a fresh empty
        // list.
        steps.stream().filter(step -> "S".equals(step.getType()))
            .forEach(step -> step.setCufs(stepCufs.getOrDefault(step.getId(), new ArrayList<>())));
        // groupingBy keeps input order within each list, so a test case's steps stay in the order
        // given. Every step needs a non-null test case id.
        Map<Long, List<TestCaseStepsBean>> stepsByTestCase = group(steps, TestCaseStepsBean::getTestCaseId);
        for (TestCaseBean testCase : testCases) {
            // A test case with no rows gets its own empty list rather than null.
            testCase.setCufs(testCaseCufs.getOrDefault(testCase.getId(), new ArrayList<>()));
            testCase.setSteps(stepsByTestCase.getOrDefault(testCase.getId(), new ArrayList<>()));
        }
    }

    /**
     * Binds their linked requirements, parameters and datasets (with their values) to the test cases, and the folders
     * and test cases, in the finder's order, to the root item they lie under.
     */
    void bindAll(List<LinkedRequirementsBean> linkedRequirements, List<TestCaseBean> testCases,
                 List<Parameter> parameters, List<Dataset> datasets, List<DatasetParamValue> datasetParamValues,
                 Collection<NodeBean> nodes) {
        Map<Long, List<DatasetParamValue>> valuesByDataset = group(datasetParamValues, DatasetParamValue::getDatasetId);
        // A dataset with no values gets an empty list.
        datasets.forEach(dataset -> dataset.setParamValues(valuesByDataset.getOrDefault(dataset.getId(), new ArrayList<>())));
        Map<Long, List<LinkedRequirementsBean>> requirementsByTestCase = group(linkedRequirements, LinkedRequirementsBean::getTestCaseId);
        Map<Long, List<Parameter>> parametersByTestCase = group(parameters, Parameter::getTestCaseId);
        Map<Long, List<Dataset>> datasetsByTestCase = group(datasets, Dataset::getTestCaseId);
        for (TestCaseBean testCase : testCases) {
            testCase.setLinkedRequirements(requirementsByTestCase.getOrDefault(testCase.getId(), new ArrayList<>()));
            testCase.setParameters(parametersByTestCase.getOrDefault(testCase.getId(), new ArrayList<>()));
            testCase.setDatasets(datasetsByTestCase.getOrDefault(testCase.getId(), new ArrayList<>()));
            // Rewrites the chain in place, e.g. "Root=Sep=,Folder=Sep=,Case=Sep=" becomes "Root >
            // Folder > Case". A second call would cut characters off the joined path, so run this
            // once per test case.
            testCase.setChain(String.join(" > ", elements(testCase.getChain())));
        }
        // The root item is the first id in nodeIds, which must parse as a Long. Folders and test
        // cases keep the finder's order under each root.
        Map<Long, List<TestCaseBean>> testCasesByRoot = group(testCases, testCase -> Long.valueOf(elements(testCase.getNodeIds()).getFirst()));
        // A node with no test cases gets an empty list.
        nodes.forEach(node -> node.setTestCases(testCasesByRoot.getOrDefault(node.getItemId(), new ArrayList<>())));
    }

    /**
     * @return the values of tag fields as their tags, comma-separated
     */
    List<CufBean> toTagCufBean(List<CufBean> tagCufs) {
        // Mutates the given beans and returns the same list, e.g. "red=Sep=,blue=Sep=" becomes
        // "red, blue".
        tagCufs.forEach(cuf -> cuf.setValue(String.join(", ", elements(cuf.getValue()))));
        return tagCufs;
    }

    /**
     * Drops the final separator, then splits on the separator plus a comma, so "A=Sep=,B=Sep="
     * gives [A, B]. split takes a regex, so the separator must hold no regex metacharacters. A
     * null input throws NullPointerException, and one shorter than the separator throws
     * StringIndexOutOfBoundsException. The returned list is immutable.
     */
    private static List<String> elements(String concatenation) {
        return List.of(concatenation.substring(0, concatenation.length() - ELEMENT_END.length()).split(ELEMENT_END + ","));
    }

    /**
     * The map's keys are ignored; values of every kind are merged per entity id.
     */
    private static Map<Long, List<CufBean>> byEntity(Map<String, Collection<CufBean>> cufMap) {
        return group(cufMap.values().stream().flatMap(Collection::stream).toList(), CufBean::getEntityId);
    }

    /**
     * Returns a map of lists that keep input order. A null key makes groupingBy throw
     * NullPointerException.
     */
    private static <T> Map<Long, List<T>> group(Collection<T> rows, Function<T, Long> key) {
        return rows.stream().collect(groupingBy(key));
    }
}
