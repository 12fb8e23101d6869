package org.bravibex.tm.service.testautomation.assistance.scoring;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Scores batches of test cases as automation candidates, each batch in its own transaction. */
public interface TestCandidateScoringProcessor {

	/**
	 * Called once per batch; batches of one analysis share its context, so its processed count
	 * adds up across them.
	 */
	void processTestCaseBatch(ProjectTestCasesExecutionsData executionData, AnalysisContext analysisContext);

	/** Min, max and range of the execution counts of the test cases run at least 4 times. */
	ExecutionStatistics calculateExecutionStatistics(List<Long> testCasesIds, Map<Long, Integer> executionCounts);

	/** A batch of test cases with their execution counts, and the statistics of their whole project. */
	record ProjectTestCasesExecutionsData(List<Long> testCaseIds, Map<Long, Integer> executionCounts,
			Map<Long, Integer> successCountInLastExecutions, ExecutionStatistics globalStats) {
	}

	/**
	 * The range is max minus min: counts 4, 7 and 12 give 4, 12 and 8.
	 */
	record ExecutionStatistics(int minExecutionCount, int maxExecutionCount, int execCountRange) {
	}

	/** The analysis a batch belongs to; the processed count is shared by its batches. */
	record AnalysisContext(Long analysisId, String evaluatedBy, int totalTestCases, AtomicInteger globalProcessedCount) {
	}
}
