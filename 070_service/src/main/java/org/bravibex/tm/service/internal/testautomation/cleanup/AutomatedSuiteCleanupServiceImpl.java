package org.bravibex.tm.service.internal.testautomation.cleanup;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.project.AutomatedSuiteCleanupPolicy;
import org.bravibex.tm.exception.testautomation.CleanupAlreadyRunningException;
import org.bravibex.tm.service.concurrent.ExclusiveRunLock;
import org.bravibex.tm.service.concurrent.RunLock;
import org.bravibex.tm.service.internal.repository.hibernate.AutomatedSuiteCleanupDao;
import org.bravibex.tm.service.testautomation.AutomatedSuiteManagerService;
import org.bravibex.tm.service.testautomation.cleanup.AttachmentCount;
import org.bravibex.tm.service.testautomation.cleanup.AutomatedSuiteCleanupCount;
import org.bravibex.tm.service.testautomation.cleanup.AutomatedSuiteCleanupReport;
import org.bravibex.tm.service.testautomation.cleanup.AutomatedSuiteCleanupService;
import org.bravibex.tm.service.testautomation.cleanup.CleanupBudgetEstimate;
import org.bravibex.tm.service.testautomation.cleanup.CleanupUnit;
import org.bravibex.tm.service.testautomation.cleanup.ProjectCleanupFailure;
import org.bravibex.tm.service.testautomation.cleanup.ProjectCleanupSetting;

/**
 * Runs the automated suites cleanup. For each project, it applies the cleanup policy chosen for that project:
 * deleting its old suites, or pruning all or only the passed attachments.
 *
 * <p>
 * THE BUDGET. When a budget in megabytes is given, the cleanable units (deleted suites and pruned attachments) are
 * ordered oldest suite first, then by suite id and tie breaker, and a greedy prefix is kept: the selection stops at the
 * first unit that would take the reclaimed size over the budget. {@link #estimateBudget(long)} measures the same
 * selection.
 */
