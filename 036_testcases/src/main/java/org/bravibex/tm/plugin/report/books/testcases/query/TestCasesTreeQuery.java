package org.bravibex.tm.plugin.report.books.testcases.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.api.utils.AttachmentImageHelper;
import org.bravibex.tm.api.utils.CurrentUserHelper;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.NodeBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.beans.TestCaseStepsBean;
import org.bravibex.tm.plugin.report.legacybooks.testcases.foundation.CriteriaEntry;
import org.bravibex.tm.service.internal.display.dto.AttachmentDto;

/**
 * The query of the test-case book: the legacy book's selection and content (steps, custom fields, parameters, linked
 * requirements), then what the book's form adds: the folders unless {@code printFolder}, the attachments of the steps
 * ({@code printStepAttachments}) and the requirements they verify ({@code printStepLinkedRequirements}), and the
 * order of the tree ({@code testCaseSortOrder}: {@code ALPHABETICAL}, or {@code POSITIONAL} as the user arranged it).
 */
public class TestCasesTreeQuery extends org.bravibex.tm.plugin.report.legacybooks.testcases.query.TestCasesTreeQuery {

    private static final String DATA = "data";
    private static final String SORT_ORDER = "testCaseSortOrder";
    private static final String POSITIONAL = "POSITIONAL";
    private static final String PRINT_FOLDER = "printFolder";
    private static final String PRINT_STEP_ATTACHMENTS = "printStepAttachments";
    private static final String PRINT_STEP_LINKED_REQUIREMENTS = "printStepLinkedRequirements";
    /**
     * Used as the regular expression of String.split on a test case's node ids, so the comma after
     * each separator is optional.
     */
    private static final String ELEMENT_END = "=Sep=,?";

    private final TestCasesTreeQueryFinder queryFinder;

    private final AttachmentImageHelper attachmentImageHelper;

    public TestCasesTreeQuery(TestCasesTreeQueryFinder queryFinder, CurrentUserHelper currentUserHelper,
                              AttachmentImageHelper attachmentImageHelper) {
        super(queryFinder);
        setCurrentUserHelper(currentUserHelper);
        this.queryFinder = queryFinder;
        this.attachmentImageHelper = attachmentImageHelper;
    }

    @Override
    public void executeQuery(Map<String, Criteria> criteriaMap, Map<String, Object> result) {
        // The legacy query fills result under "data" first; everything below reads and changes
        // those nodes.
        super.executeQuery(criteriaMap, result);
        Collection<String> options = (Collection<String>) criteriaMap.get(CriteriaEntry.REPORT_OPTIONS.getValue()).getValue();
        Collection<NodeBean> nodes = (Collection<NodeBean>) result.get(DATA);
        List<TestCaseBean> testCases = nodes.stream().flatMap(node -> node.getTestCases().stream()).toList();
        // Only steps typed "S" get attachments and linked requirements; other steps stay as the
        // legacy query built them.
        List<TestCaseStepsBean> actionSteps = testCases.stream().flatMap(testCase -> testCase.getSteps().stream())
            .filter(step -> "S".equals(step.getType())).toList();
        List<Long> stepIds = actionSteps.stream().map(TestCaseStepsBean::getId).toList();

        // With no step ids the queries are skipped rather than sent with an empty IN.
        if (options.contains(PRINT_STEP_ATTACHMENTS) && !stepIds.isEmpty()) {
            Map<Long, Long> listIds = queryFinder.findStepAttachmentListIds(stepIds);
            Map<Long, List<AttachmentDto>> attachments = attachmentImageHelper.findAttachmentsByListIds(listIds.values());
            // Each action step is given a list, empty when nothing was found for it.
            actionSteps.forEach(step -> step.setAttachments(attachments.getOrDefault(listIds.get(step.getId()), List.of())));
        }
        if (options.contains(PRINT_STEP_LINKED_REQUIREMENTS) && !stepIds.isEmpty()) {
            var requirements = queryFinder.findStepLinkedRequirements(stepIds);
            actionSteps.forEach(step -> step.setLinkedRequirements(requirements.getOrDefault(step.getId(), List.of())));
        }
        // Sorting puts a new list under "data" but keeps the same node objects, so removing
        // folders afterwards still reaches the result. Any other sort order keeps the legacy
        // query's order.
        if (POSITIONAL.equals(criteriaMap.get(SORT_ORDER).getValue())) {
            result.put(DATA, sortByPosition(nodes, testCases));
        }
        if (!options.contains(PRINT_FOLDER)) {
            nodes.forEach(node -> node.getTestCases().removeIf(testCase -> testCase.getFolder() == 1));
        }
    }

    /**
     * Sorts the root items of each project, and the folders and test cases under them, as they stand in their
     * library and folders.
     */
    private List<NodeBean> sortByPosition(Collection<NodeBean> nodes, List<TestCaseBean> testCases) {
        // Copied because Stream.toList is unmodifiable and the path ids are added to it.
        List<Long> nodeIds = new ArrayList<>(nodes.stream().map(NodeBean::getItemId).toList());
        testCases.forEach(testCase -> nodeIds.addAll(path(testCase)));
        // One query covers the root items and every node on each path; with no ids it is skipped.
        Map<Long, Integer> positions = nodeIds.isEmpty() ? Map.of() : queryFinder.findPositions(nodeIds);
        // Compares paths node by node by position, an unknown position counting as 0. When one
        // path is a prefix of the other the shorter comes first, so a folder precedes what it
        // holds: [3, 7] before [3, 7, 2], and [3, 9] before [4, 1] when node 3 has the lower
        // position.
        Comparator<List<Long>> byPositions = (left, right) -> {
            for (int i = 0; i < Math.min(left.size(), right.size()); i++) {
                int compared = Integer.compare(positions.getOrDefault(left.get(i), 0), positions.getOrDefault(right.get(i), 0));
                if (compared != 0) {
                    return compared;
                }
            }
            return Integer.compare(left.size(), right.size());
        };
        nodes.forEach(node -> node.getTestCases().sort(Comparator.comparing(this::path, byPositions)));
        // Projects by name, then root items by their position in the library.
        return nodes.stream().sorted(Comparator.comparing(NodeBean::getProjectName)
            .thenComparing(node -> positions.getOrDefault(node.getItemId(), 0))).toList();
    }

    private List<Long> path(TestCaseBean testCase) {
        // A segment that is not a number throws NumberFormatException.
        return Arrays.stream(testCase.getNodeIds().split(ELEMENT_END)).map(Long::valueOf).toList();
    }
}
