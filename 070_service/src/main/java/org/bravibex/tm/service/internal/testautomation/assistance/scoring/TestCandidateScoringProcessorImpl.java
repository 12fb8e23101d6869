/*
 * Scores test cases as automation candidates one batch at a time, each batch in its own
 * transaction. processTestCaseBatch loads a batch's test cases and their existing suggested
 * candidates, sums a priority score from test type, importance, recent success rate and execution
 * frequency, then creates new candidates or refreshes those still SUGGESTED. Progress is shared
 * across batches through the AnalysisContext counter and stored on the TestCandidateAnalysis row,
 * which turns COMPLETED once its processed count reaches its total. A server-sent event follows
 * every saved batch. calculateExecutionStatistics produces the min, max and range that the
 * frequency score compares each count against.
 */
package org.bravibex.tm.service.internal.testautomation.assistance.scoring;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.testautomation.AnalysisStatus;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;
import org.bravibex.tm.domain.testcase.SuggestionStatus;
import org.bravibex.tm.domain.testcase.TestAutomationCandidate;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.annotation.Id;
import org.bravibex.tm.service.annotation.PreventConcurrent;
import org.bravibex.tm.service.internal.dto.testautomation.TestCandidateAnalysisDto;
import org.bravibex.tm.service.internal.repository.TestAutomationCandidateDao;
import org.bravibex.tm.service.internal.repository.TestCandidateAnalysisDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;
import org.bravibex.tm.service.internal.repository.loaders.testcase.TestCaseLoader;
import org.bravibex.tm.service.sse.ServerEventService;
import org.bravibex.tm.service.testautomation.assistance.scoring.TestCandidateScoringProcessor;

/**
 * REQUIRES_NEW on the class makes every public call run in a fresh transaction, so each batch
 * commits or rolls back on its own, apart from whatever transaction the caller holds.
 */
@Service
@Transactional(propagation = Propagation.REQUIRES_NEW)
public class TestCandidateScoringProcessorImpl implements TestCandidateScoringProcessor {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(TestCandidateScoringProcessorImpl.class);

    /**
     * Used directly, rather than through a DAO, so the batch can be persisted, flushed and cleared
     * in a set order.
     */
    @PersistenceContext private EntityManager entityManager;

    private final TestAutomationCandidateDao testAutomationCandidateDao;
    private final TestCandidateAnalysisDao testCandidateAnalysisDao;
    private final ServerEventService serverEventService;
    private final TestCaseLoader testCaseLoader;

    public TestCandidateScoringProcessorImpl(
            TestAutomationCandidateDao testAutomationCandidateDao,
            TestCandidateAnalysisDao testCandidateAnalysisDao,
            ServerEventService serverEventService,
            TestCaseLoader testCaseLoader) {
        this.testAutomationCandidateDao = testAutomationCandidateDao;
        this.testCandidateAnalysisDao = testCandidateAnalysisDao;
        this.serverEventService = serverEventService;
        this.testCaseLoader = testCaseLoader;
    }

