/*
 * Turns the rows of a test-case query into TestCase beans for a report. getTestCases picks the
 * query from the context and runs it, then convertResultToTestCaseBean fills each bean column by
 * column and attaches custom fields, steps and requirements grouped by project. The shared
 * QueryContext supplies queries, options and the paragraph counter, and remembers the folder ids
 * already emitted so that a repeated folder is written once.
 */
package org.bravibex.tm.plugin.report.testcases.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.Resource;
import org.bravibex.tm.internal.domain.report.testcases.beans.LinkedRequirements;
import org.bravibex.tm.internal.domain.report.testcases.beans.LinkedRequirementsProject;
import org.bravibex.tm.internal.domain.report.testcases.beans.TestCase;
import org.bravibex.tm.internal.domain.report.testcases.beans.TestCaseSteps;
import org.bravibex.tm.plugin.report.foundation.QueryContext;
import org.bravibex.tm.plugin.report.processing.AbstractItemProcess;

public class TestCasesProcess extends AbstractItemProcess {

        /**
         * Every chain column is expected to end with this marker; its length is cut from the end
         * after the separators are replaced, so a value shorter than five characters would make
         * substring throw.
         */
        private static final String END_SEPARATOR_PLACEHOLDER = "=Sep=";
        private static final String SORTING_CHAIN_SEPARATOR = " ";
        private static final String CHAIN_SEPARATOR = " > ";
        private static final String SEPARATOR_PLACEHOLDER = "=Sep=,";
	
	private TestCasesProcess() {
		// static helpers only
	}
	
	public static List<TestCase> getTestCases(QueryContext ctx, Long item_id, List<Long> milestones) {

		List<TestCase> testCaseBeans = new ArrayList<>();
		Map<String, Object> parameters = new HashMap<>();
		Resource query = null;
		// A null list means no milestone filter; otherwise the milestone query gets the list as an
		// extra parameter.
		if (milestones == null) {
			query = ctx.get("testcasesQuery");
			parameters.put("nodeId", item_id);
		} else {
			query = ctx.get("testcasesMilestonesQuery");
			parameters.put("nodeId", item_id);
			parameters.put("milestones", milestones);
		}
		
		List<Object[]> results = ctx.getRunner().executeSelect(loadQuery(query), parameters);

		convertResultToTestCaseBean(results, ctx, testCaseBeans);

		return testCaseBeans;
	}

