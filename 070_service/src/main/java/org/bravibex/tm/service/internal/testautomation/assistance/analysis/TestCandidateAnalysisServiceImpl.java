/*
 * Manages test candidate analyses: starting one for a set of projects, reporting the current
 * user's latest one, listing status per project, and marking one as failed. Starting an analysis
 * counts eligible test cases, checks permission on the projects, and saves a TestCandidateAnalysis
 * created by the current user. It then either publishes a TestAutomationEvent for listeners or,
 * when the count is zero, completes the analysis at once. Failure marking reloads the analysis and
 * leaves finished ones untouched. Both immediate completion and failure push a final event on the
 * "test-candidate-analysis" topic, keyed by the analysis id, which is the topic and id format
 * TestCandidateAnalysisSseAccessChecker checks ownership against.
 */
package org.bravibex.tm.service.internal.testautomation.assistance.analysis;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testautomation.AnalysisStatus;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationInitResponse;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationProjectAnalysisStatusDto;
import org.bravibex.tm.service.internal.dto.testautomation.TestCandidateAnalysisDto;
import org.bravibex.tm.service.internal.repository.TestAutomationCandidateDao;
import org.bravibex.tm.service.internal.repository.TestCandidateAnalysisDao;
import org.bravibex.tm.service.internal.repository.display.TestCandidateAnalysisDisplayDao;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.sse.ServerEventService;
import org.bravibex.tm.service.testautomation.assistance.analysis.TestCandidateAnalysisService;
import org.bravibex.tm.service.testautomation.assistance.candidate.TestCandidatePermissionEvaluationService;

@Service
public class TestCandidateAnalysisServiceImpl implements TestCandidateAnalysisService {

    private static final Logger LOGGER = LoggerFactory.getLogger(TestCandidateAnalysisServiceImpl.class);

    /**
     * This prefix is joined with the analysis id to form the status URL; for example, id 42 gives
     * "/backend/test-automation-candidates/tasks/42".
     */
    private static final String TEST_AUTOMATION_CANDIDATES_TASKS_ENDPOINT = "/backend/test-automation-candidates/tasks/";

    private final TestAutomationCandidateDao testAutomationCandidateDao;
    private final TestCandidateAnalysisDao testCandidateAnalysisDao;
    private final ServerEventService serverEventService;
    private final ApplicationEventPublisher applicationEventPublisher;
    private final TestCandidateAnalysisDisplayDao testCandidateAnalysisDisplayDao;
    private final ProjectFinder projectFinder;
    private final TestCandidatePermissionEvaluationService testCandidatePermissionEvaluationService;

    public TestCandidateAnalysisServiceImpl(
            TestAutomationCandidateDao testAutomationCandidateDao,
            TestCandidateAnalysisDao testCandidateAnalysisDao, ServerEventService serverEventService,
            ApplicationEventPublisher applicationEventPublisher,
            TestCandidateAnalysisDisplayDao testCandidateAnalysisDisplayDao, ProjectFinder projectFinder, TestCandidatePermissionEvaluationService testCandidatePermissionEvaluationService) {
        this.testAutomationCandidateDao = testAutomationCandidateDao;
        this.testCandidateAnalysisDao = testCandidateAnalysisDao;
        this.serverEventService = serverEventService;
        this.applicationEventPublisher = applicationEventPublisher;
        this.testCandidateAnalysisDisplayDao = testCandidateAnalysisDisplayDao;
        this.projectFinder = projectFinder;
        this.testCandidatePermissionEvaluationService = testCandidatePermissionEvaluationService;
    }