@Service
public class AutomatedSuiteCleanupServiceImpl implements AutomatedSuiteCleanupService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AutomatedSuiteCleanupServiceImpl.class);

    // named flags for AutomatedSuiteManagerService#pruneAttachments
    private static final boolean COMPLETE_PRUNE = true;
    private static final boolean PARTIAL_PRUNE = false;

    private static final long BYTES_PER_MEGABYTE = 1L << 20;

    /** A budget below one megabyte is refused. */
    private static final long MINIMUM_BUDGET_IN_MEGABYTES = 1;

    private final AutomatedSuiteCleanupDao cleanupDao;

    private final AutomatedSuiteManagerService automatedSuiteManagerService;

    private final ExclusiveRunLock runLock;

    public AutomatedSuiteCleanupServiceImpl(AutomatedSuiteCleanupDao cleanupDao, AutomatedSuiteManagerService automatedSuiteManagerService,
            ExclusiveRunLock runLock) {
        this.cleanupDao = cleanupDao;
        this.automatedSuiteManagerService = automatedSuiteManagerService;
        this.runLock = runLock;
    }

    /**
     * The cleanup covers every project, so only an administrator can preview it.
     */
    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    @Transactional(readOnly = true)
    public AutomatedSuiteCleanupCount previewCleanup() {
        List<ProjectCleanupSetting> settings = cleanupDao.findProjectCleanupSettings();
        // Starting from EMPTY, the preview is all zero when no project has anything to remove.
        return computeCleanupCountByProjectId(settings).values().stream()
                .reduce(AutomatedSuiteCleanupCount.EMPTY, AutomatedSuiteCleanupCount::plus);
    }

    /** Restricted, like {@link #previewCleanup()}: it also surveys the whole instance. */
    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    @Transactional(readOnly = true)
    public CleanupBudgetEstimate estimateBudget(long maxReclaimedSpaceMb) {
        List<ProjectCleanupSetting> settings = cleanupDao.findProjectCleanupSettings();
        Map<Long, AutomatedSuiteCleanupCount> cleanupCountByProjectId = computeCleanupCountByProjectId(settings);
        long eligible = cleanupCountByProjectId.values().stream()
                .mapToLong(AutomatedSuiteCleanupCount::attachmentSizeInBytes).sum();

        long budget = budgetInBytes(maxReclaimedSpaceMb);
        // A null budget becomes Long.MAX_VALUE here, so everything eligible fits and nothing is
        // left over; the unit queries are skipped entirely in that case.
        if (budget >= eligible) {
            return new CleanupBudgetEstimate(eligible, 0L);
        }
        // Same selection as a capped run, so the estimate matches what runCleanup would remove for
        // the same budget.
        long reclaimed = sizeOf(selectedUnits(budget));
        // Example: eligible 5 MB and a 3 MB budget whose greedy prefix stops at 2.5 MB gives
        // reclaimed 2.5 MB and 2.5 MB left over.
        return new CleanupBudgetEstimate(reclaimed, eligible - reclaimed);
    }

    /**
     * Runs outside of the caller's transaction, while holding the cleanup lock; fails if another cleanup already holds it.
     */
    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public AutomatedSuiteCleanupReport runCleanup(Long maxReclaimedSpaceMb) {
        // The handle is released by try-with-resources even when the cleanup throws;
        // CleanupAlreadyRunningException is raised without waiting when another run holds the
        // lock.
        try (ExclusiveRunLock.Handle handle = runLock.tryAcquire(RunLock.AUTOMATED_SUITE_CLEANUP)
                .orElseThrow(CleanupAlreadyRunningException::new)) {
            // Running without a transaction lets each project's removal commit or fail on its own,
            // so one failure does not roll back the others.
            return runCleanupHolding(maxReclaimedSpaceMb);
        }
    }

    /** Tells whether a cleanup run currently holds the lock. */
    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public boolean isCleanupRunning() {
        return runLock.isHeld(RunLock.AUTOMATED_SUITE_CLEANUP);
    }

    private AutomatedSuiteCleanupReport runCleanupHolding(Long maxReclaimedSpaceMb) {
        Instant start = Instant.now();

        List<ProjectCleanupSetting> settings = cleanupDao.findProjectCleanupSettings();
        Map<Long, AutomatedSuiteCleanupCount> cleanupCountByProjectId = computeCleanupCountByProjectId(settings);

        AutomatedSuiteCleanupCount deleted = AutomatedSuiteCleanupCount.EMPTY;
        List<ProjectCleanupFailure> failures = new ArrayList<>();
        int successfulProjectCount = 0;

        // a failing project is reported and the other projects are still processed
        for (BudgetedProject project : plan(settings, cleanupCountByProjectId, maxReclaimedSpaceMb)) {
            ProjectCleanupSetting setting = project.setting();

            try {
                AutomatedSuiteCleanupCount removed = remove(project);
                // An empty result does not count as a success, so the success count only covers
                // projects that actually lost something.
                if (!removed.isEmpty()) {
                    deleted = deleted.plus(removed);
                    successfulProjectCount++;
                }
            } catch (RuntimeException exception) {
                LOGGER.error("Automated suite cleanup failed for project %s (%d).".formatted(setting.projectName(), setting.projectId()), exception);
                failures.add(new ProjectCleanupFailure(setting.projectId(), setting.projectName()));
            }
        }

        LOGGER.info("Automated suite cleanup completed in {} ms: {} project(s) cleaned up, {} failed.", Duration.between(start, Instant.now()).toMillis(),
                successfulProjectCount, failures.size());
        return new AutomatedSuiteCleanupReport(successfulProjectCount, failures.size(), deleted, failures);
    }

    // WHERE EACH PROJECT STANDS
    // -------------------------
    //
    // Without a budget every project with something to remove is swept whole, using its precomputed count. With one,
    // the units selected within the budget are grouped by project and each project only removes its own units.
    private List<BudgetedProject> plan(
            List<ProjectCleanupSetting> settings, Map<Long, AutomatedSuiteCleanupCount> cleanupCountByProjectId, Long maxReclaimedSpaceMb) {

        if (maxReclaimedSpaceMb == null) {
            // Only projects present in the count map are swept; that map already leaves out empty
            // and UNSPECIFIED projects.
            return withSomethingToRemove(settings, cleanupCountByProjectId).stream()
                    .map(setting -> BudgetedProject.whole(setting, cleanupCountByProjectId.get(setting.projectId()))).toList();
        }

        Map<Long, ProjectCleanupSetting> settingByProjectId = settings.stream()
                .collect(Collectors.toMap(ProjectCleanupSetting::projectId, Function.identity()));

        // Units of a project absent from the settings are dropped here, since there is no policy
        // to apply to them.
        return groupByProject(selectedUnits(budgetInBytes(maxReclaimedSpaceMb))).entrySet().stream()
                .filter(entry -> settingByProjectId.containsKey(entry.getKey()))
                .map(entry -> BudgetedProject.split(settingByProjectId.get(entry.getKey()), entry.getValue())).toList();
    }

    /**
     * The units that fit the byte budget, oldest suites first: what a capped run removes and what
     * {@link #estimateBudget(long)} measures.
     */
    private List<CleanupUnit> selectedUnits(long budget) {
        return unitsWithinBudget(eligibleUnits(budget), budget);
    }

    /**
     * Every cleanable unit, ordered by suite creation date, then suite id, then tie breaker.
     */
    private List<CleanupUnit> eligibleUnits(long budget) {
        // The budget is passed down to the attachment queries; the sort below is what makes the
        // greedy prefix remove oldest suites first, and the suite id and tie breaker make the
        // order total so equal dates select the same units every time.
        return Stream.of(cleanupDao.findDeletedSuiteUnits(),
                        cleanupDao.findPrunedAttachmentUnits(AutomatedSuiteCleanupPolicy.DELETE_ALL_ATTACHMENTS, budget),
                        cleanupDao.findPrunedAttachmentUnits(AutomatedSuiteCleanupPolicy.DELETE_PASSED_ATTACHMENTS, budget))
                .flatMap(List::stream)
                .sorted(Comparator.comparing(CleanupUnit::suiteCreatedOn)
                        .thenComparingLong(CleanupUnit::suiteId)
                        .thenComparingLong(CleanupUnit::tieBreaker)).toList();
    }

    /** Groups the units by project, keeping the projects in the order of their first unit. */
    private static Map<Long, List<CleanupUnit>> groupByProject(List<CleanupUnit> units) {
        // LinkedHashMap keeps projects in the order of their oldest selected unit; a plain
        // groupingBy would lose that order.
        return units.stream().collect(Collectors.groupingBy(CleanupUnit::projectId, LinkedHashMap::new, Collectors.toList()));
    }

    private static long sizeOf(List<CleanupUnit> units) {
        return units.stream()
                .mapToLong(CleanupUnit::sizeInBytes)
                .sum();
    }

    private static List<ProjectCleanupSetting> withSomethingToRemove(
            List<ProjectCleanupSetting> settings, Map<Long, AutomatedSuiteCleanupCount> cleanupCountByProjectId) {
        return settings.stream().filter(setting -> cleanupCountByProjectId.containsKey(setting.projectId())).toList();
    }

    /**
     * Removes a whole project by applying its policy, or only its selected units, and returns what was removed.
     */
    private AutomatedSuiteCleanupCount remove(BudgetedProject project) {
        if (project.isWhole()) {
            applyPolicy(project.setting());
            // Returns the count measured before removal, not a count of what the removal itself
            // reported.
            return project.wholeCount();
        }
        // With a budget, the setting's policy decides which ids are taken from the units: suite
        // ids for suite deletion, attachment ids for pruning.
        removeUnits(project.setting(), project.selectedUnits());
        // The reported count is rebuilt from the selected units, one suite or one attachment per
        // unit.
        return sumUnits(project.selectedUnits());
    }

    // THE BUDGET, AS BYTES
    // --------------------

    /**
     * Converts the administrator's budget into a byte cap comparable to {@link AutomatedSuiteCleanupCount#attachmentSizeInBytes()}.
     * No budget means no limit; a budget too large to be expressed in bytes is capped at {@link Long#MAX_VALUE}.
     */
    private static long budgetInBytes(Long maxReclaimedSpaceMb) {
        if (maxReclaimedSpaceMb == null) {
            return Long.MAX_VALUE;
        }
        // Zero and negative budgets are refused; an absent budget is how to ask for no limit.
        if (maxReclaimedSpaceMb < MINIMUM_BUDGET_IN_MEGABYTES) {
            throw new IllegalArgumentException("A cleanup budget is at least %d MB, or absent for no limit; got %d.".formatted(MINIMUM_BUDGET_IN_MEGABYTES, maxReclaimedSpaceMb));
        }
        // Guards the multiplication against overflow: any budget above Long.MAX_VALUE / 2^20
        // megabytes is clamped instead of wrapping to a negative cap. Example: 10 MB becomes 10 *
        // 1048576 = 10485760 bytes.
        return maxReclaimedSpaceMb > Long.MAX_VALUE / BYTES_PER_MEGABYTE ? Long.MAX_VALUE : maxReclaimedSpaceMb * BYTES_PER_MEGABYTE;
    }

    /**
     * Greedy prefix of the units that fits the budget.
     */
    private static List<CleanupUnit> unitsWithinBudget(List<CleanupUnit> units, long budget) {
        List<CleanupUnit> selected = new ArrayList<>();
        long reclaimed = 0;
        for (CleanupUnit unit : units) {
            // Stops at the first unit that does not fit rather than skipping it, so the selection
            // is always a prefix of the age order and younger units never jump ahead of an older
            // one. Example: budget 10, sizes 4, 7, 1 selects only the 4, even though the 1 would
            // fit.
            if (reclaimed + unit.sizeInBytes() > budget) {
                break; // the unit would tip us over: stop, do not overshoot
            }
            selected.add(unit);
            reclaimed += unit.sizeInBytes();
        }
        return selected;
    }

    private void removeUnits(ProjectCleanupSetting setting, List<CleanupUnit> units) {
        long projectId = setting.projectId();
        switch (setting.policy()) {
            case DELETE_AUTOMATED_SUITES -> automatedSuiteManagerService.cleanAutomatedSuitesOfProject(projectId, suiteIds(units));
            case DELETE_ALL_ATTACHMENTS, DELETE_PASSED_ATTACHMENTS ->
                automatedSuiteManagerService.pruneSelectedAttachments(attachmentIds(units));
            // Never reached through plan in practice, since UNSPECIFIED projects count as empty;
            // it fails loudly if such a project ever gets here.
            case UNSPECIFIED -> throw new IllegalStateException("Project %d has no deliberate cleanup policy and must not be processed.".formatted(projectId));
        }
    }

    private static List<Long> suiteIds(List<CleanupUnit> units) {
        // Units of the other kind are silently ignored, so a project's policy decides which of its
        // units take effect.
        return units.stream().filter(CleanupUnit.DeletedSuite.class::isInstance).map(unit -> ((CleanupUnit.DeletedSuite) unit).suiteId()).toList();
    }

    private static List<Long> attachmentIds(List<CleanupUnit> units) {
        return units.stream().filter(CleanupUnit.PrunedAttachment.class::isInstance).map(unit -> ((CleanupUnit.PrunedAttachment) unit).attachmentId()).toList();
    }

    private static AutomatedSuiteCleanupCount sumUnits(List<CleanupUnit> units) {
        return units.stream().map(AutomatedSuiteCleanupServiceImpl::countFor).reduce(AutomatedSuiteCleanupCount.EMPTY, AutomatedSuiteCleanupCount::plus);
    }

    private static AutomatedSuiteCleanupCount countFor(CleanupUnit unit) {
        return switch (unit) {
            case CleanupUnit.DeletedSuite suite -> new AutomatedSuiteCleanupCount(1, suite.executionCount(), suite.attachmentCount(), suite.sizeInBytes());
            case CleanupUnit.PrunedAttachment attachment -> AutomatedSuiteCleanupCount.ofPrunedAttachments(
                    new AttachmentCount(1, attachment.sizeInBytes()));
        };
    }

    /**
     * Applies the project's cleanup policy to the whole project.
     *
     * @throws IllegalStateException for a {@link AutomatedSuiteCleanupPolicy#UNSPECIFIED} project
     */
    private void applyPolicy(ProjectCleanupSetting setting) {
        switch (setting.policy()) {
            case DELETE_AUTOMATED_SUITES -> automatedSuiteManagerService.cleanOldSuitesForProject(setting.projectId());
            case DELETE_ALL_ATTACHMENTS -> automatedSuiteManagerService.pruneAttachments(setting.projectId(), COMPLETE_PRUNE);
            case DELETE_PASSED_ATTACHMENTS -> automatedSuiteManagerService.pruneAttachments(setting.projectId(), PARTIAL_PRUNE);
            case UNSPECIFIED -> throw new IllegalStateException(
                    "Project %d has no deliberate cleanup policy and must not be processed.".formatted(setting.projectId()));
        }
    }

    /**
     * Each counter is gathered by project through one query, and the counts are merged in Java. Projects with
     * nothing to remove are left out of the result.
     */
    private Map<Long, AutomatedSuiteCleanupCount> computeCleanupCountByProjectId(List<ProjectCleanupSetting> settings) {
        Map<Long, Long> suiteCountByProjectId = cleanupDao.countOldAutomatedSuitesByProjectId();
        // Nothing is old enough to clean anywhere, so every project would be empty; this avoids
        // the remaining queries.
        if (suiteCountByProjectId.isEmpty()) {
            return Map.of();
        }

        Map<Long, Long> executionCountByProjectId = cleanupDao.countOldAutomatedExecutionsByProjectId();

        // one attachment count per prune policy
        Map<Long, AttachmentCount> allAttachmentsByProjectId = cleanupDao.findPrunedAttachmentCountByProjectId(
                AutomatedSuiteCleanupPolicy.DELETE_ALL_ATTACHMENTS);
        Map<Long, AttachmentCount> passedAttachmentsByProjectId = cleanupDao.findPrunedAttachmentCountByProjectId(
                AutomatedSuiteCleanupPolicy.DELETE_PASSED_ATTACHMENTS);
        Map<Long, AttachmentCount> suiteAttachmentsByProjectId = cleanupDao.findSuiteAttachmentCountByProjectId();

        Map<Long, AutomatedSuiteCleanupCount> cleanupCountByProjectId = new HashMap<>();
        for (ProjectCleanupSetting setting : settings) {
            long projectId = setting.projectId();
            AutomatedSuiteCleanupCount cleanupCount = computeProjectCleanupCount(
                    setting.policy(),
                    suiteCountByProjectId.getOrDefault(projectId, 0L),
                    executionCountByProjectId.getOrDefault(projectId, 0L),
                    allAttachmentsByProjectId.getOrDefault(projectId, AttachmentCount.EMPTY),
                    passedAttachmentsByProjectId.getOrDefault(projectId, AttachmentCount.EMPTY),
                    suiteAttachmentsByProjectId.getOrDefault(projectId, AttachmentCount.EMPTY));
            // Projects that would remove nothing are left out, which is what withSomethingToRemove
            // and the preview rely on.
            if (!cleanupCount.isEmpty()) {
                cleanupCountByProjectId.put(projectId, cleanupCount);
            }
        }
        return cleanupCountByProjectId;
    }

    /**
     * A {@link AutomatedSuiteCleanupPolicy#UNSPECIFIED} project counts for nothing here, like in the cleaning itself.
     */
    private AutomatedSuiteCleanupCount computeProjectCleanupCount(
            AutomatedSuiteCleanupPolicy policy, long suiteCount, long executionCount, AttachmentCount allAttachments,
            AttachmentCount passedAttachments, AttachmentCount suiteAttachments) {
        return switch (policy) {
            case UNSPECIFIED -> AutomatedSuiteCleanupCount.EMPTY;
            // Deleting a suite also removes its execution attachments, hence the all-attachments
            // count plus the suite's own attachments.
            case DELETE_AUTOMATED_SUITES -> AutomatedSuiteCleanupCount.ofDeletedSuites(suiteCount, executionCount, allAttachments.plus(suiteAttachments));
            case DELETE_ALL_ATTACHMENTS -> AutomatedSuiteCleanupCount.ofPrunedAttachments(allAttachments);
            case DELETE_PASSED_ATTACHMENTS -> AutomatedSuiteCleanupCount.ofPrunedAttachments(passedAttachments);
        };
    }

    /**
     * Either the whole project, already counted (no budget), or the units selected for it within the budget.
     */
    private record BudgetedProject(ProjectCleanupSetting setting, AutomatedSuiteCleanupCount wholeCount, List<CleanupUnit> selectedUnits) {

        static BudgetedProject whole(ProjectCleanupSetting setting, AutomatedSuiteCleanupCount cleanupCount) {
            return new BudgetedProject(setting, cleanupCount, null);
        }

        static BudgetedProject split(ProjectCleanupSetting setting, List<CleanupUnit> selectedUnits) {
            return new BudgetedProject(setting, null, selectedUnits);
        }

        boolean isWhole() {
            // Exactly one of wholeCount and selectedUnits is non-null; whole() must therefore
            // never be given a null count, or the project would be treated as split with no units.
            return wholeCount != null;
        }
    }
}