    /**
     * Processes a batch of test cases in a new transaction.
     */
    @Override
    @PreventConcurrent(
            entityType = TestCandidateAnalysis.class,
            paramName = "ctx",
            coercer = AnalysisContextIdCoercer.class)
    public void processTestCaseBatch(
            ProjectTestCasesExecutionsData executionData,
            @Id("ctx") AnalysisContext analysisContext) {

        LOGGER.debug(
                "Processing batch of {} test cases in new transaction",
                executionData.testCaseIds().size());

        // Test cases are loaded with their type and nature fetched, and calculateTypeScore reads
        // the type. Ids with no matching test case simply do not appear in the result.
        final List<TestCase> batchTestCases =
                testCaseLoader.load(
                        executionData.testCaseIds(),
                        EnumSet.of(
                                TestCaseLoader.Options.FETCH_TYPE,
                                TestCaseLoader.Options.FETCH_NATURE));

        // An empty batch writes nothing and leaves both the shared counter and the stored progress
        // untouched.
        if (batchTestCases.isEmpty()) {
            LOGGER.debug("No test cases found for batch, skipping");
            return;
        }

        // Load existing candidates
        List<TestAutomationCandidate> existingCandidatesForBatch =
                testAutomationCandidateDao.findSuggestedCandidatesByTestCaseIds(
                        executionData.testCaseIds());

        // Keyed by test case id; if a test case has two suggested candidates, the merge function
        // keeps the first rather than letting toMap throw IllegalStateException.
        Map<Long, TestAutomationCandidate> existingCandidatesMap =
                existingCandidatesForBatch.stream()
                        .collect(
                                Collectors.toMap(
                                        candidate -> candidate.getTestCase().getId(),
                                        candidate -> candidate,
                                        (a, b) -> a));

        // TEST CASES PROCESSING
        List<TestAutomationCandidate> candidatesToCreate = new ArrayList<>();
        List<TestAutomationCandidate> candidatesToUpdate = new ArrayList<>();
        // One timestamp shared by every candidate in the batch.
        final Date evaluationDate = new Date();

        for (TestCase testCase : batchTestCases) {
            Long testCaseId = testCase.getId();

            // Test cases missing from the count maps are treated as zero executions and zero
            // successes, which yields a success rate of 0 and a frequency score of 0.
            int execCount = executionData.executionCounts().getOrDefault(testCaseId, 0);
            int successCount =
                    executionData.successCountInLastExecutions().getOrDefault(testCaseId, 0);
            int successRate = calculateSuccessRate(execCount, successCount);

            int priorityScore =
                    calculatePriorityScore(
                            testCase,
                            executionData.globalStats().minExecutionCount(),
                            executionData.globalStats().maxExecutionCount(),
                            executionData.globalStats().execCountRange(),
                            execCount,
                            successRate);

            // A candidate that was found but whose status is not SUGGESTED falls through both
            // branches: it is left unchanged and not counted toward progress.
            TestAutomationCandidate candidate = existingCandidatesMap.get(testCaseId);

            if (candidate == null) {
                candidate = new TestAutomationCandidate(testCase);
                setCandidateProperties(
                        candidate, priorityScore, evaluationDate, analysisContext.evaluatedBy());
                candidatesToCreate.add(candidate);
            } else if (candidate.getSuggestionStatus() == SuggestionStatus.SUGGESTED) {
                setCandidateProperties(
                        candidate, priorityScore, evaluationDate, analysisContext.evaluatedBy());
                candidatesToUpdate.add(candidate);
            }
        }

        // Only created or updated candidates count as processed, so a skipped test case advances
        // neither the shared counter nor the stored analysis progress.
        if (!candidatesToCreate.isEmpty() || !candidatesToUpdate.isEmpty()) {
            int currentBatchSize = candidatesToCreate.size() + candidatesToUpdate.size();
            // The counter is shared by all batches of one analysis. addAndGet returns the running
            // total including this batch, and that total is only used for logging.
            int currentProgress =
                    analysisContext.globalProcessedCount().addAndGet(currentBatchSize);
            LOGGER.debug(
                    "Processing batch: {} creates, {} updates - Progress: {}/{}",
                    candidatesToCreate.size(),
                    candidatesToUpdate.size(),
                    currentProgress,
                    analysisContext.totalTestCases());

            saveCandidateBatchAndUpdateProgress(
                    candidatesToCreate,
                    candidatesToUpdate,
                    analysisContext.analysisId(),
                    currentProgress,
                    analysisContext.totalTestCases());
        }
    }

