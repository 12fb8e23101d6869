/*
 * Implements the SSE stream access check for the "test-candidate-analysis" topic, whose stream ids
 * are analysis ids. checkAccess parses the id and delegates to the service's ownership check,
 * which throws AccessDeniedException unless the current user created the analysis.
 */
package org.bravibex.tm.service.internal.testautomation.assistance.analysis;

import org.springframework.stereotype.Component;
import org.bravibex.tm.service.sse.SseStreamAccessChecker;
import org.bravibex.tm.service.testautomation.assistance.analysis.TestCandidateAnalysisService;

@Component
public class TestCandidateAnalysisSseAccessChecker implements SseStreamAccessChecker {

    private final TestCandidateAnalysisService testCandidateAnalysisService;

    public TestCandidateAnalysisSseAccessChecker(TestCandidateAnalysisService testCandidateAnalysisService) {
        this.testCandidateAnalysisService = testCandidateAnalysisService;
    }

    @Override
    public String topic() {
        return "test-candidate-analysis";
    }

    @Override
    public void checkAccess(String streamId) {
        // A non-numeric stream id makes Long.parseLong throw NumberFormatException before any
        // lookup.
        testCandidateAnalysisService.checkCurrentUserOwnsAnalysis(Long.parseLong(streamId));
    }
}
