/*
 * Runs GitLab-to-requirement synchronisations on demand and previews them without importing. A run
 * authenticates a technical user and loads the active remote synchronisation ids with their last
 * status. It runs each synchronisation inside a synchronised section, ordered by the sort priority
 * of that status, then hands the ids and every collected issue to reporting. Each synchronisation
 * uses three separate new transactions: one marks it RUNNING, one fetches, imports and reconciles
 * issues and optionally sprints, and one saves the final status. The shared EntityManager is
 * flushed and cleared at the end of each of those transactions, so entities loaded in one are
 * detached in the next.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service;

import io.opentelemetry.instrumentation.annotations.AddingSpanAttributes;
import io.opentelemetry.instrumentation.annotations.SpanAttribute;
import io.opentelemetry.instrumentation.annotations.WithSpan;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintStatus;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.plugin.xsquash4gitlab.concurrency.SynchronisedSectionWrapper;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.CreateSynchronisationModel;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabEntityHelper;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabInstanceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SprintToCreate;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SyncedRequirementHierarchy;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.SynchronisationReport;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.Xsquash4GitLabConfigurationException;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.IssueFetchResult;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.xsquash4gitlab.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.plugin.xsquash4gitlab.service.finder.RemoteRequirementFinderFactory;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.GitLabReportingService;
import org.bravibex.tm.service.campaign.CampaignLibraryNavigationService;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.SprintDao;
import org.bravibex.tm.service.internal.repository.SprintGroupDao;
import org.bravibex.tm.service.internal.repository.SprintReqVersionDao;
import org.bravibex.tm.service.internal.repository.SprintRequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;

import tools.jackson.core.JacksonException;

@Service("squash.tm.plugin.xsquash4gitlab.synchronisationService")
public class SynchronisationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SynchronisationService.class);

    /**
     * Status names that block sprint import. The set holds enum names from two GitLab types and is
     * compared against plain status strings, so a sprint is excluded only when its status string
     * equals one of these names exactly.
     */
    private final Set<String> excludedSprintStatus =
            Set.of(MilestoneStateEnum.CLOSED.name(), MilestoneStateEnum.$UNKNOWN.name(), IterationState.ALL.name());

    /**
     * Base log directory; error logs go into an xsquash4gitlab subfolder of it, as built by
     * getPluginLogFolderPath.
     */
    @Value("${logging.dir}")
    private String logsFolderPath;

    @Inject
    private Environment environment;

    /**
     * Shared persistence context used by every transaction this class opens; doInTransaction
     * clears it after each unit of work.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Read through the provider on each synchronisation rather than kept as a field instance, so
     * the provider's scope decides which importer each synchronisation receives.
     */
    private final Provider<RequirementImporter> requirementImporterProvider;

    private final ConfigurationService configurationService;

    private final RemoteSynchronisationDao remoteSynchronisationDao;

    private final GitLabClientProvider gitLabClientProvider;

    private final GitLabPerimeterService gitLabPerimeterService;

    private final RequirementMover requirementMover;

    private final PluginRequirementDao pluginRequirementDao;

    private final RequirementSyncExtenderDao requirementSyncExtenderDao;

    private final GitLabReportingService gitLabReportingService;

    private final PlatformTransactionManager transactionManager;

    private final SprintDao sprintDao;

    private final SprintGroupDao sprintGroupDao;

    private final SprintReqVersionDao sprintReqVersionDao;

    private final CampaignLibraryNavigationService campaignLibraryNavigationService;

    private final SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao;

    private final RemoteRequirementFinderFactory remoteRequirementFinderFactory;

    private final SynchronizedSprintService synchronizedSprintService;

    private final SynchronizedSprintRequirementVersionService synchronizedSprintRequirementVersionService;

    /**
     * Wraps each synchronisation and the final reporting as runnables, run one after another on
     * the calling thread.
     */
    private final SynchronisedSectionWrapper synchronisedSectionWrapper;

    public SynchronisationService(Provider<RequirementImporter> requirementImporterProvider,
                                  ConfigurationService configurationService,
                                  RemoteSynchronisationDao remoteSynchronisationDao,
                                  GitLabClientProvider gitLabClientProvider,
                                  GitLabPerimeterService gitLabPerimeterService, RequirementMover requirementMover,
                                  PluginRequirementDao pluginRequirementDao,
                                  RequirementSyncExtenderDao requirementSyncExtenderDao,
                                  GitLabReportingService gitLabReportingService,
                                  PlatformTransactionManager transactionManager, SprintDao sprintDao,
                                  SprintGroupDao sprintGroupDao, SprintReqVersionDao sprintReqVersionDao,
                                  CampaignLibraryNavigationService campaignLibraryNavigationService,
                                  SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao,
                                  RemoteRequirementFinderFactory remoteRequirementFinderFactory,
                                  SynchronizedSprintService synchronizedSprintService,
                                  SynchronizedSprintRequirementVersionService synchronizedSprintRequirementVersionService,
                                  SynchronisedSectionWrapper synchronisedSectionWrapper) {
        this.requirementImporterProvider = requirementImporterProvider;
        this.configurationService = configurationService;
        this.remoteSynchronisationDao = remoteSynchronisationDao;
        this.gitLabClientProvider = gitLabClientProvider;
        this.gitLabPerimeterService = gitLabPerimeterService;
        this.requirementMover = requirementMover;
        this.pluginRequirementDao = pluginRequirementDao;
        this.requirementSyncExtenderDao = requirementSyncExtenderDao;
        this.gitLabReportingService = gitLabReportingService;
        this.transactionManager = transactionManager;
        this.sprintDao = sprintDao;
        this.sprintGroupDao = sprintGroupDao;
        this.sprintReqVersionDao = sprintReqVersionDao;
        this.campaignLibraryNavigationService = campaignLibraryNavigationService;
        this.sprintRequirementSyncExtenderDao = sprintRequirementSyncExtenderDao;
        this.remoteRequirementFinderFactory = remoteRequirementFinderFactory;
        this.synchronizedSprintService = synchronizedSprintService;
        this.synchronizedSprintRequirementVersionService = synchronizedSprintRequirementVersionService;
        this.synchronisedSectionWrapper = synchronisedSectionWrapper;
    }

    /**
     * Runs once after injection. It only warns when the old logging.file.path property is set;
     * logsFolderPath still comes from logging.dir in every case.
     */
    @PostConstruct
    public void checkLoggingFilePath() {
        var loggingFilePath = this.environment.getProperty("logging.file.path");

        if (loggingFilePath != null) {
            LOGGER.warn("Xsquash4GitLab plugin : logging.file.path is no longer supported. Current value is the one defined in logging.dir");
        }
    }

    /**
     * Previews the issues a synchronisation built from the form model would import, inside a
     * read-only transaction. The perimeter size check runs only when the model asks for it. A
     * JacksonException from building the synchronisation is rethrown as a configuration exception.
     */
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')" +
        "  or hasRole('ROLE_ADMIN')")
    @Transactional(readOnly = true)
    public List<GitLabIssue> simulateNewSynchronisation(long projectId, CreateSynchronisationModel model) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Simulate new sync in project %d".formatted(projectId));
        }

        // EntityManager.find returns null for an unknown id, and that null is passed on to the
        // builder unchanged.
        Project project = entityManager.find(Project.class, projectId);

        try {
            GitLabRemoteSynchronisation sync = configurationService.buildGitLabRemoteSynchronisationFromModel(project, model);
            if (model.isCheckMaxItems()) {
                // The flag is false here and true in the sprint preview, matching the
                // syncForSprints value used for the fetch that follows.
                this.gitLabPerimeterService.checkIfMaxNumberOfIssuesInPerimeterExceeded(sync, false);
            }
            return getGitLabIssuesInPerimeter(sync).gitLabIssues;
        } catch (JacksonException ioException) {
            throw new Xsquash4GitLabConfigurationException(
                    "Error trying to simulate synchronisation", ioException);
        }
    }

    /**
     * Previews the sprints a synchronisation would create, each carrying the issues that belong to
     * it. Issues are fetched in sprint mode once, sprints with an excluded status are dropped, and
     * then every remaining sprint is filled by matching issue ids. Like
     * simulateNewSynchronisation, it runs read-only and wraps JacksonException.
     */
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')" +
        "  or hasRole('ROLE_ADMIN')")
    @Transactional(readOnly = true)
    public List<SprintToCreate> simulateNewSprintSynchronisation(long projectId, CreateSynchronisationModel model) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Simulate new sync in project %d".formatted(projectId));
        }

        Project project = entityManager.find(Project.class, projectId);

        try {
            GitLabRemoteSynchronisation sync = configurationService.buildGitLabRemoteSynchronisationFromModel(project, model);
            if (model.isCheckMaxItems()) {
                this.gitLabPerimeterService.checkIfMaxNumberOfIssuesInPerimeterExceeded(sync, true);
            }
            IssueFetchResult fetchResult = getGitLabIssuesInPerimeter(sync, true);
            List<GitLabIssue> gitLabIssuesInPerimeter = fetchResult.gitLabIssues;
            // Here the status is compared as returned by getSprintsToCreate, without the
            // conversion through getSquashSprintStatusFromGitLabState that
            // doSynchronisationForSprints applies before its own exclusion test.
            List<SprintToCreate> sprintsToCreate = synchronizedSprintService.getSprintsToCreate(sync).stream()
                .filter(sprintToCreate -> !excludedSprintStatus.contains(sprintToCreate.getStatus()))
                .toList();
            for (SprintToCreate sprint : sprintsToCreate) {
                // Any hierarchy string other than the ITERATION name matches issues by milestone.
                // The value is the same for every sprint in the loop.
                boolean isIterationHierarchy = model.getHierarchy().equals(SyncedRequirementHierarchy.ITERATION.name());
                List<GitLabIssue> associatedIssues =
                        gitLabIssuesInPerimeter.stream()
                        .filter(issue -> isIterationHierarchy ? issue.getIteration() != null : issue.getMilestone() != null)
                        .filter(issue -> {
                            // The GitLab id string of the issue's iteration or milestone is
                            // reduced by extractIdFromGitLabId to the numeric id that sprints are
                            // keyed by. The filter before this one guarantees the chosen field is
                            // non-null.
                            String gitlabId = isIterationHierarchy ? issue.getIteration().getId() : issue.getMilestone().getId();
                            Long sprintId = SynchronizedSprintService.extractIdFromGitLabId(gitlabId);
                            if(sprintId == sprint.getId()) return true;
                            else return false;
                        })
                    .toList();
                // An issue with no iteration or milestone, or one whose id matches no remaining
                // sprint, is attached to no sprint.
                sprint.setGitLabIssues(associatedIssues);
            }

            return sprintsToCreate;
        } catch (JacksonException ioException) {
            throw new Xsquash4GitLabConfigurationException(
                    "Error trying to simulate synchronisation", ioException);
        }
    }

    /**
     * Requirement-mode fetch: the same as the overload with syncForSprints set to false.
     */
    private IssueFetchResult getGitLabIssuesInPerimeter(GitLabRemoteSynchronisation synchronisation) {
        return getGitLabIssuesInPerimeter(synchronisation, false);
    }

    /**
     * Picks the fetch strategy from the perimeter type. PROJECT goes to the project client, and
     * every other type is treated as a group. The sprint flag is recorded as a span attribute and
     * passed down unchanged.
     */
    @WithSpan("squashtm.sync.fetch")
    private IssueFetchResult getGitLabIssuesInPerimeter(GitLabRemoteSynchronisation synchronisation,
                                                  @SpanAttribute("squashtm.sync.fetch.for_sprints") boolean syncForSprints) {
        BugTracker bugTracker = synchronisation.getRemoteSynchronisation().getServer();
        GitLabClient client = gitLabClientProvider.getGitLabClient(bugTracker.getId());
        PerimeterType perimeterType = this.gitLabPerimeterService.getPerimeterType(client, synchronisation.getPerimeter());
        if (perimeterType.equals(PerimeterType.PROJECT)) {
            return getGitLabIssuesInProject(synchronisation, client, syncForSprints);
        } else {
            return getGitLabIssuesInGroup(synchronisation, client, syncForSprints);
        }
    }

    /**
     * In sprint mode the select type comes from the sprint settings read through a static helper;
     * otherwise it comes from the remote synchronisation itself. Only the BOARD name selects board
     * issues, and any other value fetches all project issues.
     */
    private IssueFetchResult getGitLabIssuesInProject(GitLabRemoteSynchronisation synchronisation, GitLabClient client, boolean syncForSprints) {
        boolean selectByBoard;

        if (syncForSprints) {
            selectByBoard = GitLabRemoteSynchronisation.getSprintSelectType(synchronisation.getRemoteSynchronisation()).equals(GitLabRemoteSelectType.BOARD.name());
        } else {
            selectByBoard = synchronisation.getRemoteSynchronisation().getSelectType().equals(GitLabRemoteSelectType.BOARD.name());
        }

        if (selectByBoard) {
            return client.getProjectClient().getBoardIssues(synchronisation, syncForSprints);
        } else {
            return client.getProjectClient().getProjectIssues(synchronisation, syncForSprints);
        }
    }
    /**
     * Group counterpart of getGitLabIssuesInProject, with the same select-type rule but calling
     * the group client.
     */
    private IssueFetchResult getGitLabIssuesInGroup(GitLabRemoteSynchronisation synchronisation, GitLabClient client, boolean syncForSprints) {
        boolean selectByBoard;
        if(syncForSprints){
            selectByBoard = GitLabRemoteSynchronisation.getSprintSelectType(synchronisation.getRemoteSynchronisation()).equals(GitLabRemoteSelectType.BOARD.name());
        } else {
            selectByBoard = synchronisation.getRemoteSynchronisation().getSelectType().equals(GitLabRemoteSelectType.BOARD.name());
        }

        if(selectByBoard){
            return client.getGroupClient().getBoardIssues(synchronisation, syncForSprints);
        } else {
            return client.getGroupClient().getIssues(synchronisation, syncForSprints);
        }
    }

    /**
     * Scheduled entry point. The fixed plugin id is used in the shown code only as a span
     * attribute.
     */
    public void performSynchronisation() {
        performSynchronisationRun("squash.tm.plugin.xsquash4gitlab");
    }

    @WithSpan("squashtm.sync.run")
    private void performSynchronisationRun(@SpanAttribute("squashtm.sync.plugin.id") String pluginId) {
        Date startDate = new Date();
        LOGGER.info("Performing synchronisation");

        try {
            // Gives the DAO and service calls below an authenticated security context; the finally
            // block clears it whether the run succeeds or fails.
            TechnicalUserHelper.performSquashAuthentication();

            // Maps each active remote synchronisation id to the name of its last synchronisation
            // status.
            Map<Long, String> activeSyncIdMap = pluginRequirementDao.findActiveRemoteSyncIdsAndLastSyncStatusByPluginId();

            if (!activeSyncIdMap.isEmpty()) {
                // A single collector is shared by every synchronisation in this run, so reporting
                // receives the issues of all of them.
                GitLabIssueCollector issueCollector = new GitLabIssueCollector();

                // Synchronisations are run in the sort priority order of their last status
                List<Long> sortedSyncIds = activeSyncIdMap.entrySet().stream()
                        .sorted(Comparator.comparingInt(entry -> SynchronisationStatus.valueOf(entry.getValue()).getSortPriority()))
                        .map(entry -> {
                            // sorted is a stateful step, so every status is converted through
                            // valueOf before the first synchronisation starts; a stored name that
                            // is not a SynchronisationStatus makes the whole run stop with no
                            // synchronisation run. The map step runs each synchronisation as its
                            // id is emitted. For example, ids 7, 8 and 9 whose statuses have
                            // priorities 2, 0 and 1 run as 8, 9, 7, and toList keeps that same
                            // order for reporting.
                            synchronisedSectionWrapper.wrapAsSynchronisedSection(() -> performSynchronisation(pluginId, entry.getKey(), issueCollector)).run();
                            return entry.getKey();
                        }).toList();

                // Reporting runs only after every synchronisation has finished, and it gets a
                // read-only view of the collector.
                synchronisedSectionWrapper.wrapAsSynchronisedSection(() -> gitLabReportingService.performReporting(sortedSyncIds, issueCollector.readOnly())).run();
            }
        } finally {
            // Clearing here stops the technical user's authentication from staying on the
            // scheduler thread.
            SecurityContextHolder.clearContext();

            LOGGER.info("Finished performing synchronisation");
            LOGGER.debug("Performing synchronisation took {} ms", new Date().getTime() - startDate.getTime());
        }


    }

    /**
     * With inheritContext set to false, each synchronisation gets its own trace instead of nesting
     * under the run span. Failures inside doSynchronisation are caught and logged, and the final
     * status is saved in every case, so one failing synchronisation does not stop the ones after
     * it in the run. The report keeps the status it was constructed with unless doSynchronisation
     * completes and sets SUCCESS.
     */
    @WithSpan(value = "squashtm.sync.unit", inheritContext = false)
    private void performSynchronisation(@SpanAttribute("squashtm.sync.plugin.id") String pluginId,
                                        @SpanAttribute("squashtm.remote_synchronisation.id") long remoteSynchronisationId,
                                        GitLabIssueCollector issueCollector) {
        Date startDate = new Date();
        LOGGER.debug("Performing synchronisation with ID {}", remoteSynchronisationId);
        // We record the start date before the process starts
        Date syncStartDate = new Date();
        SynchronisationReport finalReport = new SynchronisationReport();

        // Commits the RUNNING status in its own transaction before the long import starts. It sits
        // outside the try, so if it throws, neither the error log nor the final status save runs
        // and the exception leaves this method.
        logSyncStarted(remoteSynchronisationId, syncStartDate);

        try {
            doSynchronisation(finalReport, remoteSynchronisationId, issueCollector);
        } catch (Throwable e) {
            String message = "Error during synchronisation %s. Abort and save final status.".formatted(remoteSynchronisationId);
            createLogFile(e, remoteSynchronisationId);
            LOGGER.error(message, e);
        } finally {
            // We record the end date after the process is finished
            Date syncEndDate = new Date();
            // The end date overwrites the last sync date that logSyncStarted set with the start
            // date.
            saveFinalSynchronisationStatus(remoteSynchronisationId, finalReport, syncEndDate);
            LOGGER.debug("Finished synchronisation with ID {} in {} ms", remoteSynchronisationId, new Date().getTime() - startDate.getTime());
        }
    }

    /**
     * The result of mkdirs is not checked. If the file cannot be opened, PrintWriter throws
     * FileNotFoundException, which is caught below as an IOException. An existing log for the same
     * synchronisation id is truncated, so only the most recent failure is kept.
     */
    private void createLogFile(Throwable ex, Long remoteSynchronisationId) {
        // Create a log file containing the exception stacktrace
        File logFolder = new File(getPluginLogFolderPath());
        if(!logFolder.exists()) logFolder.mkdirs();
        String logFilePath = getSyncErrorLogPath(remoteSynchronisationId);
        try (PrintWriter pw = new PrintWriter(logFilePath)) {
            ex.printStackTrace(pw);
        } catch (IOException e) {
            LOGGER.error("Could not generate error log file for synchronisation: (%s)".formatted(remoteSynchronisationId), e);
        }
    }

    /**
     * For example, with logging.dir set to logs and sync id 12, this gives
     * logs/xsquash4gitlab/xsquash4gitlab-sync-12-error.log. A null id throws a
     * NullPointerException from toString.
     */
    public String getSyncErrorLogPath(Long syncId) {
        return "%s/%s-sync-%s-%s".formatted(getPluginLogFolderPath(),"xsquash4gitlab", syncId.toString(), "error.log");
    }

    private String getPluginLogFolderPath() {
        return this.logsFolderPath + "/xsquash4gitlab";
    }


    /**
     * Contains all the actual business logic of the synchronisation. Lots of operations share a common transaction.
     * Those operations are also separated into their own methods so that they remain clear.
     */
    @WithSpan("squashtm.sync.process")
    private void doSynchronisation(SynchronisationReport synchronisationReport, long remoteSynchronisationId, GitLabIssueCollector issueCollector) {

        // Everything below shares one new transaction. Any exception rolls all of it back, skips
        // setting SUCCESS and propagates to performSynchronisation.
        doInTransaction(() -> {

            // Enable batch mode for this transaction
            HibernateConfig.enableBatch(entityManager, 50);

            // Reloaded inside this transaction because the entity from logSyncStarted was detached
            // when that transaction cleared the context.
            RemoteSynchronisation remoteSynchronisation = remoteSynchronisationDao.load(remoteSynchronisationId);

            GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(remoteSynchronisation);

            // The keys of requirements bound by earlier runs, read before this run's import. The
            // list can hold the same key more than once.
            List<String> synchronisedKeys = remoteSynchronisationDao.findAllReqSyncExtenderKeys(remoteSynchronisationId);
            // Only logs a warning; the keys list is left unchanged.
            reportDuplicateLiaisons(remoteSynchronisationId, synchronisedKeys);

            RequirementImporter requirementImporter = requirementImporterProvider.get();
            // Request GitLab for all the issues in that remote sync's perimeter
            IssueFetchResult fetchResult = this.getGitLabIssuesInPerimeter(gitLabRemoteSynchronisation);
            List<GitLabIssue> gitLabIssues = fetchResult.gitLabIssues;
            // Persist all fetched issues
            requirementImporter.importGitLabIssues(gitLabIssues, gitLabRemoteSynchronisation);
            // Issues are collected only after the import call returns, so the issues of a
            // synchronisation whose import throws are not collected.
            issueCollector.collectIssues(gitLabIssues);
            // Previously bound keys missing from this fetch are fetched again one by one to learn
            // whether they are out of the perimeter or not found.
            Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues = getUnprocessedGitLabIssues(fetchResult,
                gitLabRemoteSynchronisation, synchronisedKeys);
            // Update the perimeter status of the synchronised requirements
            updateRemoteRequirementPerimeterStatus(gitLabRemoteSynchronisation.getRemoteSynchronisation().getId(),unprocessedGitLabIssues, gitLabIssues);

            // Uses the unprocessed map computed just above, so it must run after
            // getUnprocessedGitLabIssues.
            this.requirementMover.moveMisplacedRequirements(gitLabRemoteSynchronisation, unprocessedGitLabIssues);

            // Synchronisation for sprints
            if(gitLabRemoteSynchronisation.isSprintSynchronisationEnable()){
                // Sprint synchronisation fetches GitLab a second time, in sprint mode, and runs in
                // this same transaction.
                doSynchronisationForSprints(synchronisationReport, gitLabRemoteSynchronisation);
            }

            // Update synchronizedCount and unprocessedCount
            synchronisationReport.setSynchronizedRequirementsCount(gitLabIssues.size());
            // For example, with bound keys A, B, C, C and fetched issues A and B, the unprocessed
            // map holds only C, so the count is 1.
            synchronisationReport.setUnprocessedRequirementsCount(unprocessedGitLabIssues.size());
        });
        // Set only after doInTransaction has committed, so a failed commit never reports SUCCESS.
        synchronisationReport.setStatus(SynchronisationStatus.SUCCESS);
    }

    /**
     * Runs inside the caller's transaction. Sprints are matched to existing Squash sprints by
     * remote id, the target sprint group is resolved or created, sprints not excluded are created
     * or updated with their tickets, and sprints this synchronisation created earlier that were
     * not fetched this time are marked DELETED.
     */
    @WithSpan("squashtm.sync.sprints")
    public void doSynchronisationForSprints(SynchronisationReport synchronisationReport, GitLabRemoteSynchronisation gitLabRemoteSynchronisation){
        // 1st step: We fetch gitlab milestone (iterations for milestone) with their corresponding issues (iteration tickets)
        IssueFetchResult fetchResult = this.getGitLabIssuesInPerimeter(gitLabRemoteSynchronisation, true);
        List<GitLabIssue> gitLabIssuesInPerimeter = fetchResult.gitLabIssues;
        // Not filtered here; excluded sprints are skipped later in the loop, so their ids still
        // reach the deletion check in step 5.
        List<SprintToCreate> sprintsToCreate = synchronizedSprintService.getSprintsToCreate(gitLabRemoteSynchronisation);

        // 2nd step : We check squash database for corresponding squash sprints having been already synchronized
        List<Long> gitLabSprintIds = sprintsToCreate.stream().map(SprintToCreate::getId).toList();
        // Only Squash sprints of this remote synchronisation whose remote id was fetched this
        // time.
        List<Sprint> sprintList = sprintDao.findByRemoteSynchronisationIdAndRemoteSprintIds(gitLabRemoteSynchronisation.getRemoteSynchronisation().getId(), gitLabSprintIds);
        // Collectors.toMap throws IllegalStateException if two Squash sprints share the same
        // remote sprint id.
        Map<Long, Sprint> sprintMap = sprintList.stream()
            .collect(Collectors.toMap(Sprint::getRemoteSprintId, sprint -> sprint));
        // 3rd step : Check if the sprint group target already exists, or if it should be created
        Long targetSprintGroupId = validateTargetSprintGroup(gitLabRemoteSynchronisation);

        // 4th step : Import sprints and sprint ticket into Squash
        sprintsToCreate.forEach(gitlabSprint -> {
            // Null when this GitLab sprint has not been imported before;
            // createOrUpdateSquashSprint receives that null.
            Sprint squashSprint = sprintMap.get(gitlabSprint.getId());
            // The status is replaced by the mapped Squash status name before the exclusion test
            // below, so the test compares the mapped name with the excluded names.
            gitlabSprint.setStatus(synchronizedSprintService.getSquashSprintStatusFromGitLabState(gitLabRemoteSynchronisation, gitlabSprint).name());

            // Sprints with an excluded status are not imported
            if(!excludedSprintStatus.contains(gitlabSprint.getStatus())){
                // Create or update the Squash sprint and its sprint tickets
                squashSprint = synchronizedSprintService.createOrUpdateSquashSprint(gitlabSprint, squashSprint, gitLabRemoteSynchronisation, targetSprintGroupId);
                // Imported sprints count their tickets as synchronised there. An excluded sprint
                // that was never imported is neither created nor counted.
                synchronizeSprintReqVersionsInCampaignWorkspace(synchronisationReport, squashSprint, gitlabSprint, gitLabIssuesInPerimeter, gitLabRemoteSynchronisation, fetchResult.instanceType);
            } else if(Objects.nonNull(squashSprint)) { // Elseif the sprint is already synchronised and saved in squash
                // We still update the Squash remote sprint status
                squashSprint.setRemoteState(gitlabSprint.getStatus());
                // Its sprint tickets are counted as unprocessed
                synchronisationReport.addToUnprocessedSprintTicketsCount(squashSprint.getSprintReqVersions().size());
            }
        });

        // 5th step : Update the squash sprint status when a gitlab sprint is no longer fetched
        updateSquashKnownSprintStatusForDeletedGitlabSprints(synchronisationReport, gitLabRemoteSynchronisation.getRemoteSynchronisation().getId(), gitLabSprintIds);

    }

    /**
     *
     * @param gitLabRemoteSynchronisation {@link GitLabRemoteSynchronisation}
     * @return the id of the sprint group targeted by this {@link org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation}, created if it does not exist yet
     */
    private Long validateTargetSprintGroup(GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
        // Looks up the group bound to this project and synchronisation. If there is none, it
        // creates the group and its folder path, then binds the synchronisation id to it so the
        // next run finds the same group.
        Long remoteSyncId = gitLabRemoteSynchronisation.getId();
        Long targetSprintGroupId = sprintGroupDao.findIdByProjectIdAndRemoteSynchronisationId(gitLabRemoteSynchronisation.getProject().getId(), remoteSyncId);
        if (Objects.nonNull(targetSprintGroupId)) {
            return targetSprintGroupId;
        } else {
            targetSprintGroupId = campaignLibraryNavigationService.createSprintGroupAndFoldersHierarchy(gitLabRemoteSynchronisation.getSprintSynchronisationPath());
            sprintGroupDao.updateRemoteSyncId(targetSprintGroupId, remoteSyncId);
            return targetSprintGroupId;
        }
    }

    /**
     * Matches the perimeter issues of one GitLab sprint to sprint tickets, creates or updates
     * them, and then updates their perimeter status. squashSprint must already be persisted
     * because its id is used for the lookup.
     */
    public void synchronizeSprintReqVersionsInCampaignWorkspace(SynchronisationReport synchronisationReport,
                                                                Sprint squashSprint,
                                                                SprintToCreate gitlabSprint,
                                                                List<GitLabIssue> gitLabIssuesInPerimeter,
                                                                GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
                                                                GitLabInstanceType instanceType) {
        // Extract the issues concerned by the current gitlab sprint
        List<GitLabIssue> issuesInSprint = extractGitLabIssuesForSprint(gitlabSprint.getId(), gitLabIssuesInPerimeter, gitLabRemoteSynchronisation);

        // Find the concerned sprint ticket and split them into two groups : already synchronized sprint ticket, new sprint ticket
        RemoteRequirementFinder.Result finderResult = remoteRequirementFinderFactory.create().findSprintReqVersionsToUpdate(issuesInSprint, gitLabRemoteSynchronisation.getRemoteSynchronisation().getId(), squashSprint.getId());

        // Create/Update the corresponding sprint ticket in SprintReqVersion
        synchronizedSprintRequirementVersionService.createOrUpdateSprintReqVersions(squashSprint, issuesInSprint, finderResult, gitLabRemoteSynchronisation);
        // Finally, update the perimeter status from the synchronized sprint ticket
        synchronizedSprintRequirementVersionService.updateSquashKnowSprintReqVersionPerimeterStatus(synchronisationReport, finderResult, gitLabRemoteSynchronisation, instanceType, issuesInSprint, squashSprint.getId());
        // Counts every issue in the sprint as synchronised, whether its ticket was created or
        // updated.
        synchronisationReport.addToSynchronizedSprintTicketsCount(issuesInSprint.size());
    }

    /**
     * Selects the issues of one sprint by iteration or milestone id, depending on the configured
     * hierarchy. Any other hierarchy returns the whole perimeter list unfiltered.
     */
    private List<GitLabIssue> extractGitLabIssuesForSprint(long sprintId, List<GitLabIssue> gitLabIssues, GitLabRemoteSynchronisation gitLabRemoteSynchronisation) {
        List<GitLabIssue> list = switch (gitLabRemoteSynchronisation.getSyncedRequirementHierarchy()) {
            case ITERATION -> {
                yield extractGitLabIssuesForIteration(sprintId, gitLabIssues);
            }
            case MILESTONE -> {
                yield extractGitLabIssuesForMilestone(sprintId, gitLabIssues);
            }
            default -> {
                yield gitLabIssues;
            }
        };
        return list;
    }

    /**
     * Issues without an iteration are dropped, and the id comparison is done on the extracted long
     * value.
     */
    private List<GitLabIssue> extractGitLabIssuesForIteration(long sprintId, List<GitLabIssue> gitLabIssues) {
        return gitLabIssues.stream()
            .filter(gitLabIssue -> Objects.nonNull(gitLabIssue.getIteration()) && SynchronizedSprintService.extractIdFromGitLabId(gitLabIssue.getIteration().getId()) == sprintId)
            .toList();
    }

    /**
     * Same rule as for iterations, applied to the milestone.
     */
    private List<GitLabIssue> extractGitLabIssuesForMilestone(long sprintId, List<GitLabIssue> gitLabIssues) {
        return gitLabIssues.stream().filter(gitLabIssue -> Objects.nonNull(gitLabIssue.getMilestone()) && SynchronizedSprintService.extractIdFromGitLabId(gitLabIssue.getMilestone().getId()) == sprintId)
            .toList();
    }

    /**
     * Marks as DELETED the Squash sprints of this synchronisation whose remote id is not in the
     * fetched list, and resets their tickets' perimeter status to UNKNOWN. Since excluded sprints
     * are still in gitLabSprintIds, they are never marked DELETED here.
     */
    private void updateSquashKnownSprintStatusForDeletedGitlabSprints(SynchronisationReport synchronisationReport, Long remoteSyncId, List<Long> gitLabSprintIds) {
        // We fetch squash known sprints that have the corresponding RemoteSprintId EXCEPT for the gitlab fetch sprintsId list
        List<Long> orphanedSquashSprintIds = sprintDao.findSquashSprintIdsHavingDeletedRemoteSprint(remoteSyncId, gitLabSprintIds);

        // When no sprint is orphaned, none of the three DAO calls below are made.
        if (!orphanedSquashSprintIds.isEmpty()) {
            sprintDao.updateRemoteStateOfSynchronisedSprintsByIds(orphanedSquashSprintIds, SprintStatus.DELETED.name());
            // Update associated reqVersions perimeter statuses
            List<Long> orphanedSprintReqVersions = sprintReqVersionDao.findIdsBySprintIds(orphanedSquashSprintIds);
            sprintRequirementSyncExtenderDao.updatePerimeterStatusForSprintReqVersions(orphanedSprintReqVersions, RemoteRequirementPerimeterStatus.UNKNOWN);
            // Add to unprocessed sprint tickets count
            synchronisationReport.addToUnprocessedSprintTicketsCount(orphanedSprintReqVersions.size());
        }
    }

    /**
     * Issues fetched in the perimeter are marked IN_CURRENT_PERIMETER. The unprocessed entries are
     * split by the helper into out-of-perimeter and not-found groups.
     */
    @WithSpan("squashtm.sync.perimeter")
    private void updateRemoteRequirementPerimeterStatus(Long gitLabRemoteSynchronisationId, Map<String, Optional<GitLabIssue>> unprocessedGitLabIssues,
                                                        List<GitLabIssue> gitLabIssuesInPerimeter) {

        List<String> inCurrentPerimeterGitLabIssueIds = gitLabIssuesInPerimeter.stream().map(GitLabIssue::getId).toList();
        List<String> outOfPerimeterGitLabIssueIds = GitLabIssueStatusPerimeterHelper.collectOutOfPerimeterGitLabIssueIds(unprocessedGitLabIssues);
        List<String> notFoundGitLabIssueIds = GitLabIssueStatusPerimeterHelper.collectNotFoundGitLabIssueIds(unprocessedGitLabIssues);

        // We invoke separate requests for issues we know are in / out / not found.
        updatePerimeterStatus(gitLabRemoteSynchronisationId, inCurrentPerimeterGitLabIssueIds, RemoteRequirementPerimeterStatus.IN_CURRENT_PERIMETER);
        updatePerimeterStatus(gitLabRemoteSynchronisationId, outOfPerimeterGitLabIssueIds, RemoteRequirementPerimeterStatus.OUT_OF_CURRENT_PERIMETER);
        updatePerimeterStatus(gitLabRemoteSynchronisationId, notFoundGitLabIssueIds, RemoteRequirementPerimeterStatus.NOT_FOUND);
    }

    /**
     * An empty key list skips the DAO call.
     */
    private void updatePerimeterStatus(Long gitLabRemoteSynchronisationId, List<String> remoteReqKeys, RemoteRequirementPerimeterStatus perimeterStatus) {
        if (!remoteReqKeys.isEmpty()) {
            requirementSyncExtenderDao.updatePerimeter(gitLabRemoteSynchronisationId, remoteReqKeys, perimeterStatus);
        }
    }

    /**
     * Uses its own committed transaction so the RUNNING status and start date are stored before
     * the import begins. A synchronisation id that no longer exists makes find return null, and
     * the setter call then throws.
     */
    private void logSyncStarted(Long remoteSynchronisationId, Date syncDate) {
        doInTransaction(() -> {
            RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronisationId);
            remoteSynchronisation.setLastSyncDate(syncDate);
            remoteSynchronisation.setSynchronisationStatus(SynchronisationStatus.RUNNING);
        });
    }

    /**
     * The outcome is recorded on the span before the transaction starts. Both the current and the
     * last status get the final value. Only SUCCESS stores a successful date and counts; any other
     * status resets the perimeter statuses to UNKNOWN, because the import transaction was rolled
     * back.
     */
    private void saveFinalSynchronisationStatus(Long remoteSynchronisationId, SynchronisationReport synchronisationReport, Date syncDate) {
        SynchronisationStatus synchronisationStatus = synchronisationReport.getStatus();
        recordOutcome(synchronisationStatus.name(), synchronisationReport.getSynchronizedRequirementsCount(), synchronisationReport.getUnprocessedRequirementsCount());
        doInTransaction(() -> {
            RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronisationId);
            remoteSynchronisation.setSynchronisationStatus(synchronisationStatus);
            remoteSynchronisation.setLastSynchronisationStatus(synchronisationStatus);
            remoteSynchronisation.setLastSyncDate(syncDate);
            if (synchronisationStatus.equals(SynchronisationStatus.SUCCESS)) {
                remoteSynchronisation.setLastSuccessfulSyncDate(syncDate);
                saveSynchronizedAndUnprocessedCounts(synchronisationReport, remoteSynchronisation);
            } else {
                updatePerimeterAndSprintPerimeterStatuses(remoteSynchronisationId);
            }

        });
    }

    /**
     * Intentionally empty: the annotation copies the annotated argument values onto the current
     * span, which is the unit span of performSynchronisation.
     */
    @AddingSpanAttributes
    private void recordOutcome(@SpanAttribute("squashtm.sync.status") String status,
                               @SpanAttribute("squashtm.sync.items.synchronized") int synchronizedCount,
                               @SpanAttribute("squashtm.sync.items.unprocessed") int unprocessedCount) {
        // The outcome properties are recorded from the annotated arguments
    }

    /**
     * The counts are written through a GitLabRemoteSynchronisation wrapper. A JacksonException is
     * only logged, so the surrounding transaction still commits the status.
     */
    private void saveSynchronizedAndUnprocessedCounts(SynchronisationReport synchronisationReport, RemoteSynchronisation remoteSynchronisation) {
        GitLabRemoteSynchronisation gitLabRemoteSynchronisation = new GitLabRemoteSynchronisation(remoteSynchronisation);
        try {
            gitLabRemoteSynchronisation.setSynchronizedAndUnprocessedCounts(synchronisationReport);
        } catch (JacksonException e) {
            LOGGER.error("Could not write the synchronisation counts for remoteSynchronisation (%s)"
                .formatted(gitLabRemoteSynchronisation.getRemoteSynchronisation().getId()), e);
        }
    }

    /**
     * A null id skips both updates. Otherwise every bound requirement key and every sprint ticket
     * of this synchronisation gets the UNKNOWN perimeter status.
     */
    private void updatePerimeterAndSprintPerimeterStatuses(Long remoteSynchronisationId) {
        if (Objects.nonNull(remoteSynchronisationId)) {
            // Updating perimeter status for synchronized requirements
            List<String> squashPersistedRemoteReq = remoteSynchronisationDao.findAllReqSyncExtenderKeys(remoteSynchronisationId);
            updatePerimeterStatus(remoteSynchronisationId, squashPersistedRemoteReq, RemoteRequirementPerimeterStatus.UNKNOWN);
            // Updating perimeter status for synchronized sprint ticket
            sprintRequirementSyncExtenderDao.updatePerimeterStatusByRemoteSyncId(remoteSynchronisationId, RemoteRequirementPerimeterStatus.UNKNOWN);
        }
    }

    /**
     * Only logs a warning; no binding is changed or removed here.
     */
    private void reportDuplicateLiaisons(long remoteSynchronisationId, List<String> synchronisedKeys) {
        int duplicateCount = GitLabEntityHelper.countDuplicatedKeys(synchronisedKeys);
        if (duplicateCount > 0) {
            LOGGER.warn("Synchronisation {} : {} GitLab issue(s) are bound to more than one requirement. "
                    + "A single requirement per issue is kept up to date, the others are left as-is and should be deleted. "
                    + "Duplicated remote key(s) : {}",
                remoteSynchronisationId, duplicateCount, GitLabEntityHelper.findDuplicatedKeys(synchronisedKeys));
        }
    }

    /**
     * Compute the list of remote keys that were synchronised earlier but have not been found by the requested fetch result.
     *
     * @return a Map containing for each unprocessed GitLab issue key, its associated GitLab issue fetched from GitLab
     */
    @WithSpan("squashtm.sync.resolve-unprocessed")
    private Map<String, Optional<GitLabIssue>> getUnprocessedGitLabIssues(IssueFetchResult fetchResult,
                                                                                     GitLabRemoteSynchronisation gitLabRemoteSynchronisation,
                                                                                     List<String> synchronisedKeys) {
        // processedKeys is a List, so each contains check below is a linear scan over every
        // fetched key.
        List<String> processedKeys = fetchResult.gitLabIssues.stream().map(GitLabEntityHelper::getKey).toList();

        BugTracker bugTracker = gitLabRemoteSynchronisation.getRemoteSynchronisation().getServer();
        // The same client lookup used for fetching the perimeter, keyed by the synchronisation's
        // server id.
        GitLabClient client = gitLabClientProvider.getGitLabClient(bugTracker.getId());

        // For example, with bound keys A, B, C, C and fetched A and B, the result is {C: fetch of
        // C}. distinct also matters for Collectors.toMap, which throws IllegalStateException on a
        // duplicate key.
        return synchronisedKeys.stream()
            .filter(key -> !processedKeys.contains(key))
            // avoid fetching the same issue more than once
            .distinct()
            .collect(Collectors.toMap(unprocessedKey -> unprocessedKey,
                unprocessedKey -> client.fetchGitLabIssue(fetchResult.instanceType, unprocessedKey, client)));
    }

    /**
     * Every call opens a new transaction that suspends any outer one, runs the work, flushes,
     * clears the context and commits. After this returns, entities loaded inside are detached. On
     * an Exception it rolls back only a transaction that was opened and not yet completed, then
     * rethrows it. Errors are not caught here, so they get no explicit rollback.
     */
    private void doInTransaction(Runnable runnable) {
        TransactionStatus transaction = null;
        try {
            DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
            // REQUIRES_NEW keeps the RUNNING mark, the import and the final status as independent
            // commits, so a failed import cannot undo the other two.
            transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
            transaction = transactionManager.getTransaction(transactionDefinition);
            runnable.run();
            // Flush pending changes, then clear the persistence context so that later reads
            // see all modifications made in this transaction.
            entityManager.flush();
            entityManager.clear();
            transactionManager.commit(transaction);
        } catch (Exception ex) {
            // If getTransaction itself threw, transaction is still null and there is nothing to
            // roll back.
            if (transaction != null && !transaction.isCompleted()) {
                transactionManager.rollback(transaction);
            }
            throw ex;
        }
    }
}