    @Override
    public ExecutionStatistics calculateExecutionStatistics(
            List<Long> testCasesIds, Map<Long, Integer> executionCounts) {
        // Only counts of 4 or more are considered, the same threshold used by the success and
        // frequency scores. For counts {2, 5, 9, 12} this yields min 5, max 12 and range 7.
        int minCount = Integer.MAX_VALUE;
        int maxCount = 0;

        for (Long testCaseId : testCasesIds) {
            int execCount = executionCounts.getOrDefault(testCaseId, 0);
            if (execCount >= 4) {
                minCount = Math.min(minCount, execCount);
                maxCount = Math.max(maxCount, execCount);
            }
        }

        // No qualifying count leaves min at MAX_VALUE, so it is reset, giving min 0, max 0 and
        // range 0.
        if (minCount == Integer.MAX_VALUE) {
            minCount = 0;
        }

        LOGGER.debug(
                "Execution statistics: min={}, max={}, range={}",
                minCount,
                maxCount,
                maxCount - minCount);
        return new ExecutionStatistics(minCount, maxCount, maxCount - minCount);
    }

    /**
     * Saves batch of candidates and updates analysis progress.
     */
    protected void saveCandidateBatchAndUpdateProgress(
            List<TestAutomationCandidate> batchToCreate,
            List<TestAutomationCandidate> batchToUpdate,
            Long analysisId,
            int totalProcessedAfterBatch,
            int totalCandidates) {

        // This batch-local size, not the shared running total, is what gets added to the stored
        // processed count.
        int nbProcessedCandidates = batchToCreate.size() + batchToUpdate.size();
        LOGGER.debug(
                "Processing batch: {} creates, {} updates",
                batchToCreate.size(),
                batchToUpdate.size());

        // Batching (size 50) is switched on for the persists below; the finally block switches it
        // off again even if saving fails.
        HibernateConfig.enableBatch(entityManager, 50);
        try {
            // Persist all candidates for creation
            for (TestAutomationCandidate candidate : batchToCreate) {
                // Updated candidates are not persisted here; as entities loaded in this
                // transaction, their changed fields are written by the following flush.
                entityManager.persist(candidate);
            }
            // Flushing first sends the inserts and updates before the analysis row is read and
            // changed.
            entityManager.flush();

            // Update analysis progress
            TestCandidateAnalysis analysis =
                    loadAndUpdateAnalysis(analysisId, nbProcessedCandidates);
            // Writes the progress at once, so the event that follows describes saved state.
            testCandidateAnalysisDao.saveAndFlush(analysis);

            // Notify progress via SSE
            notifyProgress(analysis);

            LOGGER.debug(
                    "Batch committed: {} candidates, progress: {}/{}",
                    nbProcessedCandidates,
                    totalProcessedAfterBatch,
                    totalCandidates);

        } finally {
            HibernateConfig.disableBatch(entityManager);
            // Detaches everything loaded for this batch, including test cases and candidates, so
            // nothing stays in the persistence context afterwards; this runs on failure too.
            entityManager.clear();
        }
    }

    /**
     * Loads analysis once and updates its progress. Returns the updated analysis.
     */
    private TestCandidateAnalysis loadAndUpdateAnalysis(Long analysisId, int increment) {
        // A missing analysis throws NoSuchElementException, which rolls back this batch's
        // transaction.
        TestCandidateAnalysis analysis = testCandidateAnalysisDao.findById(analysisId).orElseThrow();

        // Capped at the total: with 95 processed, an increment of 10 and a total of 100, the
        // stored value becomes 100, not 105.
        int newProcessed =
                Math.min(
                        analysis.getNbOfProcessedTestCases() + increment,
                        analysis.getNbOfTotalTestCases());
        analysis.setNbOfProcessedTestCases(newProcessed);

        // Only a RUNNING analysis moves to COMPLETED; any other status is kept even when the count
        // reaches the total.
        if (analysis.getStatus() == AnalysisStatus.RUNNING
                && newProcessed >= analysis.getNbOfTotalTestCases()) {
            analysis.setStatus(AnalysisStatus.COMPLETED);
            analysis.setTerminatedOn(new Date());
        }

        return analysis;
    }

    private void notifyProgress(TestCandidateAnalysis analysis) {
        TestCandidateAnalysisDto dto = TestCandidateAnalysisDto.fromAnalysis(analysis);
        String id = analysis.getId().toString();

        // A completed analysis gets the final-event call for its id, and every earlier update gets
        // a regular event.
        if (analysis.getStatus() == AnalysisStatus.COMPLETED) {
            serverEventService.sendLastEvent("test-candidate-analysis", id, dto);
        } else {
            serverEventService.sendEvent("test-candidate-analysis", id, dto);
        }
    }

