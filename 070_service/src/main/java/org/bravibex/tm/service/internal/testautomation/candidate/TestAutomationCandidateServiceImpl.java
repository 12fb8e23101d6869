/*
 * Runs automation-candidate scoring analyses over projects and records approval or rejection
 * decisions on the resulting candidates. initiateTestAutomationScoring counts eligible test cases,
 * checks permissions and persists a TestCandidateAnalysis. It then either publishes a
 * TestAutomationEvent or marks the analysis completed at once. processTestCasesAsync takes the
 * same project IDs, analysis ID and user that the event carries. It groups eligible test case IDs
 * by project, hands them in batches of 500 to the scoring processor with one shared progress
 * counter, and ends by saving COMPLETED or FAILED and sending a last server event. The approve and
 * reject methods leave already decided test cases alone and return them to the caller.
 */
package org.bravibex.tm.service.internal.testautomation.candidate;

import com.google.common.collect.Lists;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.testautomation.AnalysisStatus;
import org.bravibex.tm.domain.testautomation.TestCandidateAnalysis;
import org.bravibex.tm.domain.testcase.TestAutomationCandidate;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseAutomatable;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequest;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.internal.dto.testautomation.AlreadyDecidedTestCandidatesDto;
import org.bravibex.tm.service.internal.dto.testautomation.CandidateApproveRequestDto;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationEvent;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationInitResponse;
import org.bravibex.tm.service.internal.dto.testautomation.TestAutomationProjectAnalysisStatusDto;
import org.bravibex.tm.service.internal.dto.testautomation.TestCandidateAnalysisDto;
import org.bravibex.tm.service.internal.repository.TestAutomationCandidateDao;
import org.bravibex.tm.service.internal.repository.TestCandidateAnalysisDao;
import org.bravibex.tm.service.internal.repository.display.TestCandidateAnalysisDisplayDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.sse.ServerEventService;
import org.bravibex.tm.service.testautomation.candidate.TestAutomationCandidateService;

@Service
@Transactional
public class TestAutomationCandidateServiceImpl implements TestAutomationCandidateService {

    private static final Logger LOGGER = LoggerFactory.getLogger(TestAutomationCandidateServiceImpl.class);
    /**
     * Prefix of the status URL returned to callers; the analysis ID is appended to it.
     */
    private static final String TEST_AUTOMATION_CANDIDATES_TASKS_ENDPOINT = "/backend/test-automation-candidates/tasks/";
    /**
     * Number of test case IDs per scoring batch; for example, 1,234 IDs are split into batches of
     * 500, 500 and 234.
     */
    private static final int BATCH_SIZE = 500;
    /**
     * Used directly to switch batching on and off, to flush and clear after approvals, and to
     * persist newly created automation requests.
     */
    @PersistenceContext
    private EntityManager entityManager;
    private final TestAutomationCandidateDao testAutomationCandidateDao;
    private final TestCandidateAnalysisDao testCandidateAnalysisDao;
    private final PermissionEvaluationService permissionEvaluationService;
    private final ServerEventService serverEventService;
    private final ApplicationEventPublisher applicationEventPublisher;
    /**
     * Receives each batch of test case IDs, together with the execution data and the analysis
     * context built in processProject.
     */
    private final TestAutomationScoringProcessor testAutomationScoringProcessor;
    private final TestCandidateAnalysisDisplayDao testCandidateAnalysisDisplayDao;

    /**
     * Supplies the project IDs readable for the automation helper, which bound the status listing.
     */
    private final ProjectFinder projectFinder;