    @Override
    @Transactional
    public TestAutomationInitResponse initiateTestAutomationScoring(List<Long> projectIds) {
        
        LOGGER.info("Initiating test automation scoring for projects: {}", projectIds);

        // The count is stored as the analysis total and decides the branch below: zero completes
        // the analysis immediately, and any positive count publishes an event.
        int totalTestCases =  testAutomationCandidateDao.countEligibleTestCasesByProjectIds(projectIds);

        // If the permission service refuses the id list, the whole request fails with
        // AccessDeniedException, logged at error level, before any analysis is saved.
        if(!testCandidatePermissionEvaluationService.hasPermissionOnProjects(projectIds)){
            String errorMessage = String.format(
                    "Access denied: insufficient permissions to launch test automation scoring. " +
                            "The user lacks access rights to one or more projects with IDs: %s",
                    projectIds
            );
            
            LOGGER.error(errorMessage);
            throw new AccessDeniedException(errorMessage);
        }

        // This name is stored as createdBy. checkCurrentUserOwnsAnalysis and
        // getLastAnalysisForCurrentUser later match on it.
        String currentUser = UserContextHolder.getUsername();

        // The analysis is saved first so that its generated id exists for the status URL, the
        // event and the SSE stream id.
        TestCandidateAnalysis analysis = testCandidateAnalysisDao.save(createTestCandidateAnalysis(projectIds, totalTestCases, currentUser));
        String statusUrl = TEST_AUTOMATION_CANDIDATES_TASKS_ENDPOINT + analysis.getId();


        // The status is not changed on this branch; progress is left to whatever handles the
        // published event.
        if (totalTestCases > 0) {
            LOGGER.trace("Publishing test automation event for analysis {} with {} test cases", analysis.getId(), totalTestCases);
            TestAutomationEvent event = new TestAutomationEvent(projectIds, analysis.getId(), currentUser);
            applicationEventPublisher.publishEvent(event);
        } else {
            LOGGER.debug("No test cases to process, marking analysis {} as completed", analysis.getId());
            // With nothing to analyse, the analysis goes straight to COMPLETED with a termination
            // date and is saved again.
            analysis.setStatus(AnalysisStatus.COMPLETED);
            analysis.setTerminatedOn(new Date());
            testCandidateAnalysisDao.save(analysis);

            // The processed count is set to 0 so that the DTO reports 0 of 0 processed.
            analysis.setNbOfProcessedTestCases(0);
            TestCandidateAnalysisDto progressDto = TestCandidateAnalysisDto.fromAnalysis(analysis);
            // The topic string and the id rendered as a string match what the SSE access checker
            // expects, so only the creator can follow this stream.
            serverEventService.sendLastEvent("test-candidate-analysis", analysis.getId().toString(), progressDto);
        }

        LOGGER.info("Test automation scoring initiated successfully for analysis {}", analysis.getId());

        // The response is returned on both branches; a total of 0 tells the caller that no event
        // was published.
        return new TestAutomationInitResponse(analysis.getId(), statusUrl, totalTestCases, currentUser);
    }

    @Override
    public void checkCurrentUserOwnsAnalysis(long analysisId) {
        // The lookup matches id and creator name together, so an unknown id and an analysis
        // created by another user both produce the same AccessDeniedException.
        if (!testCandidateAnalysisDao.existsByIdAndCreatedBy(analysisId, UserContextHolder.getUsername())) {
            throw new AccessDeniedException("Access denied: analysis " + analysisId + " does not belong to the current user.");
        }
    }

    @Override
    public TestCandidateAnalysisDto getLastAnalysisForCurrentUser() {
        String currentUser = UserContextHolder.getUsername();
        LOGGER.debug("Retrieving test candidate analyses for user: {}", currentUser);

        // The newest analysis is taken by createdOn, with ties broken by the highest id; a user
        // with no analyses gets null.
        TestCandidateAnalysis analysis = testCandidateAnalysisDao
                .findTopByCreatedByOrderByCreatedOnDescIdDesc(currentUser)
                .orElse(null);

        if (analysis == null) {
            return null;
        }

        List<String> projectNames = analysis.getProjectNames();

        return TestCandidateAnalysisDto.builder()
                .withAnalysisId(analysis.getId())
                .withProjectNames(projectNames)
                .withNbTotalCandidates(analysis.getNbOfTotalTestCases())
                .withNbProcessedCandidates(analysis.getNbOfProcessedTestCases())
                .withStatus(analysis.getStatus())
                .withEvaluatedBy(analysis.getCreatedBy())
                .withCreatedOn(analysis.getCreatedOn())
                .withTerminatedOn(analysis.getTerminatedOn())
                .build();
    }