    /**
     * Every candidate passed in, new or existing, ends up SUGGESTED with this batch's score, date
     * and evaluator. A failure is logged with the test case id and the same exception is rethrown.
     */
    protected void setCandidateProperties(
            TestAutomationCandidate candidate,
            int priorityScore,
            Date evaluationDate,
            String evaluatedBy) {
        try {
            candidate.setPriorityScore(priorityScore);
            candidate.setEvaluatedOn(evaluationDate);
            candidate.setEvaluatedBy(evaluatedBy);
            candidate.setSuggestionStatus(SuggestionStatus.SUGGESTED);
        } catch (Exception e) {
            LOGGER.error(
                    "Error setting candidate properties for test case {}: {}",
                    candidate.getTestCase().getId(),
                    e.getMessage());
            throw e;
        }
    }

    protected int calculatePriorityScore(
            TestCase testCase,
            int minExecutionCount,
            int maxExecutionCount,
            int execCountRange,
            int execCount,
            int successRate) {

        // The four parts give type 0 or 10, importance 5 to 30, success 0 to 30 and frequency 0 to
        // 30, so the total ranges from 5 to 100. For example, a high-importance regression test
        // with rate 90 and frequency 17 scores 10 + 20 + 20 + 17 = 67.
        int score = calculateTypeScore(testCase);
        score += calculateImportanceScore(testCase);
        score += calculateSuccessRateScore(successRate);
        score += calculateFrequencyScore(execCount, minExecutionCount, maxExecutionCount, execCountRange);
        return score;
    }

    protected int calculateTypeScore(TestCase testCase) {
        // Compares the type code, which is why the loader fetches the type.
        return Objects.equals(testCase.getType().getCode(), "TYP_REGRESSION_TESTING") ? 10 : 0;
    }

    protected int calculateImportanceScore(TestCase testCase) {
        // The switch has no default and covers LOW through VERY_HIGH; a null importance throws
        // NullPointerException.
        return switch (testCase.getImportance()) {
            case VERY_HIGH -> 30;
            case HIGH -> 20;
            case MEDIUM -> 10;
            case LOW -> 5;
        };
    }

    protected int calculateSuccessRateScore(int successRate) {
        // Only the part above 70 counts, capped at 30: a rate of 85 gives 15, and 100 gives 30.
        if (successRate <= 70) {
            return 0;
        }
        return Math.min(successRate - 70, 30);
    }

    protected int calculateFrequencyScore(int execCount, int minExecutionCount, int maxExecutionCount, int execCountRange) {
        // Fewer than 4 executions earn no frequency points.
        if (execCount < 4) {
            return 0;
        }

        if (execCountRange > 0) {
            // Linear position between min and max: with min 5, max 12 and range 7, a count of 9
            // gives 4 × 30 / 7 = 17.14, truncated to 17. A count of 5 gives 0, raised to 1 by the
            // clamp; counts above max are capped at 30.
            int freqScore = (int) ((execCount - minExecutionCount) * 30.0 / execCountRange);
            return Math.max(1, Math.min(30, freqScore));
        }

        // A zero range means all qualifying counts are equal, so a count equal to max gets 30.
        // When nothing qualified, max is 0, so any count of 4 or more gets 0.
        return execCount == maxExecutionCount ? 30 : 0;
    }

    protected int calculateSuccessRate(int execCount, int successCount) {
        if (execCount < 4) {
            return 0;
        }
        // The success count is measured over at most the last 10 executions. For 25 executions
        // with 8 recent successes: 8 × 100 / 10 = 80. For 6 executions with 3 successes: 3 × 100 /
        // 6 = 50.
        int lastExecCount = Math.min(execCount, 10);
        return (int) Math.floor(successCount * 100.0 / lastExecCount);
    }
}