    public TestAutomationCandidateServiceImpl(TestAutomationCandidateDao testAutomationCandidateDao,
                                              TestCandidateAnalysisDao testCandidateAnalysisDao,
                                              PermissionEvaluationService permissionEvaluationService,
                                              ServerEventService serverEventService,
                                              ApplicationEventPublisher applicationEventPublisher,
                                              TestAutomationScoringProcessor testAutomationScoringProcessor,
                                              TestCandidateAnalysisDisplayDao testCandidateAnalysisDisplayDao,
                                              ProjectFinder projectFinder) {
        this.testAutomationCandidateDao = testAutomationCandidateDao;
        this.testCandidateAnalysisDao = testCandidateAnalysisDao;
        this.permissionEvaluationService = permissionEvaluationService;
        this.serverEventService = serverEventService;
        this.applicationEventPublisher = applicationEventPublisher;
        this.testAutomationScoringProcessor = testAutomationScoringProcessor;
        this.testCandidateAnalysisDisplayDao = testCandidateAnalysisDisplayDao;
        this.projectFinder = projectFinder;
    }

    @Override
    @Transactional
    public TestAutomationInitResponse initiateTestAutomationScoring(List<Long> projectIds) {
        LOGGER.info("Initiating test automation scoring for projects: {}", projectIds);

        // This count is stored as the analysis total and decides whether the event is published.
        // It is taken before the permission check.
        final int totalTestCases = testAutomationCandidateDao.countEligibleTestCasesByProjectIds(projectIds);
        // Access needs WRITE or WRITE_AS_AUTOMATION on one eligible test case per project. Admins
        // pass without further checks.
        if (!hasPermissionOnProjects(projectIds)) {
            LOGGER.error("Test automation access denied for projects: {}", projectIds);
            throw new AccessDeniedException("No permission to manage test automation for all provided projects");
        }
        String currentUser = UserContextHolder.getUsername();

        // Create and persist analysis entity
        TestCandidateAnalysis analysis = createTestCandidateAnalysis(projectIds, totalTestCases, currentUser);
        // The saved instance is kept because its generated ID is needed for the status URL, the
        // event and the response.
        analysis = testCandidateAnalysisDao.save(analysis);

        // For example, analysis 42 gives "/backend/test-automation-candidates/tasks/42".
        String statusUrl = TEST_AUTOMATION_CANDIDATES_TASKS_ENDPOINT + analysis.getId();

        // Only trigger async processing if there are test cases to process
        if (totalTestCases > 0) {
            LOGGER.trace("Publishing test automation event for analysis {} with {} test cases", analysis.getId(), totalTestCases);
            // The event carries exactly the three arguments that processTestCasesAsync expects.
            TestAutomationEvent event = new TestAutomationEvent(projectIds, analysis.getId(), currentUser);
            applicationEventPublisher.publishEvent(event);
        } else {
            // Mark as completed immediately if no test cases to process
            LOGGER.debug("No test cases to process, marking analysis {} as completed", analysis.getId());
            // With no test cases, no event is published. The analysis is closed here with a
            // termination date and saved a second time.
            analysis.setStatus(AnalysisStatus.COMPLETED);
            analysis.setTerminatedOn(new java.util.Date());
            testCandidateAnalysisDao.save(analysis);

            // Send completion event immediately
            TestCandidateAnalysisDto progressDto = createProgressDtoFromAnalysis(analysis, 0);
            // The event is keyed by the analysis ID as a string and reports zero processed test
            // cases.
            serverEventService.sendLastEvent(analysis.getId().toString(), progressDto);
        }

        LOGGER.info("Test automation scoring initiated successfully for analysis {}", analysis.getId());
        // The response carries the analysis ID, the status URL, the total counted above and the
        // initiating user.
        return new TestAutomationInitResponse(analysis.getId(), statusUrl, totalTestCases, currentUser);
    }