	private static void convertResultToTestCaseBean(List<Object[]> result, QueryContext ctx,
			List<TestCase> testCaseBeans) {

		for (Object[] row : result) {
			// Column 2 is the folder flag (1 for a folder) and column 1 the node id; only folders
			// are checked against the ancestors already added, so ordinary test cases are never
			// skipped.
			boolean isFolder = (evaluateExpressionToLong(row[2]) == 1);
			Long nodeId = evaluateExpressionToLong(row[1]);
            boolean shouldProcess = !isFolder || !ctx.knowsAncestor(nodeId);
			if (shouldProcess) {

				TestCase testcase = new TestCase();
				// Example: "Root=Sep=,Sub=Sep=" becomes "Root > Sub=Sep=" and, once the last five
				// characters go, "Root > Sub".
				String chain = evaluateExpressionToString(row[0]).replaceAll(SEPARATOR_PLACEHOLDER, CHAIN_SEPARATOR);
		        testcase.setChain(chain.substring(0, chain.length() - END_SEPARATOR_PLACEHOLDER.length()));
				testcase.setId(evaluateExpressionToLong(row[1]));
				testcase.setFolder(evaluateExpressionToLong(row[2]));
				testcase.setName(evaluateExpressionToString(row[3]));
				testcase.setLevel(evaluateExpressionToLong(row[4]));
				testcase.setImportance(evaluateExpressionToString(row[5]));
				testcase.setNature(evaluateExpressionToString(row[6]));
				testcase.setType(evaluateExpressionToString(row[7]));
				testcase.setNatureType(evaluateExpressionToString(row[8]));
				testcase.setTypeType(evaluateExpressionToString(row[9]));
				testcase.setStatus(evaluateExpressionToString(row[10]));
				testcase.setExecutionMode(evaluateExpressionToLong(row[11]));
				testcase.setPrerequisites(evaluateExpressionToString(row[12]));
				testcase.setReference(evaluateExpressionToString(row[13]));
				testcase.setCreatedOn(evaluateExpressionToString(row[14]));
				testcase.setCreatedBy(evaluateExpressionToString(row[15]));
				testcase.setLastModifiedOn(evaluateExpressionToString(row[16]));
				testcase.setLastModifiedBy(evaluateExpressionToString(row[17]));
				testcase.setDescription(evaluateExpressionToString(row[18]));
				testcase.setAttachments(evaluateExpressionToLong(row[19]));
				// Same trimming as the chain, but the levels are joined by a single space for
				// sorting.
				String sortingChain = evaluateExpressionToString(row[20]).replaceAll(SEPARATOR_PLACEHOLDER, SORTING_CHAIN_SEPARATOR);
		        testcase.setSortingChain(sortingChain.substring(0, sortingChain.length() - END_SEPARATOR_PLACEHOLDER.length()));
				
				String milestoneLabels = evaluateExpressionToString(row[21]);
				testcase.setMilestoneNames(milestoneLabels);
				
				// A folder updates the shared paragraph level from its own level before the
				// assignment below, so the folder and every test case after it carry the new
				// paragraph.
				if (testcase.getFolder() == 1) {
					ctx.getParagraph().calculateParagraphLevel(evaluateExpressionToString(row[4]),
							ctx.getParagraphLevel());
				}
				
				testcase.setParagraph(ctx.getParagraphLevel());
				testcase.setCufs(CufsProcess.getCufs(ctx, evaluateExpressionToLong(row[1]), "TEST_CASE"));
				testcase.setRtfCufs(RtfCufsProcess.getCufs(ctx, evaluateExpressionToLong(row[1]), "TEST_CASE"));
				testcase.setTagCufs(TagCufsProcess.getCufs(ctx, evaluateExpressionToLong(row[1]), "TEST_CASE"));

				// The option is unboxed, so both printSteps and printLinkedRequirements must be
				// present as Booleans in the report options or a NullPointerException follows.
				if((Boolean) ctx.getReportOptions().get("printSteps")){
					testcase.setTcSteps(TestCaseStepsProcess.getSteps(ctx, evaluateExpressionToLong(row[1])));
					
					for (TestCaseSteps step : testcase.getTcSteps()) {
							step.setCufs(CufsProcess.getCufs(ctx, step.getId(), "TEST_STEP"));
							step.setRtfCufs(RtfCufsProcess.getCufs(ctx, step.getId(), "TEST_STEP"));
							step.setTagCufs(TagCufsProcess.getCufs(ctx, step.getId(), "TEST_STEP"));
					}					
				}

			if((Boolean) ctx.getReportOptions().get("printLinkedRequirements")){
				testcase.setLinkedRequirementsProject(processLinkedRequirementByProject(LinkedRequirementsProcess.getLinkedRequirements(ctx, evaluateExpressionToLong(row[1]))));
			}

				testCaseBeans.add(testcase);
                // Recorded after the bean is added, so a later row with the same folder id fails
                // the check above.
                ctx.addAncestor(nodeId);
        }
	  }
    }

    /**
     * Creates a LinkedRequirementsProject the first time a project name is met and adds to it
     * afterwards; the returned list follows HashMap iteration rather than input order and is empty
     * for an empty input.
     */
    private static <K> List<LinkedRequirementsProject> processLinkedRequirementByProject(List<LinkedRequirements> linkedRequirements) {
		Map<String, LinkedRequirementsProject> map = new HashMap<>();

		for (LinkedRequirements req : linkedRequirements) {
			LinkedRequirementsProject proj = map.get(req.getProjectName());
			if (proj != null) {
				proj.addLinkedRequirement(req);
			} else {
				proj = new LinkedRequirementsProject();
				proj.setProjectName(req.getProjectName());
				proj.addLinkedRequirement(req);
				map.put(proj.getProjectName(), proj);
			}
		}

		return new ArrayList<>(map.values());
	}
	
}