    @Override
    public List<TestAutomationProjectAnalysisStatusDto> findAnalysisStatusForProjects() {
        // Only projects the finder returns as readable for the automation helper are queried, so
        // other projects never appear in the result.
        List<Long> readableProjectIds = projectFinder.findAllReadableIdsForAutomationHelper();
        return testCandidateAnalysisDisplayDao.findAnalysisStatusByProjectIds(readableProjectIds);
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void markAnalysisAsFailed(TestCandidateAnalysis analysis, String errorMessage) {
        // Through the Spring proxy, REQUIRES_NEW runs this in its own transaction that commits
        // independently, so the FAILED status survives a rollback of the caller's transaction.
        // Only the id is taken from the passed entity; the state is reloaded.
        doMarkFailed(analysis.getId(), errorMessage);
    }

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    protected void doMarkFailedRequiresNew(long analysisId, String errorMessage) {
        doMarkFailed(analysisId, errorMessage);
    }

    private void doMarkFailed(long analysisId, String errorMessage) {
        // The analysis is reloaded by id instead of using a caller's copy, so the status check
        // sees committed state. An unknown id throws NoSuchElementException from orElseThrow.
        TestCandidateAnalysis fresh = testCandidateAnalysisDao.findById(analysisId).orElseThrow();

        LOGGER.debug("Marking analysis {} as failed: {}", analysisId, errorMessage);

        // Terminal statuses are left as they are and no event is sent, so a repeated failure
        // report, or one arriving after completion, does not overwrite the outcome.
        if (fresh.getStatus() == AnalysisStatus.COMPLETED || fresh.getStatus() == AnalysisStatus.FAILED) {
            LOGGER.debug("Analysis {} already finalized with status {} - no-op", analysisId, fresh.getStatus());
            return;
        }

        // The error message is only logged and is never stored on the entity.
        fresh.setStatus(AnalysisStatus.FAILED);
        fresh.setTerminatedOn(new Date());
        testCandidateAnalysisDao.save(fresh);

        TestCandidateAnalysisDto progressDto = TestCandidateAnalysisDto.fromAnalysis(fresh);
        // This is the final event on the stream, carrying the FAILED status and the termination
        // date.
        serverEventService.sendLastEvent("test-candidate-analysis", Long.toString(analysisId), progressDto);

        LOGGER.debug("Analysis {} marked as failed and SSE event sent", analysisId);
    }

    @Override
    @Transactional
    public void markAnalysisAsFailedById(long analysisId, String errorMessage) {
        LOGGER.debug("Marking analysis {} as failed by ID: {}", analysisId, errorMessage);
        // This joins the caller's transaction, because of the default propagation, unlike
        // markAnalysisAsFailed.
        doMarkFailed(analysisId, errorMessage);
    }


    private TestCandidateAnalysis createTestCandidateAnalysis(
            List<Long> projectIds,
            int totalTestCases,
            String currentUser
    ) {
        TestCandidateAnalysis analysis = new TestCandidateAnalysis();
        analysis.setNbOfTotalTestCases(totalTestCases);
        analysis.setCreatedBy(currentUser);

        // The project set resolved from the ids becomes the analysis's projects, and their names
        // are what getLastAnalysisForCurrentUser later reports.
        Set<Project> projects = testCandidateAnalysisDao.findProjectsByIds(projectIds);
        analysis.setProjects(projects);

        return analysis;
    }
}