    /**
     * Process test cases asynchronously for the given projects.
     *
     * @param projectIds The projectIds to process
     * @param analysisId The associated analysis ID
     * @param evaluatedBy The user who initiated the evaluation
     */
    @Override
    @Transactional(noRollbackFor = Exception.class)
    public void processTestCasesAsync(List<Long> projectIds, Long analysisId, String evaluatedBy) {
        // noRollbackFor = Exception keeps the FAILED status saved in the catch block in place,
        // even though the exception is rethrown afterwards.
        LOGGER.debug("Starting async processing for analysis {} with projects: {}", analysisId, projectIds);
        // A missing analysis throws NoSuchElementException here. That happens before the try
        // block, so no FAILED status or event follows.
        TestCandidateAnalysis analysis = testCandidateAnalysisDao.findById(analysisId).orElseThrow();
        try {
            // The eligible set is queried again instead of reusing the stored total, because test
            // cases may have changed since the analysis was created.
            final Map<Long, List<Long>> testCaseIdsByProject = testAutomationCandidateDao.findEligibleTestCaseIdsByProjectIds(projectIds);
            final int totalTestCases = testCaseIdsByProject.values().stream().mapToInt(List::size).sum();
            // An empty result still goes through completeAnalysis, so the analysis gets a final
            // status and a last event.
            if (totalTestCases == 0) {
                LOGGER.debug("No eligible test cases found for analysis {}, completing task", analysisId);
                completeAnalysis(analysis);
                return;
            }
            LOGGER.info("Processing {} test cases for analysis {}", totalTestCases, analysisId);
            createTestAutomationCandidates(testCaseIdsByProject, analysis, evaluatedBy);
            LOGGER.debug("Successfully completed async processing for analysis {}", analysisId);
            // completeAnalysis sets the processed count to the stored total. The final event
            // therefore reports full progress whatever the shared counter reached.
            completeAnalysis(analysis);
        } catch (Exception e) {
            // Any failure, from the query or from any batch, lands here. Batches that ran before
            // the failure are not undone by this method.
            LOGGER.error("Error during async processing for analysis {}: {}", analysisId, e.getMessage(), e);
            // Mark the analysis as failed and notify before rethrowing
            analysis.setStatus(AnalysisStatus.FAILED);
            analysis.setTerminatedOn(new java.util.Date());
            testCandidateAnalysisDao.save(analysis);
            // The processed count reported is whatever the entity holds at the moment of failure.
            TestCandidateAnalysisDto progressDto = createProgressDtoFromAnalysis(analysis, analysis.getNbOfProcessedTestCases());
            serverEventService.sendLastEvent(analysisId.toString(), progressDto);
            // Rethrowing lets the caller see the failure after the status has been recorded.
            throw e;
        }
    }

    @Override
    public TestCandidateAnalysisDto getLastUserAnalysis() {
        // Returns the latest analysis created by the current user, or null if that user has none.
        // Here the processed count comes from the entity itself.
        String currentUser = UserContextHolder.getUsername();
        LOGGER.debug("Retrieving test candidate analyses for user: {}", currentUser);

        TestCandidateAnalysis analysis = testCandidateAnalysisDao.findLastByCreatedBy(currentUser);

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
    public List<AlreadyDecidedTestCandidatesDto> approveUndecidedCandidates(List<CandidateApproveRequestDto> candidates) {
        // Permission is checked on every requested ID. A single test case without WRITE or
        // WRITE_AS_AUTOMATION rejects the whole request.
        final List<Long> testCaseIds = candidates.stream().map(CandidateApproveRequestDto::testCaseId).toList();
        if (hasNoPermissionOnTestCases(testCaseIds)) throw new AccessDeniedException("No permission to approve automation candidates on some test cases");
        // Already decided test cases are never modified. They are returned so the caller can
        // report which requests were skipped.
        List<AlreadyDecidedTestCandidatesDto> alreadyDecidedTestCandidates = testAutomationCandidateDao.findAlreadyDecidedTests(testCaseIds);
        final Set<Long> alreadyApprovedIds = alreadyDecidedTestCandidates.stream()
                .map(AlreadyDecidedTestCandidatesDto::testCaseId)
                .collect(Collectors.toSet());

        // Manual priorities are kept only for undecided requests that carry a non-null priority.
        // Two such requests for the same test case make Collectors.toMap throw
        // IllegalStateException.
        final Map<Long, Integer> manualPriorityByTcId = candidates.stream()
                .filter(req -> !alreadyApprovedIds.contains(req.testCaseId()))
                .filter(req -> req.priority() != null)
                .collect(Collectors.toMap(CandidateApproveRequestDto::testCaseId, CandidateApproveRequestDto::priority));

        // Keeps the request order, and any repeated IDs, for the candidate lookup.
        final List<Long> toApproveTestCaseIds = candidates.stream()
                .map(CandidateApproveRequestDto::testCaseId)
                .filter(id -> !alreadyApprovedIds.contains(id))
                .toList();

        // When every requested test case is already decided, nothing is written.
        if (toApproveTestCaseIds.isEmpty()) {
            LOGGER.debug("No undecided candidates to approve");
            return alreadyDecidedTestCandidates;
        }

        final List<TestAutomationCandidate> candidatesToApprove = testAutomationCandidateDao.findCandidatesWithRelations(toApproveTestCaseIds);
        final String decidedBy = UserContextHolder.getUsername();
        // One timestamp is shared by all decisions in this call.
        final Date now = new Date();

        // Turns on batching with size 50 for this entity manager. The finally block turns it off
        // again even if the loop throws.
        HibernateConfig.enableBatch(entityManager, 50);
        try {
            for (TestAutomationCandidate candidate : candidatesToApprove) {
                final TestCase tc = candidate.getTestCase();
                // A manual priority wins. For example, a request with priority 3 gives 3, while a
                // request without one falls back to the candidate's priorityScore.
                final int decidedPriority = manualPriorityByTcId
                        .getOrDefault(tc.getId(), candidate.getPriorityScore());
                // Only projects that allow the automation workflow get an AutomationRequest and
                // automatable set to Y. The candidate is approved in either case.
                if (tc.getProject().isAllowAutomationWorkflow()) {
                    final AutomationRequest ar = getOrCreateAutomationRequest(tc);
                    ar.setAutomationPriority(decidedPriority);
                    tc.setAutomatable(TestCaseAutomatable.Y);
                }
                approve(candidate, decidedBy, now, decidedPriority);
            }
            // Flush writes all candidate, test case and automation request changes in one go.
            // Clear then detaches them, so later reads load fresh state.
            entityManager.flush();
            entityManager.clear();
            // Newly approved candidates are not returned; only the skipped, already decided ones
            // are.
            return alreadyDecidedTestCandidates;
        } finally {
            HibernateConfig.disableBatch(entityManager);
        }
    }

    @Override
    public void resetDecidedSuggestion(TestCaseAutomatable testCaseAutomatable, final long testCaseId) {
        // Only a change of automatable to M resets the suggestion; any other value returns without
        // effect.
        if (testCaseAutomatable != TestCaseAutomatable.M) return;

        testAutomationCandidateDao.findCandidateByTestCaseId(testCaseId)
                .ifPresent(candidate -> {
                    // There is no explicit save here. The changes reach the database through the
                    // persistence context if the found candidate is managed.
                    candidate.setSuggestionStatus(TestAutomationCandidate.SuggestionStatus.SUGGESTED);
                    candidate.setDecidedBy(null);
                    candidate.setDecidedOn(null);
                    candidate.setDecidedPriority(null);
                });
    }

    @Override
    public List<Long> findReadableProjectIdsForAutomationHelper() {
        return projectFinder.findAllReadableIdsForAutomationHelper();
    }

    @Override
    public List<TestAutomationProjectAnalysisStatusDto> findAnalysisStatusForProjects() {
        List<Long> readableProjectIds = projectFinder.findAllReadableIdsForAutomationHelper();
        // Statuses are limited to the projects the current user can read for the automation
        // helper.
        return testCandidateAnalysisDisplayDao.findAnalysisStatusByProjectIds(readableProjectIds);
    }

    @Override
    public List<AlreadyDecidedTestCandidatesDto> rejectUndecidedCandidates(List<Long> testCaseIds) {
        // Uses the same all-or-nothing permission rule as approval.
        if (hasNoPermissionOnTestCases(testCaseIds)) throw new AccessDeniedException("No permission to reject automation candidates on some test cases");
        List<AlreadyDecidedTestCandidatesDto> alreadyDecidedTestCandidates = testAutomationCandidateDao.findAlreadyDecidedTests(testCaseIds);
        final Set<Long> alreadyRejectedIds = alreadyDecidedTestCandidates.stream()
                .map(AlreadyDecidedTestCandidatesDto::testCaseId)
                .collect(Collectors.toSet());

        // Unlike approval, no priority is stored and no AutomationRequest or automatable flag is
        // touched on this path.
        final List<Long> toRejectTestCaseIds = testCaseIds.stream()
                .filter(id -> !alreadyRejectedIds.contains(id))
                .toList();
        if (toRejectTestCaseIds.isEmpty()) {
            LOGGER.debug("No undecided candidates to reject");
            return alreadyDecidedTestCandidates;
        }
        // A single DAO call rejects all remaining IDs and records the current user as decider.
        testAutomationCandidateDao.rejectCandidates(toRejectTestCaseIds, UserContextHolder.getUsername());
        return alreadyDecidedTestCandidates;
    }

    /**
     * Projects are processed one after another in the map's iteration order. All of them share one
     * AtomicInteger counter, so progress counts across projects against the overall total.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void createTestAutomationCandidates(Map<Long, List<Long>> testCaseIdsByProject, TestCandidateAnalysis analysis, String evaluatedBy) {

        // The overall total is passed to every batch context, so progress is measured against all
        // projects rather than the current one.
        int totalTestCases = testCaseIdsByProject.values().stream().mapToInt(List::size).sum();
        LOGGER.debug("Creating test automation candidates for {} test cases across {} projects", totalTestCases, testCaseIdsByProject.size());

        AtomicInteger globalProcessedCount = new AtomicInteger(0);

        for (Map.Entry<Long, List<Long>> entry : testCaseIdsByProject.entrySet()) {
            Long projectId = entry.getKey();
            List<Long> projectTestCaseIds = entry.getValue();
            LOGGER.info("Processing project {} with {} test cases", projectId, projectTestCaseIds.size());
            processProject(projectId, projectTestCaseIds, analysis.getId(), evaluatedBy, globalProcessedCount, totalTestCases);
        }

        LOGGER.debug("Test automation candidates creation completed");
    }

    /**
     * Loads execution counts and recent success counts for a single project, computes min/max
     * statistics once, then scores the IDs batch by batch. A thrown exception stops the remaining
     * batches and, through the caller's loop, the remaining projects.
     */
    private void processProject(Long projectId, List<Long> testCaseIds, Long analysisId, String evaluatedBy, AtomicInteger globalProcessedCount, int totalTestCases) {
        final List<Long> singleProjectList = List.of(projectId);
        final Map<Long, Integer> executionCounts = testAutomationCandidateDao.countExecutionsByTestCasesForProjects(singleProjectList);
        // The 10 is passed to the DAO as the number of most recent runs in which successes are
        // counted.
        Map<Long, Integer> successCountInLastExecutionsByTestCase = testAutomationCandidateDao.countSuccessfulExecutionsInLastRunsByTestCase(singleProjectList, 10);

        // The statistics are computed once per project and shared by all its batches, so each
        // batch is scored against the same range.
        final ExecutionStatistics projectStats = calculateExecutionStatistics(testCaseIds, executionCounts);

        // Process test cases in batches
        Lists.partition(testCaseIds, BATCH_SIZE).forEach(batchIds -> {
            try {
                // Each batch gets fresh data and context objects but the same counter and the same
                // project-wide maps.
                ProjectTestCasesExecutionsData executionData = new ProjectTestCasesExecutionsData(batchIds, executionCounts, successCountInLastExecutionsByTestCase, projectStats);
                AnalysisContext analysisContext = new AnalysisContext(analysisId, evaluatedBy, globalProcessedCount, totalTestCases);
                testAutomationScoringProcessor.processTestCaseBatch(executionData, analysisContext);
                LOGGER.debug("Successfully processed batch of {} test cases for project {}", batchIds.size(), projectId);
            } catch (Exception e) {
                LOGGER.error("Error processing batch for project {}: {}", projectId, e.getMessage(), e);
                // Rethrowing ends the forEach and propagates the error up to
                // processTestCasesAsync, which marks the analysis FAILED.
                throw e;
            }
        });

    }

    /**
     * Complete the analysis and send final event.
     */
    private void completeAnalysis(TestCandidateAnalysis analysis) {
        // Marks the analysis COMPLETED, sets processed equal to total, saves it, and sends the
        // final server event keyed by the analysis ID.
        LOGGER.info("Completing analysis {}", analysis.getId());
        analysis.setStatus(AnalysisStatus.COMPLETED);
        analysis.setTerminatedOn(new java.util.Date());
        analysis.setNbOfProcessedTestCases(analysis.getNbOfTotalTestCases());
        testCandidateAnalysisDao.save(analysis);

        // Send final completion event
        TestCandidateAnalysisDto progressDto = createProgressDtoFromAnalysis(analysis, analysis.getNbOfTotalTestCases());
        serverEventService.sendLastEvent(analysis.getId().toString(), progressDto);
    }

    /**
     * Create a progress DTO from analysis entity.
     */
    private TestCandidateAnalysisDto createProgressDtoFromAnalysis(TestCandidateAnalysis analysis, int nbProcessedTC) {
        // The processed count comes from the argument rather than the entity, so each caller
        // chooses what to report: 0, the stored count or the total.
        List<String> projectNames = analysis.getProjectNames();

        return TestCandidateAnalysisDto.builder()
                .withAnalysisId(analysis.getId())
                .withProjectNames(projectNames)
                .withNbTotalCandidates(analysis.getNbOfTotalTestCases())
                .withNbProcessedCandidates(nbProcessedTC)
                .withStatus(analysis.getStatus())
                .withEvaluatedBy(analysis.getCreatedBy())
                .withCreatedOn(analysis.getCreatedOn())
                .withTerminatedOn(analysis.getTerminatedOn())
                .build();
    }

    /**
     * Create and configure a new TestCandidateAnalysis entity.
     */
    private TestCandidateAnalysis createTestCandidateAnalysis(
            List<Long> projectIds,
            int totalTestCases,
            String currentUser) {

        // Only the total, the creator and the projects are set here. The ID is generated by the
        // save in initiateTestAutomationScoring.
        TestCandidateAnalysis analysis = new TestCandidateAnalysis();
        analysis.setNbOfTotalTestCases(totalTestCases);
        analysis.setCreatedBy(currentUser);

        Set<Project> projects = testCandidateAnalysisDao.findProjectsByIds(projectIds);
        analysis.setProjects(projects);

        return analysis;
    }

    /**
     * Admins pass at once. Otherwise one test case per project must be writable. Projects with no
     * entry in the map are not checked, and an empty map gives true, because allMatch on an empty
     * stream is true.
     */
    protected boolean hasPermissionOnProjects(List<Long> projectIds) {
        // Admin users have access to all projects
        if (permissionEvaluationService.hasRole("ROLE_ADMIN")) return true;

        // Fetch one test case ID per project (if any exists) to check permissions
        Map<Long, Long> projectIdToTestCaseId = testAutomationCandidateDao.findOneTestCaseIdPerProject(projectIds);

        // Check permission for each project by verifying access to its selected test case
        // If a project has no eligible test cases, we skip permission check (grant access)
        return projectIdToTestCaseId.values().stream().allMatch(this::hasPermissionOnTestCaseById);
    }

    protected boolean hasNoPermissionOnTestCases(List<Long> testCaseIds) {
        // An admin is never denied. For others, an empty ID list also gives false, meaning no
        // denial.
        if (permissionEvaluationService.hasRole("ROLE_ADMIN")) return false;

        for (Long testCaseId : testCaseIds) {
            // Both permissions are queried for each ID. A test case is denied only when it has
            // neither of them.
            boolean hasAutomationPermission = permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN", Permissions.WRITE_AS_AUTOMATION.name(), testCaseId, TestCase.class.getName());
            boolean hasWritePermission = permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN", Permissions.WRITE.name(), testCaseId, TestCase.class.getName());
            if(!hasWritePermission && !hasAutomationPermission) {
                LOGGER.debug("Permission denied on test case ID: {}", testCaseId);
                // Stops at the first denied test case; later IDs are not checked.
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the test case grants WRITE or WRITE_AS_AUTOMATION, or the role check
     * passes. Both permissions are always queried.
     */
    protected boolean hasPermissionOnTestCaseById(Long testCaseId) {
        // Vérifie les deux permissions : WRITE ou WRITE_AS_AUTOMATION
        boolean hasWritePermission = permissionEvaluationService.hasRoleOrPermissionOnObject(
                "ROLE_ADMIN",
                Permissions.WRITE.name(),
                testCaseId,
                TestCase.class.getName()
        );

        boolean hasAutomationPermission = permissionEvaluationService.hasRoleOrPermissionOnObject(
                "ROLE_ADMIN",
                Permissions.WRITE_AS_AUTOMATION.name(),
                testCaseId,
                TestCase.class.getName()
        );

        // Double condition : il faut soit WRITE soit WRITE_AS_AUTOMATION
        if (!(hasWritePermission || hasAutomationPermission)) {
            return false;
        }
        return true;
    }

    /**
     * Create AutomationRequest entity for the given test case if it doesn't exist.
     * @param tc test case to create the associated AutomationRequest.
     */
    private AutomationRequest getOrCreateAutomationRequest(TestCase tc) {
        // Reuses an existing request so that approving a candidate twice never creates a second
        // one.
        AutomationRequest ar = tc.getAutomationRequest();
        if (ar != null) {
            return ar;
        }
        ar = new AutomationRequest();
        // The new request is tied to the project and linked on both sides to the test case before
        // it is persisted, so the flush in approveUndecidedCandidates writes it with its
        // associations.
        ar.notifyAssociatedWithProject(tc.getProject());
        ar.setTestCase(tc);
        tc.setAutomationRequest(ar);
        entityManager.persist(ar);
        return ar;
    }

    private void approve(TestAutomationCandidate candidate, String decidedBy, Date now, int finalPriority) {
        // Only sets fields on the entity. The database write happens at the flush in
        // approveUndecidedCandidates.
        candidate.setSuggestionStatus(TestAutomationCandidate.SuggestionStatus.APPROVED);
        candidate.setDecidedBy(decidedBy);
        candidate.setDecidedOn(now);
        candidate.setDecidedPriority(finalPriority);
    }

    /**
     * Calculate minimum and maximum execution counts from a list of test case IDs.
     * Only test cases with at least 4 executions are taken into account.
     *
     * @param eligibleTestCaseIds List of eligible test case IDs
     * @param executionCounts Map of test case execution counts
     * @return ExecutionStatistics object containing min, max and range values
     */
    protected ExecutionStatistics calculateExecutionStatistics(List<Long> eligibleTestCaseIds, Map<Long, Integer> executionCounts) {
        // MAX_VALUE marks "no qualifying count yet" for the minimum. The maximum starts at 0.
        int minCount = Integer.MAX_VALUE;
        int maxCount = 0;

        for (Long testCaseId : eligibleTestCaseIds) {
            int execCount = executionCounts.getOrDefault(testCaseId, 0);
            // IDs missing from the map count as 0, so they are skipped like any count below 4. For
            // example, counts 2, 5, 9 and 4 give min 4, max 9 and range 5.
            if (execCount < 4) continue;

            minCount = Math.min(minCount, execCount);
            maxCount = Math.max(maxCount, execCount);
        }

        // If no test case has at least 4 executions, set minCount to 0
        if (minCount == Integer.MAX_VALUE) {
            // If no test case qualifies, min and max are both 0 and the range is 0.
            minCount = 0;
        }

        LOGGER.debug("Execution statistics: min={}, max={}, range={}", minCount, maxCount, maxCount - minCount);
        return new ExecutionStatistics(minCount, maxCount, maxCount - minCount);
    }

}
