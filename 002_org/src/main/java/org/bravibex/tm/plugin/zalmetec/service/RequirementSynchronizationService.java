package org.bravibex.tm.plugin.zalmetec.service;

import static java.lang.Math.min;
import static java.util.Objects.nonNull;
import static java.util.function.Function.identity;
import static java.util.stream.Collectors.toMap;
import static java.util.stream.Collectors.toSet;
import static org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus.IN_CURRENT_PERIMETER;
import static org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus.NOT_FOUND;
import static org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus.OUT_OF_CURRENT_PERIMETER;
import static org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus.UNKNOWN;

import com.google.api.client.util.Lists;
import com.google.common.base.Suppliers;

import io.opentelemetry.instrumentation.annotations.SpanAttribute;
import io.opentelemetry.instrumentation.annotations.WithSpan;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Named;
import jakarta.inject.Provider;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import zalmetec.com.atlassian.jira.rest.client.api.RestClientException;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Attachment;
import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueField;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLink;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLinkType;
import zalmetec.com.atlassian.jira.rest.client.api.domain.RelativeTask;
import zalmetec.com.atlassian.jira.rest.client.api.domain.SearchResult;
import zalmetec.io.atlassian.fugue.Iterables;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.map.MultiValueMap;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Strings;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.bravibex.tm.core.foundation.lang.PathUtils;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.domain.campaign.SprintReqVersion;
import org.bravibex.tm.domain.campaign.SprintRequirementSyncExtender;
import org.bravibex.tm.domain.campaign.SprintStatus;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.ManagementMode;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.BuiltinSquashField;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSprintState;
import org.bravibex.tm.plugin.zalmetec.domain.RemoteJiraIssueDto;
import org.bravibex.tm.plugin.zalmetec.domain.RequirementExtenderFolderDto;
import org.bravibex.tm.plugin.zalmetec.domain.SquashIssueLink;
import org.bravibex.tm.plugin.zalmetec.domain.SynchronisationReport;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraHelper;
import org.bravibex.tm.plugin.zalmetec.importer.ImporterState;
import org.bravibex.tm.plugin.zalmetec.importer.JiraRequirementImporter;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssue;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.SynchronisationEffectiveConfiguration.EffectiveMapping;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementFinderFactory;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementKeys;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteSprintFinder;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteSprintFinderFactory;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.campaign.CampaignLibraryNavigationService;
import org.bravibex.tm.service.campaign.CustomSprintModificationService;
import org.bravibex.tm.service.campaign.SprintReqVersionTestPlanManagerService;
import org.bravibex.tm.service.clipboard.model.ClipboardPayload;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.internal.batchimport.instruction.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.dto.HighLevelRequirementExceptionSummary;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionLinkTypeDao;
import org.bravibex.tm.service.internal.repository.SprintDao;
import org.bravibex.tm.service.internal.repository.SprintGroupDao;
import org.bravibex.tm.service.internal.repository.SprintReqVersionDao;
import org.bravibex.tm.service.internal.repository.SprintRequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.hibernate.HibernateRequirementLibraryNodeDao;
import org.bravibex.tm.service.internal.repository.hibernate.utils.HibernateConfig;
import org.bravibex.tm.service.library.FolderModificationService;
import org.bravibex.tm.service.requirement.HighLevelRequirementService;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.service.requirement.RequirementFolderPathResolver;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;
import org.bravibex.tm.service.security.PermissionEvaluationService;

/**
 * Spring singleton whose only changing instance state is relKeys; everything else that changes
 * during a run lives in the database, in the JiraSprint and RemoteRequirementKeys objects passed
 * between methods, or in the memoized configuration supplier created per run.
 */
@Service("squash.tm.plugin.zalmetec.synchronizationService")
public class RequirementSynchronizationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(RequirementSynchronizationService.class);

	/**
	 * Used as both the key and the principal of the anonymous token installed for scheduled runs,
	 * so the security context of a cron run carries this name.
	 */
	public static final String JIRA_SYNC_CRON_ID = "jira.xsquash";

	/**
	 * Shared name of the status parameter in both bulk update queries below.
	 */
	public static final String STATUS = "status";

	/**
	 * Bulk JPQL update run when a synchronisation starts: stamps the start date and sets the
	 * current status, leaving lastSynchronisationStatus untouched so the previous outcome stays
	 * readable while the run is in progress.
	 */
	private static final String STARTED_SYNCHRO_QUERY = "UPDATE RemoteSynchronisation SET lastSyncDate = :syncDate,"
		+ " synchronisationStatus = :status WHERE id = :id";

	/**
	 * Bulk JPQL update run at the end: writes the same outcome into both the current and the last
	 * status, replacing the RUNNING value written at start.
	 */
	private static final String FINAL_SYNCHRO_QUERY = "UPDATE RemoteSynchronisation SET synchronisationStatus = :status,"
	 + " lastSynchronisationStatus = :status WHERE id = :id";

	/**
	 * Root log folder; error files of failed runs go to a plugin sub-folder beneath it, built by
	 * getPluginLogFolderPath.
	 */
	@Value("${logging.dir}")
	private String logsFolderPath;

	private final Environment environment;

	private final LinkedRequirementVersionManagerService linkedRequirementVersionManagerService;

	private final Provider<JiraRequirementImporter> importerProvider;

	private final BugTrackerFinderService serverService;

	private final ConfigurationService confService;

	private final ProjectDao projectDao;

	private final HibernateRequirementLibraryNodeDao libraryNodeDao;

	private final SprintGroupDao sprintGroupDao;

	private final PluginRequirementDao pluginRequirementDao;

	private final RequirementLibraryNavigationService requirementLibraryNavigationService;

	private final CampaignLibraryNavigationService campaignLibraryNavigationService;

	private final SprintReqVersionTestPlanManagerService sprintReqVersionTestPlanManagerService;

	private final PlatformTransactionManager transactionManager;

	private final ClientProvider clientProvider;

	private final RequirementVersionLinkTypeDao requirementVersionLinkTypeDao;

	private final RequirementSyncExtenderDao requirementSyncExtenderDao;

	private final RequirementVersionDao requirementVersionDao;

	private final JiraReportingService jiraReportingService;

	private final HighLevelRequirementService highLevelRequirementService;

	private final PermissionEvaluationService permissionEvaluationService;

	private final FolderModificationService<RequirementFolder> folderModificationService;

	private final ConfigurationManager configurationManager;

	private final RemoteRequirementFinderFactory remoteRequirementFinderFactory;

	private final RemoteSprintFinderFactory remoteSprintFinderFactory;

	private final CustomSprintModificationService customSprintModificationService;

	private final RemoteSynchronisationDao remoteSynchronisationDao;

	private final SprintDao sprintDao;

	private final SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao;

	private final SprintReqVersionDao sprintReqVersionDao;

	private final JiraHelper jiraHelper;

	private final RequirementFolderPathResolver requirementFolderPathResolver;

	/**
	 * Container-managed entity manager shared by every method; the REQUIRES_NEW transactions
	 * opened in this class each work through it, which is why logFinalStatus loads the
	 * synchronisation again instead of reusing the one from the main run.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Issue key to linked issue key, filled in both directions by createLink so that a Jira link
	 * seen from either end creates only one local link; cleared at the end of
	 * associateLinksToSquashReqs, so it only deduplicates within one link pass.
	 */
	private Map<String, String> relKeys = new HashMap<>();

	public RequirementSynchronizationService(
		Environment environment,
		LinkedRequirementVersionManagerService linkedRequirementVersionManagerService,
		Provider<JiraRequirementImporter> importerProvider,
		BugTrackerFinderService serverService,
		ConfigurationService confService,
		ProjectDao projectDao,
		HibernateRequirementLibraryNodeDao libraryNodeDao,
		SprintGroupDao sprintGroupDao,
		PluginRequirementDao pluginRequirementDao,
		RequirementLibraryNavigationService requirementLibraryNavigationService,
		CampaignLibraryNavigationService campaignLibraryNavigationService,
		SprintReqVersionTestPlanManagerService sprintReqVersionTestPlanManagerService,
		PlatformTransactionManager transactionManager,
		ClientProvider clientProvider,
		RequirementVersionLinkTypeDao requirementVersionLinkTypeDao,
		RequirementSyncExtenderDao requirementSyncExtenderDao,
		RequirementVersionDao requirementVersionDao,
		JiraReportingService jiraReportingService,
		HighLevelRequirementService highLevelRequirementService,
		PermissionEvaluationService permissionEvaluationService,
		@Named("bravibex.tm.service.RequirementFolderModificationService") FolderModificationService<RequirementFolder> folderModificationService,
		@Named("org.bravibex.tm.plugin.zalmetec.ConfigurationManager") ConfigurationManager configurationManager,
		RemoteRequirementFinderFactory remoteRequirementFinderFactory,
		RemoteSprintFinderFactory remoteSprintFinderFactory,
		CustomSprintModificationService customSprintModificationService,
		RemoteSynchronisationDao remoteSynchronisationDao,
		SprintDao sprintDao,
		SprintRequirementSyncExtenderDao sprintRequirementSyncExtenderDao,
		SprintReqVersionDao sprintReqVersionDao,
		JiraHelper jiraHelper,
		RequirementFolderPathResolver requirementFolderPathResolver
	) {
		this.environment = environment;
		this.linkedRequirementVersionManagerService = linkedRequirementVersionManagerService;
		this.importerProvider = importerProvider;
		this.serverService = serverService;
		this.confService = confService;
		this.projectDao = projectDao;
		this.libraryNodeDao = libraryNodeDao;
		this.sprintGroupDao = sprintGroupDao;
		this.pluginRequirementDao = pluginRequirementDao;
		this.requirementLibraryNavigationService = requirementLibraryNavigationService;
		this.campaignLibraryNavigationService = campaignLibraryNavigationService;
		this.sprintReqVersionTestPlanManagerService = sprintReqVersionTestPlanManagerService;
		this.transactionManager = transactionManager;
		this.clientProvider = clientProvider;
		this.requirementVersionLinkTypeDao = requirementVersionLinkTypeDao;
		this.requirementSyncExtenderDao = requirementSyncExtenderDao;
		this.requirementVersionDao = requirementVersionDao;
		this.jiraReportingService = jiraReportingService;
		this.highLevelRequirementService = highLevelRequirementService;
		this.permissionEvaluationService = permissionEvaluationService;
		this.folderModificationService = folderModificationService;
		this.configurationManager = configurationManager;
		this.remoteRequirementFinderFactory = remoteRequirementFinderFactory;
		this.remoteSprintFinderFactory = remoteSprintFinderFactory;
		this.customSprintModificationService = customSprintModificationService;
		this.remoteSynchronisationDao = remoteSynchronisationDao;
		this.sprintDao = sprintDao;
		this.sprintRequirementSyncExtenderDao = sprintRequirementSyncExtenderDao;
		this.sprintReqVersionDao = sprintReqVersionDao;
		this.jiraHelper = jiraHelper;
		this.requirementFolderPathResolver = requirementFolderPathResolver;
	}

	/**
	 * Runs once after construction and only warns: the old logging.file.path property is read
	 * solely to detect it, while error files always go under logging.dir.
	 */
	@PostConstruct
	public void checkLoggingFilePath() {
		String loggingFilePath = environment.getProperty("logging.file.path");
		if (loggingFilePath != null) {
			LOGGER.warn("Xsquash4Jira plugin : logging.file.path is no longer supported. Current value is the one defined in logging.dir");
		}
	}

	/**
	 * Entry point of the scheduled job. The whole batch runs under a temporary admin
	 * authentication that the finally block removes even when a synchronisation or the reporting
	 * throws.
	 */
	@WithSpan("squashtm.sync.jira.run")
	public void performFullSynchronisation() {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("[JIRA-SYNC] - Begin Synchronisation with JIRA.");
		}

		performCronAuthentication();

		try {
			// Maps each active synchronisation id to the name of its last status; an empty map
			// skips both the synchronisations and the reporting.
			Map<Long, String> activeJiraRemoteSyncIdMap = pluginRequirementDao.findActiveRemoteSyncIdsAndLastSyncStatusByPluginId();
			// run the synchronisations ordered by the sort priority of their last status
			if (!activeJiraRemoteSyncIdMap.isEmpty()) {
				// Sorted by ascending sort priority of the last status.
				// SynchronisationStatus.valueOf throws IllegalArgumentException for a stored name
				// that matches no constant, which aborts the whole batch. The map step runs each
				// synchronisation as a side effect and toList forces it, so the ids come out in
				// execution order.
				List<Long> sortedSyncIds = activeJiraRemoteSyncIdMap.entrySet().stream()
					.sorted(Comparator.comparingInt(entry -> SynchronisationStatus.valueOf(entry.getValue()).getSortPriority()))
					.map(entry -> {
						// Errors raised by the work itself are caught inside
						// performSynchronisation, so one failing synchronisation does not stop the
						// following ones.
						performSynchronisation(entry.getKey());
						return entry.getKey();
					})
					.toList();
				// Reporting receives the ids in the order they were processed, only after every
				// synchronisation has finished.
				jiraReportingService.performReportingToJira(sortedSyncIds);
			}
		} finally {
			// Ensure the cron authentication is not left in the SecurityContext after the cron runs.
			SecurityContextHolder.clearContext();
		}
	}

	/**
	 * Replaces whatever the current thread's security context holds with an anonymous token
	 * carrying ROLE_ADMIN, so permission checks made by the services during the run see that role.
	 */
	private void performCronAuthentication() {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[JIRA-SYNC] - Performing cron internal authentication");
		}

		// Cleared first so an authentication left on the scheduler thread cannot carry into this
		// run.
		SecurityContextHolder.clearContext();

		List<GrantedAuthority> authorities = new ArrayList<>();
		authorities.add(new SimpleGrantedAuthority("ROLE_ADMIN"));
		Authentication authentication = new AnonymousAuthenticationToken(JIRA_SYNC_CRON_ID, JIRA_SYNC_CRON_ID, authorities);
		SecurityContext context = SecurityContextHolder.getContext();
		context.setAuthentication(authentication);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[JIRA-SYNC] - Done cron internal authentication as {}", JIRA_SYNC_CRON_ID);
		}
	}

	/**
	 * inheritContext = false makes each synchronisation its own trace root instead of a child of
	 * the batch span.
	 */
	@WithSpan(value = "squashtm.sync.jira.unit", inheritContext = false)
	protected void performSynchronisation(@SpanAttribute("squashtm.remote_synchronisation.id") Long remoteSynchronisationId) {
		// Taken before any work and written as lastSyncDate by logSyncStarted; logFinalStatus
		// later overwrites lastSyncDate with the end time.
		Date syncDate = new Date();
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[JIRA-SYNC] -  Begin Synchronisation with JIRA for RemoteSynchronisation " + remoteSynchronisationId);
		}
		// Runs and commits in its own transaction before the main one opens, so the RUNNING status
		// stays visible during the run and is not undone by a rollback below.
		logSyncStarted(remoteSynchronisationId, syncDate);

		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		// REQUIRES_NEW suspends any caller transaction, so this run commits or rolls back
		// independently of the other synchronisations of the batch.
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);
		JiraClient jiraClient = null;

		// Filled with counts by the board or filter path; its status is set to SUCCESS only after
		// the commit, or to FAILURE in the catch.
		SynchronisationReport finalReport = new SynchronisationReport();

		try {
			// Turns on batching with a size of 50 through HibernateConfig for the entity manager
			// of this run, which carries the many inserts and updates an import produces.
			HibernateConfig.enableBatch(entityManager, 50);
			// Loaded inside the new transaction, so the entities created from it during the run
			// belong to this transaction and are undone with it on rollback.
			RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronisationId);
			// A synchronisation with an owner calls Jira with that user's client; one without an
			// owner uses the application-level client of the server.
			if(remoteSynchronisation.getOwner() != null) {
				jiraClient = clientProvider.createUserClient(remoteSynchronisation.getServer(), remoteSynchronisation.getOwner().getLogin());
			} else {
				jiraClient = clientProvider.createAppLevelClient(remoteSynchronisation.getServer());
			}
			// May create the target folder and sprint group, and throws when the board is gone or
			// the target path is invalid; either failure lands in the catch below and marks the
			// run as failed.
			JiraRemoteSynchronisation jiraRemoteSynchronisation = getJiraRemoteSynchronisation(remoteSynchronisation, jiraClient);

			if (jiraRemoteSynchronisation.isBoard()) {
				doSynchronisationOnBoard(finalReport, jiraClient, jiraRemoteSynchronisation);
			} else {
				doSynchronisationOnFilter(finalReport, jiraClient, jiraRemoteSynchronisation);
			}

			// Flushes pending changes before committing so database errors surface here, inside
			// the try, and send the run to the FAILURE branch.
			entityManager.flush();
			transactionManager.commit(transaction);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[JIRA-SYNC] -  Finished Synchronisation with success : " + remoteSynchronisation.toString());
			}
			finalReport.setStatus(SynchronisationStatus.SUCCESS);
		} catch (Throwable e) {
			transactionManager.rollback(transaction);
			LOGGER.error("[JIRA-SYNC] -  Error while processing remoteSynchronisation : " + remoteSynchronisationId, e);
			// Writes the stack trace to a per-synchronisation file whose path getSyncErrorLogPath
			// can give back later.
			createLogFile(e, remoteSynchronisationId);
			finalReport.setStatus(SynchronisationStatus.FAILURE);
		} finally {
			// The client is still null when the failure came before it was created, for example
			// while loading the synchronisation.
			if (jiraClient != null) {
				jiraClient.close();
			}
			Date syncEndDate = new Date();
			// Records the end time, not syncDate, as lastSyncDate, in its own transaction after
			// the main one has ended.
			logFinalStatus(remoteSynchronisationId, finalReport, syncEndDate);
		}
	}

	/**
	 * Creates the plugin log folder when needed and overwrites any earlier error file of the same
	 * synchronisation. A failed mkdirs is not checked; the PrintWriter constructor then throws
	 * FileNotFoundException, an IOException, which is only logged.
	 */
	private void createLogFile(Throwable ex, Long remoteSynchronisationId) {
		File logFolder = new File(getPluginLogFolderPath());
		if (!logFolder.exists()) {
			logFolder.mkdirs();
		}
		String logFilePath = getSyncErrorLogPath(remoteSynchronisationId);
		try (PrintWriter pw = new PrintWriter(logFilePath)) {
			ex.printStackTrace(pw);
		} catch (IOException e) {
			LOGGER.error("Could not generate error log file for synchronisation: (%s)".formatted(remoteSynchronisationId), e);
		}
	}

	/**
	 * Builds a path of the form <log folder>/<plugin prefix>-sync-<id>-error.log, so for syncId 12
	 * the file name ends in -sync-12-error.log. A null syncId throws NullPointerException.
	 */
	public String getSyncErrorLogPath(Long syncId) {
		return "%s/%s-sync-%s-error.log".formatted(getPluginLogFolderPath(), "xsquash4jira", syncId.toString());
	}

	/**
	 * Shared by createLogFile and getSyncErrorLogPath, so writing and looking up an error file
	 * agree on the folder.
	 */
	private String getPluginLogFolderPath(){
		return logsFolderPath + "/xsquash4jira";
	}

	/**
	 * Filter path. Credentials are checked first so an authentication failure aborts before any
	 * key search; the configuration supplier is created but only evaluated when issues must be
	 * imported or epics reconciled.
	 */
	@WithSpan("squashtm.sync.jira.filter")
	private void doSynchronisationOnFilter(SynchronisationReport synchronisationReport,
										   JiraClient jiraClient,
										   JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		jiraClient.checkCredentials();
		RemoteRequirementKeys issueKeys = findDesynchronisedIssueKeys(jiraRemoteSynchronisation, jiraClient);
		Supplier<SynchronisationEffectiveConfiguration> effective = lazyEffectiveConfiguration(jiraClient, jiraRemoteSynchronisation);
		// Nothing is imported when every known issue is up to date, but sub-tasks, epic links and
		// perimeter statuses are still refreshed below.
		if (issueKeys.hasDesynchronizedKeys()) {
			doSynchronisation(jiraClient, jiraRemoteSynchronisation, issueKeys, effective.get());
		}
		// Runs after the import so sub-task requirements created in this run can already be moved
		// under their parent requirements.
		processSubTaskRelationship(jiraRemoteSynchronisation);
		reconcileHighLevelRequirementLinks(jiraClient, jiraRemoteSynchronisation, effective);
		updateSquashKnownRemoteReqPerimeterStatus(jiraClient, jiraRemoteSynchronisation, issueKeys);
		// The synchronised count is the whole known perimeter, not only the issues imported in
		// this run.
		synchronisationReport.setSynchronizedRequirementsCount(issueKeys.getKnown().size());
		synchronisationReport.setUnprocessedRequirementsCount(issueKeys.getUnprocessed().size());
	}

	/**
	 * Classifies every key stored for the synchronisation: perimeter keys become
	 * IN_CURRENT_PERIMETER; stored keys outside it are looked up in Jira and become
	 * OUT_OF_CURRENT_PERIMETER when Jira still returns them, NOT_FOUND otherwise. Example: stored
	 * {A, B, C}, perimeter {A}, Jira returns only B: A is in, B is out, C is not found.
	 */
	private void updateSquashKnownRemoteReqPerimeterStatus(JiraClient jiraClient,
														   JiraRemoteSynchronisation jiraRemoteSynchronisation,
														   RemoteRequirementKeys issueKeys) {
		List<String> squashPersistedRemoteReq = remoteSynchronisationDao.findAllReqSyncExtenderKeys(jiraRemoteSynchronisation.getId());
		// CollectionUtils.removeAll returns a new collection of the stored keys that are not in
		// the perimeter and leaves both inputs unchanged.
		List<String> outOfSyncRemoteReq = new ArrayList<>(CollectionUtils.removeAll(squashPersistedRemoteReq, issueKeys.getKnown()));
		String[] allSyncRemoteKeys = issueKeys.getKnown().toArray(new String[0]);
		// With an empty perimeter there is no known key to hand to getIssuesByKey, so the else
		// branch marks everything UNKNOWN without calling Jira.
		if (allSyncRemoteKeys.length > 0) {
			String firstKnownRemoteSyncKey = allSyncRemoteKeys[0];
			// One extra Jira lookup, batched with the configured batch size, covers only the keys
			// outside the perimeter; the first perimeter key is passed along to the client.
			List<Issue> issues = jiraClient.getIssuesByKey(outOfSyncRemoteReq, configurationManager.getBatchSize(), firstKnownRemoteSyncKey);
			List<String> existingRemoteReq = issues.stream().map(BasicIssue::getKey).toList();
			List<String> notFoundRemoteReq = new ArrayList<>(CollectionUtils.removeAll(outOfSyncRemoteReq, existingRemoteReq));
			List<String> outOfPerimeterRemoteReq = new ArrayList<>(CollectionUtils.intersection(outOfSyncRemoteReq, existingRemoteReq));
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), new ArrayList<>(issueKeys.getKnown()), IN_CURRENT_PERIMETER);
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), outOfPerimeterRemoteReq, OUT_OF_CURRENT_PERIMETER);
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), notFoundRemoteReq, NOT_FOUND);
		} else {
			//We set remote state  to unknown because there is no perimeter issues on this synchronization.
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), squashPersistedRemoteReq, UNKNOWN);
		}
	}

	/**
	 * Skips the DAO call for an empty key list, so the update is never issued with an empty IN
	 * list.
	 */
	private void updatePerimeterStatus(Long jiraRemoteSynchronisationId, List<String> remoteReqKeys, RemoteRequirementPerimeterStatus perimeterStatus) {
		if(!remoteReqKeys.isEmpty()) {
			requirementSyncExtenderDao.updatePerimeter(jiraRemoteSynchronisationId, remoteReqKeys, perimeterStatus);
		}
	}

	/**
	 * Dry run for a filter definition: nothing is written, the client is closed by
	 * try-with-resources, and any error is logged and rethrown to the caller. When checkMaxItems
	 * is true the finder's perimeter size check runs before the issues are fetched.
	 */
	public List<RemoteJiraIssueDto> simulateNewSynchronisation(JiraRemoteSynchronisation sync, boolean checkMaxItems) {
		try (JiraClient jiraClient = clientProvider.getJiraClient(sync)) {
			boolean isSprintSynchro = false;
			RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(sync, jiraClient);
			if(checkMaxItems) {
				remoteRequirementFinder.checkIfMaxNumberOfIssuesInPerimeterExceeded(isSprintSynchro);
			}
			return remoteRequirementFinder.findRemoteJiraIssues(isSprintSynchro);
		} catch (Exception e) {
			LOGGER.error("[JIRA-SYNC] -  Error while simulating new synchronisation", e);
			throw(e);
		}
	}

	/**
	 * Sprint variant of the dry run: lists the board's sprints, fetches the issues with the sprint
	 * flag set, then attaches to each sprint the fetched issues Jira reports in it. Nothing is
	 * persisted.
	 */
	public List<JiraSprint> simulateNewSprintSynchronisation(JiraRemoteSynchronisation sync, boolean checkMaxItems) {
		try (JiraClient jiraClient = clientProvider.getJiraClient(sync)) {
			RemoteSprintFinder remoteSprintFinder = remoteSprintFinderFactory.create(sync, jiraClient);
			List<JiraSprint> jiraSprints = remoteSprintFinder.findRemoteJiraSprints();

			boolean isSprintSynchro = true;
			RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(sync, jiraClient);

			if(checkMaxItems) {
				remoteRequirementFinder.checkIfMaxNumberOfIssuesInPerimeterExceeded(isSprintSynchro);
			}

			List<RemoteJiraIssueDto> jiraIssues = remoteRequirementFinder.findRemoteJiraIssues(isSprintSynchro);

			// Fills the returned JiraSprint objects in place by setting their issue lists.
			bindJiraIssuesToJiraSprints(jiraSprints, jiraIssues, jiraClient);
			return jiraSprints;
		} catch (Exception e) {
			LOGGER.error("[JIRA-SYNC] -  Error while simulating new synchronisation", e);
			throw(e);
		}
	}

	/**
	 * Makes one Jira call per sprint for its issue keys and matches each key against the fetched
	 * issues by linear search, so keys absent from those issues are dropped. The DTOs are shared
	 * between sprints, so an issue reported in two sprints keeps the name of the sprint processed
	 * last.
	 */
	private void bindJiraIssuesToJiraSprints(List<JiraSprint> jiraSprints, List<RemoteJiraIssueDto> jiraIssues,
											 JiraClient jiraClient) {
		jiraSprints.forEach(jiraSprint -> {
			Set<String> stringIssueKeys = jiraClient.findIssuesForSprint(jiraSprint.getId());

			List<RemoteJiraIssueDto> remoteJiraIssueDtos = stringIssueKeys.stream()
				.map(stringIssueKey -> jiraIssues.stream()
					.filter(remoteJiraIssueDto -> remoteJiraIssueDto.getKey().equals(stringIssueKey))
					.findFirst().orElse(null)
				)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());

			remoteJiraIssueDtos.forEach(remoteJiraIssueDto -> {
				remoteJiraIssueDto.setSprintName(jiraSprint.getName());
			});
			jiraSprint.setIssues(remoteJiraIssueDtos);
		});
	}

	/**
	 * Commits the start marker in a separate transaction. The bulk update bypasses the persistence
	 * context, so clear() drops any entity it holds that would otherwise stay stale.
	 */
	private void logSyncStarted(Long remoteSynchronisationId, Date syncDate) {
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);

		entityManager.createQuery(STARTED_SYNCHRO_QUERY)
			.setParameter("syncDate", syncDate)
			.setParameter(STATUS, SynchronisationStatus.RUNNING)
			.setParameter("id", remoteSynchronisationId)
			.executeUpdate();

		entityManager.flush();
		entityManager.clear();
		transactionManager.commit(transaction);
	}

	/**
	 * Closing bookkeeping in a fresh transaction, run whether the main transaction committed or
	 * rolled back. On success the date of last success and the counts are stored; otherwise every
	 * known requirement and sprint requirement of the synchronisation gets UNKNOWN perimeter
	 * status. The status update runs last so both statuses end with the outcome.
	 */
	private void logFinalStatus(Long remoteSynchronisationId, SynchronisationReport synchronisationReport, Date syncDate) {
		SynchronisationStatus synchronisationStatus = synchronisationReport.getStatus();
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class, remoteSynchronisationId);
		// lastSyncDate is set to the end time on every outcome, overriding the start time written
		// by logSyncStarted.
		updateLastSyncDate(remoteSynchronisation, syncDate);
		if (synchronisationStatus.equals(SynchronisationStatus.SUCCESS)) {
			updateSynchronisationDateAndRatios(remoteSynchronisation, synchronisationReport, syncDate);
		} else {
			updatePerimeterAndSprintPerimeterStatuses(remoteSynchronisationId);
		}

		entityManager.createQuery(FINAL_SYNCHRO_QUERY)
			.setParameter("id", remoteSynchronisationId)
			.setParameter(STATUS, synchronisationStatus)
			.executeUpdate();

		// Flushed and cleared before the commit, as in logSyncStarted, so no entity from this
		// bookkeeping stays in the context.
		entityManager.flush();
		entityManager.clear();
		transactionManager.commit(transaction);
	}

	/**
	 * Records the date of the last synchronisation, whatever its outcome.
	 */
	private void updateLastSyncDate(RemoteSynchronisation remoteSynchronisation, Date syncEndDate) {
		remoteSynchronisation.setLastSyncDate(syncEndDate);
	}

	/**
	 * Sets the last successful date and the report's counts through a JiraRemoteSynchronisation
	 * wrapper built around the entity loaded in logFinalStatus; no separate save is issued, the
	 * flush and commit of logFinalStatus follow.
	 */
	private void updateSynchronisationDateAndRatios(RemoteSynchronisation remoteSynchronisation,
													SynchronisationReport synchronisationReport,
													Date syncDate) {

		JiraRemoteSynchronisation jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
		jiraRemoteSynchronisation.setLastSuccessfulSyncDate(syncDate);
		jiraRemoteSynchronisation.setSynchronizedAndUnprocessedCounts(synchronisationReport);
	}

	/**
	 * Failure path: the run may have stopped at any step, so the stored perimeter statuses of both
	 * requirements and sprint requirements are reset to UNKNOWN rather than left at values from a
	 * partial run.
	 */
	private void updatePerimeterAndSprintPerimeterStatuses(Long remoteSynchronisationId) {
		if (nonNull(remoteSynchronisationId)) {
			// Requirements perimeter
			List<String> squashPersistedRemoteReq = remoteSynchronisationDao.findAllReqSyncExtenderKeys(remoteSynchronisationId);

			updatePerimeterStatus(remoteSynchronisationId, squashPersistedRemoteReq, UNKNOWN);

			// Sprint requirements perimeter
			sprintRequirementSyncExtenderDao.updatePerimeterStatusByRemoteSyncId(remoteSynchronisationId, UNKNOWN);
		}
	}

	/**
	 * Creates a sprint folder under the synchronisation's target folder and tags it with a SPRINT
	 * extender holding the Jira sprint id as a string and its state name. The folder id is then
	 * written onto the JiraSprint, where the positioning step reads it to know where to move the
	 * sprint's requirements.
	 */
	private void createSprintFolderInRequirementWorkspace(JiraSprint jiraSprint,
														  RemoteSynchronisation remoteSynchronisation,
														  Long targetFolderId) {
		RequirementFolder sprintFolder = new RequirementFolder();
		sprintFolder.setName(jiraSprint.getName());
		requirementLibraryNavigationService.addFolderToFolder(targetFolderId, sprintFolder);

		RequirementFolderSyncExtender requirementFolderSyncExtender = new RequirementFolderSyncExtender();
		requirementFolderSyncExtender.setRemoteSynchronisation(remoteSynchronisation);
		requirementFolderSyncExtender.setType(RequirementFolderSyncExtenderType.SPRINT);
		requirementFolderSyncExtender.setRemoteFolderId(jiraSprint.getId().toString());
		requirementFolderSyncExtender.setRemoteFolderStatus(jiraSprint.getState().name());
		requirementFolderSyncExtender.setRequirementFolder(sprintFolder);

		sprintFolder.setRequirementFolderSyncExtender(requirementFolderSyncExtender);

		// Persisted after the extender is attached, so the folder has an id before
		// setSquashFolderId reads it.
		entityManager.persist(sprintFolder);
		jiraSprint.setSquashFolderId(sprintFolder.getId());
	}

	/**
	 * Board path. Sprint folders are created before positioning, and the import runs before
	 * positioning so requirements created in this run can be moved. The campaign-side sprint step
	 * only runs when sprint synchronisation is enabled and the board returned sprints.
	 */
	@WithSpan("squashtm.sync.jira.board")
	private void doSynchronisationOnBoard(SynchronisationReport synchronisationReport,
										  JiraClient jiraClient,
										  JiraRemoteSynchronisation jiraRemoteSynchronisation) {

		Long boardId = jiraRemoteSynchronisation.getBoardId();

		// Both lists stay empty for boards that cannot have sprints, which turns the later sprint
		// steps into no-ops.
		List<JiraSprint> allSprints = new ArrayList<>();
		List<JiraSprint> sprintsForReq = new ArrayList<>();

		/* synchronize the sprints in 2 steps */
		if (jiraRemoteSynchronisation.mayHaveSprints()) {
			// With active-sprint restriction only ACTIVE sprints get requirement folders, while
			// allSprints keeps every sprint for the campaign step and the deleted-sprint check.
			allSprints = jiraClient.tryToGetSprints(boardId);
			sprintsForReq = jiraRemoteSynchronisation.isRestrictedToActiveSprint() ?
				allSprints.stream().filter(sprint -> sprint.getState() == JiraSprintState.ACTIVE).toList()
				: allSprints;
			// 1st step : try to synchronize sprints in the "requirement" workspace
			Map<String, JiraSprint> sprintsMap = sprintsForReq.stream().collect(toMap(sprint -> sprint.getId().toString(), identity()));

			// The map above is keyed by sprint id as a string because folder extenders store the
			// remote id as a string; toMap throws IllegalStateException if Jira returned the same
			// sprint id twice.
			if (!sprintsMap.isEmpty()) {
				synchronizeSprintInRequirementWorkspace(jiraRemoteSynchronisation, sprintsMap, sprintsForReq);
			}
		}

		// still synchronise requirements
		RemoteRequirementKeys issueKeys = findDesynchronisedIssueKeys(jiraRemoteSynchronisation, jiraClient);
		// All keys to create or update; an empty collection skips the import but none of the later
		// steps.
		Collection<String> desyncKeys = issueKeys.allDesynchronizedKeys();
		Supplier<SynchronisationEffectiveConfiguration> effective = lazyEffectiveConfiguration(jiraClient, jiraRemoteSynchronisation);
		if (!desyncKeys.isEmpty()) {
			doSynchronisation(jiraClient, jiraRemoteSynchronisation, issueKeys, effective.get());
		}
		processSubTaskRelationship(jiraRemoteSynchronisation);
		reconcileHighLevelRequirementLinks(jiraClient, jiraRemoteSynchronisation, effective);

		// move the requirements in their right position
		if (jiraRemoteSynchronisation.mayHaveSprints()) {
			// Active-sprint boards are repositioned on every run by comparing each sprint's Jira
			// content with its folder content; standard boards only when issues were imported, and
			// then only for those issues.
			if (jiraRemoteSynchronisation.isRestrictedToActiveSprint()) {
				synchroniseIssuePositionForActiveSprintOnlyBoards(jiraClient, jiraRemoteSynchronisation, sprintsForReq);
			} else if (!desyncKeys.isEmpty()) {
				synchroniseIssuePositionForStandardBoards(jiraClient, jiraRemoteSynchronisation, sprintsForReq, issueKeys);
			}
		}

		// Works on allSprints, not the restricted list; the campaign step applies its own
		// ACTIVE-or-CLOSED filter when sprint synchronisation is limited to the active sprint.
		if (!allSprints.isEmpty() && jiraRemoteSynchronisation.isSprintSynchronisationEnable()) {
			// 2nd step : try to synchronize the sprints in "campaign" workspace as SprintRequirementVersions
			synchronizeSprintInCampaignWorkspace(synchronisationReport, allSprints, jiraClient, jiraRemoteSynchronisation, effective);
		}

		//update SquashTM known sprints deleted into jira state
		updateSquashKnownSprintStatusForDeletedJiraSprints(synchronisationReport, jiraRemoteSynchronisation, allSprints);
		// Runs after every other step, so the statuses reflect the final set of keys known in this
		// run.
		updateSquashKnownRemoteReqPerimeterStatus(jiraClient, jiraRemoteSynchronisation, issueKeys);
		synchronisationReport.setSynchronizedRequirementsCount(issueKeys.getKnown().size());
		synchronisationReport.setUnprocessedRequirementsCount(issueKeys.getUnprocessed().size());
	}

	/**
	 * Splits the sprints into those that already have a folder for this synchronisation, which are
	 * updated, and those that do not, which get a new folder.
	 */
	private void synchronizeSprintInRequirementWorkspace(JiraRemoteSynchronisation jiraRemoteSynchronisation,
														 Map<String, JiraSprint> sprintByIdMap,
														 List<JiraSprint> sprints) {

		List<RequirementExtenderFolderDto> existingSprintFolders = pluginRequirementDao.getReqFolderExtenderDtoBySprints(
			jiraRemoteSynchronisation.getId(), sprintByIdMap.keySet());

		// Computed before any update, so a sprint counts as existing when a folder extender of
		// this synchronisation holds its id.
		List<JiraSprint> nonExistingSprint = determineNonExistingSprints(sprints, existingSprintFolders);

		// existing sprint folders are updated, the others are created
		if (!existingSprintFolders.isEmpty()) {
			List<Long> extenderIds = existingSprintFolders.stream().map(RequirementExtenderFolderDto::extenderId).toList();
			updateSprintFolderInRequirementWorkspace(extenderIds, sprintByIdMap, existingSprintFolders);
		}

		RemoteSynchronisation remoteSynchronisation = jiraRemoteSynchronisation.getRemoteSynchronisation();
		Long targetFolderId = jiraRemoteSynchronisation.getTargetFolderId();

		for (JiraSprint jiraSprint : nonExistingSprint) {
			createSprintFolderInRequirementWorkspace(jiraSprint, remoteSynchronisation, targetFolderId);
		}
	}


	/**
	 * Returns the input list itself when no folder exists; otherwise keeps the sprints whose Long
	 * id is absent from the DTOs' remote folder ids. Example: sprints 10, 11 and 12 with folders
	 * for 11 give 10 and 12.
	 */
	private List<JiraSprint> determineNonExistingSprints(List<JiraSprint> sprints, List<RequirementExtenderFolderDto> existingSprintFolders) {
		if (existingSprintFolders.isEmpty()) {
			return sprints;
		}

		Set<Long> existingRemoteFolderIds = existingSprintFolders.stream()
			.map(RequirementExtenderFolderDto::remoteFolderId)
			.collect(Collectors.toSet());

		return sprints.stream()
			.filter(sprint -> !existingRemoteFolderIds.contains(sprint.getId()))
			.toList();
	}

	/**
	 * Loads the extender entities in one query, then finds each one's sprint through the string id
	 * and its DTO through the Long id; a missing DTO throws IllegalStateException and fails the
	 * run.
	 */
	private void updateSprintFolderInRequirementWorkspace(List<Long> extenderIds,
														  Map<String, JiraSprint> sprintByIdMap,
														  List<RequirementExtenderFolderDto> existingFolders) {

		List<RequirementFolderSyncExtender> folderExtenders = entityManager.createQuery(
			"SELECT r FROM RequirementFolderSyncExtender r WHERE r.id IN :extenderIds", RequirementFolderSyncExtender.class
		).setParameter("extenderIds", extenderIds).getResultList();

		for (RequirementFolderSyncExtender folderExtender : folderExtenders) {
			JiraSprint jiraSprint = sprintByIdMap.get(folderExtender.getRemoteFolderId());
			RequirementExtenderFolderDto folderDto = existingFolders.stream()
				.filter(folder -> folder.remoteFolderId().equals(jiraSprint.getId()))
				.findFirst().orElseThrow(() -> new IllegalStateException("Cannot find folder extender for sprint " + jiraSprint.getId()));

			String stateName = jiraSprint.getState().name();
			// Written only on change, so unchanged extenders are not dirtied.
			if (!folderExtender.getRemoteFolderStatus().equals(stateName)) {
				folderExtender.setRemoteFolderStatus(stateName);
			}

			String sprintName = jiraSprint.getName();
			// A blank Jira name never renames the folder; otherwise the folder service renames it
			// only when the name differs from the folder's current name.
			if(StringUtils.isNotBlank(sprintName) && !folderDto.name().equals(sprintName)) {
				folderModificationService.renameFolder(folderDto.folderId(), sprintName);
			}

			// Same hand-off as for new folders: the positioning step reads this id.
			jiraSprint.setSquashFolderId(folderDto.folderId());
		}

	}

	private void updateSquashKnownSprintStatusForDeletedJiraSprints(SynchronisationReport synchronisationReport,
																	JiraRemoteSynchronisation jiraRemoteSynchronisation,
																	List<JiraSprint> sprints) {
		// Local sprints of this synchronisation whose remote id is not among the sprints Jira
		// returned are marked DELETED, their sprint requirements get UNKNOWN perimeter status, and
		// their count is added to the unprocessed sprint tickets.
		List<Long> jiraSprintIds = sprints.stream().map(JiraSprint::getId).toList();

		// 1. update sprint state to "DELETED"
		List<Long> orphanedSquashSprintIds = sprintDao.findSquashSprintIdsHavingDeletedRemoteSprint(
			jiraRemoteSynchronisation.getId(), jiraSprintIds);

		// Nothing else is touched when no local sprint is orphaned.
		if (!orphanedSquashSprintIds.isEmpty()) {
			sprintDao.updateRemoteStateOfSynchronisedSprintsByIds(orphanedSquashSprintIds, SprintStatus.DELETED.name());

			// 2. update perimeter status of the sprintReqVersions of deleted sprints to "UNKNOWN"
			List<Long> orphanedSprintReqVersions = sprintReqVersionDao.findIdsBySprintIds(orphanedSquashSprintIds);

			sprintRequirementSyncExtenderDao.updatePerimeterStatusForSprintReqVersions(
				orphanedSprintReqVersions, RemoteRequirementPerimeterStatus.UNKNOWN);

			// report count of unprocessed sprintReqVersion to the synchronisation report
			synchronisationReport.addToUnprocessedSprintTicketsCount(orphanedSprintReqVersions.size());
		}
	}

	// this step creates SprintRequirementVersions related to existing sprints in the "campaign" workspace
	private void synchronizeSprintInCampaignWorkspace(SynchronisationReport synchronisationReport,
													  List<JiraSprint> sprints,
													  JiraClient jiraClient,
													  JiraRemoteSynchronisation jiraRemoteSynchronisation,
													  Supplier<SynchronisationEffectiveConfiguration> effective
	) {
		// Retrieves boardJiraIssues
		RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(jiraRemoteSynchronisation, jiraClient);
		// Board issues matching the sprint JQL; both maps below and the agile lookup are built
		// from this one set.
		Set<Issue> boardJiraIssues = remoteRequirementFinder.findBoardRemoteJiraIssuesWithSprintAdditionalJQL();

		// Duplicate keys keep the first issue, in both maps below.
		Map<String, Issue> jiraIssuesByKeyInBoard = boardJiraIssues.stream().collect(
			toMap(BasicIssue::getKey, identity(), (existing, issue) -> existing));
		// Key-to-update-date map; its key set scopes the agile lookup and the map itself is handed
		// to the finder for each sprint.
		Map<String, DateTime> jiraIssuesKeyAndDateInBoard = boardJiraIssues.stream().collect(
			toMap(BasicIssue::getKey, Issue::getUpdateDate, (existing, date) -> existing));

		// Agile view of the same issues, carrying each issue's sprint, used to split the issues
		// per sprint.
		Set<JiraAgileIssue> agileIssues = jiraClient.findIssuesForSprints(jiraRemoteSynchronisation.getBoardId(), jiraIssuesKeyAndDateInBoard.keySet());

		// Forces the lazy configuration here, so it is computed even when no sprint turns out to
		// need changes.
		SynchronisationEffectiveConfiguration conf = effective.get();

		// Limited sprint synchronisation keeps ACTIVE and CLOSED sprints and drops FUTURE ones;
		// CLOSED sprints stay so existing local sprints still receive their final state and end
		// date below.
		if (jiraRemoteSynchronisation.isSprintRestrictedToActiveSprint()) {
			sprints = sprints.stream()
				.filter(sprint -> sprint.getState().equals(JiraSprintState.ACTIVE) || sprint.getState().equals(JiraSprintState.CLOSED))
				.toList();
		}

		List<Long> sprintIds = sprints.stream().map(JiraSprint::getId).toList();
		List<Sprint> sprintList = sprintDao.findByRemoteSynchronisationIdAndRemoteSprintIds(
			jiraRemoteSynchronisation.getId(), sprintIds);

		// Local sprints keyed by remote sprint id; toMap throws IllegalStateException if two local
		// sprints share a remote id.
		Map<Long, Sprint> sprintMap = sprintList.stream()
			.collect(toMap(Sprint::getRemoteSprintId, sprint -> sprint));

		for (JiraSprint jiraSprint : sprints) {
			// Null when the Jira sprint has never been synchronised.
			Sprint squashSprint = sprintMap.get(jiraSprint.getId());

			// Non-closed sprints are created when missing and fully synchronised; a closed sprint
			// is never created, only refreshed when it already exists.
			if (!JiraSprintState.CLOSED.equals(jiraSprint.getState())) {
				Set<JiraAgileIssue> agileIssuesInSprint = agileIssues.stream()
					.filter(issue -> Objects.nonNull(issue.getSprint()) && issue.getSprint().getId().equals(jiraSprint.getId()))
					.collect(Collectors.toSet());

				// Returns the sprint whose id the finder and the following steps use.
				squashSprint = createOrUpdateSquashSprint(jiraSprint, squashSprint, jiraRemoteSynchronisation);
				// Compute the list of issues we must synchronize
				RemoteRequirementKeys currentJiraIssueKeys = remoteRequirementFinder.findRemoteSprintRequirementKeys(jiraIssuesKeyAndDateInBoard, agileIssuesInSprint, squashSprint.getId());

				// update sprintReqVersion category
				updateSprintRequirementCategories(squashSprint, jiraRemoteSynchronisation, currentJiraIssueKeys.getKnown(), jiraIssuesByKeyInBoard);

				// Create and update sprintRequirements
				synchroniseSprintInCampaignWorkspace(jiraSprint, squashSprint, currentJiraIssueKeys, conf, jiraClient, jiraRemoteSynchronisation);

				// Update sprintReqVersion perimeter status (IN_CURRENT, OUT_CURRENT, or NOT_FOUND)
				updateSquashKnowSprintReqVersionPerimeterStatus(jiraClient, currentJiraIssueKeys, squashSprint);

				// Counts accumulate over all sprints of the board into the one report.
				synchronisationReport.addToSynchronizedSprintTicketsCount(currentJiraIssueKeys.getKnown().size());
				synchronisationReport.addToUnprocessedSprintTicketsCount(currentJiraIssueKeys.getUnprocessed().size());
			} else {
				// A closed sprint's requirements are no longer synchronised, so every one of them
				// is counted as unprocessed.
				if (Objects.nonNull(squashSprint)) {
					updateSprintFolderInCampaignWorkspace(jiraSprint, squashSprint);
					synchronisationReport.addToUnprocessedSprintTicketsCount(squashSprint.getSprintReqVersions().size());
				}
			}
		}
	}

	/**
	 * Refreshes only the category, from the board issue's type, for the sprint requirements whose
	 * keys are in the known perimeter, including those not re-imported in this run. Returns early
	 * on an empty key set so the IN clause is never empty.
	 */
	private void updateSprintRequirementCategories(Sprint squashSprint,
												   JiraRemoteSynchronisation jiraRemoteSynchronisation,
												   Set<String> issueKeysInKnownPerimeter,
												   Map<String, Issue> jiraIssuesByKeyInBoard) {
		if (issueKeysInKnownPerimeter.isEmpty()) {
			return;
		}
		// join fetch loads each extender's sprint requirement in the same query instead of one
		// lazy load per extender.
		List<SprintRequirementSyncExtender> sprintReqSyncExtenders = entityManager.createQuery(
			"""
				select extender
				from SprintRequirementSyncExtender extender
				join fetch extender.sprintReqVersion sprintReqVersion
				where extender.remoteSynchronisation.id = :remoteSyncId
				and sprintReqVersion.sprint.id = :sprintId
				and extender.remoteReqId in (:remoteReqIds)
				""", SprintRequirementSyncExtender.class)
			.setParameter("remoteSyncId", jiraRemoteSynchronisation.getId())
			.setParameter("sprintId", squashSprint.getId())
			.setParameter("remoteReqIds", issueKeysInKnownPerimeter)
			.getResultList();

		for (SprintRequirementSyncExtender sprintReqSyncExtender : sprintReqSyncExtenders) {
			Issue jiraIssue = jiraIssuesByKeyInBoard.get(sprintReqSyncExtender.getRemoteReqId());
			// Perimeter keys missing from the board issue set are skipped.
			if (nonNull(jiraIssue)) {
				checkAndUpdateCategory(sprintReqSyncExtender.getSprintReqVersion(), jiraIssue);
			}
		}
	}

	/**
	 * A missing sprint is created in the target sprint group; an existing one gets its name, state
	 * and end date refreshed.
	 */
	private Sprint createOrUpdateSquashSprint(JiraSprint jiraSprint,
											  Sprint squashSprint,
											  JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		if (squashSprint == null) {
			return createSprintInCampaignWorkspace(jiraSprint, jiraRemoteSynchronisation);
		}
		updateSprintFolderInCampaignWorkspace(jiraSprint, squashSprint);
		return squashSprint;
	}

	/**
	 * Sprint-scoped version of the perimeter classification: the sprint's stored keys are split
	 * against its known keys, and one Jira lookup for the others tells OUT_OF_CURRENT_PERIMETER
	 * from NOT_FOUND.
	 */
	private void updateSquashKnowSprintReqVersionPerimeterStatus(JiraClient jiraClient,
																 RemoteRequirementKeys currentJiraIssueKeys,
																 Sprint squashSprint) {
		Long squashSprintId = squashSprint.getId();
		List<String> squashPersistedRemoteReq = sprintRequirementSyncExtenderDao.findRemoteKeysBySprintIds(Collections.singletonList(squashSprintId));

		// Identify out-of-sync remote requirements
		List<String> outOfSyncRemoteReq = new ArrayList<>(CollectionUtils.removeAll(squashPersistedRemoteReq, currentJiraIssueKeys.getKnown()));
		String[] allSyncRemoteKeys = currentJiraIssueKeys.getKnown().toArray(new String[0]);

		// With no known key for the sprint, every stored key of the sprint becomes UNKNOWN without
		// calling Jira.
		if (allSyncRemoteKeys.length > 0) {
			String firstKnownRemoteSyncKey = allSyncRemoteKeys[0];
			List<Issue> issues = jiraClient.getIssuesByKey(outOfSyncRemoteReq, configurationManager.getBatchSize(), firstKnownRemoteSyncKey);
			List<String> existingRemoteReqKeys = issues.stream().map(BasicIssue::getKey).toList();

			// Update perimeter status for different categories
			updateInCurrentPerimeterSprintReqVersionPerimeterStatus(currentJiraIssueKeys, squashSprintId);
			updateOutOfPerimeterSprintReqVersionPerimeterStatus(outOfSyncRemoteReq, existingRemoteReqKeys, squashSprintId);
			updateNotFoundSprintReqVersionPerimeterStatus(outOfSyncRemoteReq, existingRemoteReqKeys, squashSprintId);
		} else {
			// No perimeter issues for this synchronization; set status to UNKNOWN
			updateSprintPerimeterStatus(squashPersistedRemoteReq, squashSprintId, UNKNOWN);
		}
	}

	private void updateInCurrentPerimeterSprintReqVersionPerimeterStatus(RemoteRequirementKeys currentJiraIssueKeys, Long squashSprintId) {
		updateSprintPerimeterStatus(new ArrayList<>(currentJiraIssueKeys.getKnown()), squashSprintId, IN_CURRENT_PERIMETER);
	}

	/**
	 * Out of perimeter means a stored key outside the sprint perimeter that Jira still returned.
	 */
	private void updateOutOfPerimeterSprintReqVersionPerimeterStatus(List<String> outOfSyncRemoteReq, List<String> existingRemoteReqKeys, Long squashSprintId) {
		List<String> outOfPerimeterRemoteReqKeys = new ArrayList<>(CollectionUtils.intersection(outOfSyncRemoteReq, existingRemoteReqKeys));
		updateSprintPerimeterStatus(outOfPerimeterRemoteReqKeys, squashSprintId, OUT_OF_CURRENT_PERIMETER);
	}

	/**
	 * Not found means a stored key outside the sprint perimeter that Jira did not return.
	 */
	private void updateNotFoundSprintReqVersionPerimeterStatus(List<String> outOfSyncRemoteReq, List<String> existingRemoteReqKeys, Long squashSprintId) {
		List<String> notFoundRemoteReqKeys = new ArrayList<>(CollectionUtils.removeAll(outOfSyncRemoteReq, existingRemoteReqKeys));
		updateSprintPerimeterStatus(notFoundRemoteReqKeys, squashSprintId, NOT_FOUND);
	}

	/**
	 * Skips the DAO call for an empty key list.
	 */
	private void updateSprintPerimeterStatus(List<String> remoteReqKeys, Long squashSprintId, RemoteRequirementPerimeterStatus perimeterStatus) {
		if(!remoteReqKeys.isEmpty()) {
			sprintRequirementSyncExtenderDao.updatePerimeterStatus(remoteReqKeys, squashSprintId, perimeterStatus);
		}
	}

	/**
	 * Reads the stored configuration for the synchronisation and lets the client turn it into an
	 * effective configuration; reached only through the memoized supplier, so it runs at most once
	 * per run.
	 */
	private SynchronisationEffectiveConfiguration getEffectiveConfiguration(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient) {
		Configuration conf = confService.getConfigurationForProject(jiraRemoteSynchronisation.getRemoteSynchronisation());
		return jiraClient.createEffectiveConfiguration(conf);
	}

	/**
	 * Handles one batch: an issue is created if its key is in toCreate, updated if in toUpdate,
	 * and ignored otherwise. The cloud flag is read once per batch, and the HTML description is
	 * built for every issue, including ones that end up ignored.
	 */
	private void createUpdateSprintRequirementsFromJiraIssuesInBatch(SynchronisationEffectiveConfiguration conf,
																	 Set<Issue> issues,
																	 Map<String, String> issuesKeyDescriptionMap,
																	 RemoteRequirementKeys issueKeys,
																	 Sprint squashSprint,
																	 JiraRemoteSynchronisation jiraRemoteSynchronisation
	) {
		boolean isJiraCloudServer = isJiraCloudServer(jiraRemoteSynchronisation);

		issues.forEach(jiraIssue -> {

			String htmlDescription = buildIssueDescription(jiraRemoteSynchronisation, isJiraCloudServer, jiraIssue, issuesKeyDescriptionMap);

			if (issueKeys.getToCreate().contains(jiraIssue.getKey())) {
				createSprintRequirementVersion(conf, jiraIssue, squashSprint, htmlDescription);
			} else if (issueKeys.getToUpdate().contains(jiraIssue.getKey())) {
				// Looked up by sprint, synchronisation and key; a null result is skipped by
				// updateSprintRequirementVersion.
				SprintRequirementSyncExtender sprintReqSyncExtender = sprintRequirementSyncExtenderDao.findBySprintIdRemoteSyncIdAndRemoteReqId(
					squashSprint.getId(), squashSprint.getRemoteSynchronisation().getId(), jiraIssue.getKey());
				updateSprintRequirementVersion(conf, sprintReqSyncExtender, jiraIssue, htmlDescription);
			}
		});
	}

	/**
	 * Missing attachments become an empty list and a missing description only logs a warning; the
	 * importer then builds the HTML from a null description.
	 */
	private String buildIssueDescription(JiraRemoteSynchronisation jiraRemoteSynchronisation,
										 boolean isJiraCloudServer,
										 Issue issue,
										 Map<String, String> issuesKeyDescriptionMap) {
		Iterable<Attachment> att = issue.getAttachments() != null ? issue.getAttachments() : new ArrayList<>();
		String remoteDescription = issuesKeyDescriptionMap.get(issue.getKey());

		if (remoteDescription == null) {
			LOGGER.warn("[JIRA-SYNC] - No description returned by Jira for issue {}. The requirement will be imported without description.",
				issue.getKey());
		}

		return importerProvider.get().buildHtmlDescription(
			jiraRemoteSynchronisation.getServer(),
			isJiraCloudServer,
			att,
			remoteDescription
		);
	}

	private void synchroniseSprintInCampaignWorkspace(JiraSprint jiraSprint, Sprint squashSprint, RemoteRequirementKeys issueKeys, SynchronisationEffectiveConfiguration conf, JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Runs only for an existing sprint with keys to create or update that is not CLOSED; the
		// CLOSED test repeats the caller's condition.
		if (squashSprint != null && issueKeys.hasDesynchronizedKeys() && !JiraSprintState.CLOSED.equals(jiraSprint.getState())) {
			Set<String> jiraFields = conf.getQueryFields();
			// A RestClientException leaves this sprint partly synchronised and the run goes on;
			// other exceptions propagate and fail the whole run.
			try {
				if (isJiraCloudServer(jiraRemoteSynchronisation)) {
					processIssuesInBatchesCloud(issueKeys, jiraClient, jiraFields, conf, squashSprint, jiraRemoteSynchronisation);
				} else {
					processIssuesInBatches(issueKeys, jiraClient, jiraFields, conf, squashSprint, jiraRemoteSynchronisation);
				}
			} catch (RestClientException exception) {
				// fetch errors do not stop the synchronisation, they are only traced
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("encountered exception on fetching filled Jira issues in requirement sprint", exception);
				}
			}
		}
	}

	/**
	 * used mainly for data centers
	 *
	 * @param issueKeys               list of remote requirement keys
	 * @param jiraClient              jira client
	 * @param jiraFields              fields to fetch
	 * @param conf                    sync configuration
	 * @param squashSprint            squash sprint
	 * @param jiraRemoteSynchronisation current sync
	 */
	@WithSpan("squashtm.sync.jira.import-batch")
	private void processIssuesInBatches(RemoteRequirementKeys issueKeys,
										JiraClient jiraClient,
										Set<String> jiraFields,
										SynchronisationEffectiveConfiguration conf,
										Sprint squashSprint,
										JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Offset paging over the desynchronised keys: each round sends at most batchSize keys and
		// asks Jira from result 0. Example with batchSize 50 and 120 keys: sub-lists [0,50),
		// [50,100), [100,120), processed goes 50, 100, 120 and the loop stops. The caller
		// guarantees at least one key, so the first round never sends an empty list.
		int processed = 0;
		int total = 0;
		int batchSize = configurationManager.getBatchSize();
		do {
			total = issueKeys.allDesynchronizedKeys().size();
			List<String> subList = issueKeys.allDesynchronizedKeys().subList(processed, min(processed + batchSize, total));
			SearchResult res = jiraClient.getIssuesForFilter(subList, jiraFields, 0, batchSize).claim();
			Map<String, String> issuesKeyDescriptionMap = jiraClient.getIssuesDescription(subList, batchSize, false);

			Set<Issue> issues = new HashSet<>(Lists.newArrayList(res.getIssues()));

			createUpdateSprintRequirementsFromJiraIssuesInBatch(conf, issues, issuesKeyDescriptionMap, issueKeys, squashSprint, jiraRemoteSynchronisation);
			int incr = min(batchSize, total - processed);
			processed = processed + incr;
		} while (processed < total);
	}

	/**
	 * used mainly for cloud servers
	 *
	 * @param issueKeys               list of remote requirement keys
	 * @param jiraClient              jira client
	 * @param jiraFields              fields to fetch
	 * @param conf                    sync configuration
	 * @param squashSprint            squash sprint
	 * @param jiraRemoteSynchronisation current sync
	 */
	@WithSpan("squashtm.sync.jira.import-batch")
	private void processIssuesInBatchesCloud(RemoteRequirementKeys issueKeys,
											 JiraClient jiraClient,
											 Set<String> jiraFields,
											 SynchronisationEffectiveConfiguration conf,
											 Sprint squashSprint,
											 JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Token paging: the full key list goes with every request, Jira returns pages of at most
		// batchSize issues with a token for the next one; the first request has no token and the
		// loop ends when Jira returns none.
		int batchSize = configurationManager.getBatchSize();
		String nextPageToken = null;
		do {
			SearchResult res = jiraClient.getIssuesForFilterCloud(issueKeys.allDesynchronizedKeys(), jiraFields, nextPageToken, batchSize).claim();

			Set<Issue> issues = new HashSet<>(Lists.newArrayList(res.getIssues()));
			List<String> pageKeys = issues.stream().map(BasicIssue::getKey).toList();
			// Descriptions are requested only for the keys actually returned on this page.
			Map<String, String> issuesKeyDescriptionMap = jiraClient.getIssuesDescription(pageKeys, batchSize, true);

			createUpdateSprintRequirementsFromJiraIssuesInBatch(conf, issues, issuesKeyDescriptionMap, issueKeys, squashSprint, jiraRemoteSynchronisation);
			nextPageToken = res.getNextPageToken();
		} while (nextPageToken != null);
	}

	/**
	 * Name and remote name start equal; later runs compare Jira's name against remoteName, not the
	 * local name. The end date is the completion date, null until Jira completes the sprint. Added
	 * to the target sprint group resolved in getJiraRemoteSynchronisation.
	 */
	private Sprint createSprintInCampaignWorkspace(JiraSprint jiraSprint, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		Sprint sprint = new Sprint();
		sprint.setName(jiraSprint.getName());
		sprint.setRemoteSynchronisation(jiraRemoteSynchronisation.getRemoteSynchronisation());
		sprint.setRemoteName(jiraSprint.getName());
		sprint.setRemoteState(jiraSprint.getState().name());
		sprint.setStatus(getSquashSprintStatusFromJiraStatus(jiraSprint.getState()));
		sprint.setStartDate(jiraSprint.getStartDate());
		sprint.setEndDate(jiraSprint.getCompleteDate());
		sprint.setRemoteSprintId(jiraSprint.getId());

		campaignLibraryNavigationService.addSprintToSprintGroup(jiraRemoteSynchronisation.getTargetSprintGroupId(), sprint);

		return sprint;
	}

	/**
	 * Update sprint folder in campaign workspace with its jira remote folder
	 */
	private void updateSprintFolderInCampaignWorkspace(JiraSprint jiraSprint, Sprint squashSprint) {
		// Renames only when Jira's name differs from the last name seen from Jira, so a local
		// rename survives until the Jira name changes. The remote state is always overwritten,
		// while the end date is only replaced by a non-null completion date that differs; a null
		// completion date never clears it.
		String sprintName = jiraSprint.getName();
		if (!squashSprint.getRemoteName().equals(sprintName)) {
			customSprintModificationService.rename(squashSprint.getId(), sprintName);
			squashSprint.setRemoteName(sprintName);
		}
		squashSprint.setRemoteState(jiraSprint.getState().name());
		if (jiraSprint.getCompleteDate() != null && !jiraSprint.getCompleteDate().equals(squashSprint.getEndDate())) {
			squashSprint.setEndDate(jiraSprint.getCompleteDate());
		}
	}

	/**
	 * The switch expression has no default, so it compiles only while it covers every
	 * JiraSprintState; a new state needs a case here.
	 */
	private SprintStatus getSquashSprintStatusFromJiraStatus(JiraSprintState jiraSprintStatus) {
		return switch (jiraSprintStatus) {
			case CLOSED -> SprintStatus.CLOSED;
			case ACTIVE -> SprintStatus.OPEN;
			case FUTURE -> SprintStatus.UPCOMING;
		};
	}

	/**
	 * Creates the sprint requirement from the issue, links it to the requirement version
	 * synchronised under the same key in this synchronisation when one exists, adds test plan
	 * items, and attaches an extender recording the remote key, project key, update date and
	 * browse URL.
	 */
	private void createSprintRequirementVersion(SynchronisationEffectiveConfiguration conf, Issue jiraIssue, Sprint squashSprint, String htmlDescription) {
		RequirementVersion reqVersion = requirementVersionDao.findByRemoteSyncIdAndIssueKey(
			squashSprint.getRemoteSynchronisation().getId(),
			jiraIssue.getKey()
		);

		SprintReqVersion sprintReqVersion = new SprintReqVersion(squashSprint);
		sprintReqVersion.setReference(jiraIssue.getKey());
		sprintReqVersion.setName(jiraIssue.getSummary());
		sprintReqVersion.setStatus(jiraIssue.getStatus().getName());
		sprintReqVersion.setCategory(jiraIssue.getIssueType().getName());
		sprintReqVersion.setCriticality(extractCriticalityFromJiraIssue(conf, jiraIssue));
		sprintReqVersion.setDescription(htmlDescription);
		sprintReqVersion.setMode(ManagementMode.SYNCHRONIZED);
		if (nonNull(reqVersion)) {
			sprintReqVersion.setRequirementVersion(reqVersion);
		}
		// Persisted before the test plan call, which works from the generated id.
		entityManager.persist(sprintReqVersion);
		sprintReqVersionTestPlanManagerService.addAllTestPlanItemsToSprintReqVersion(sprintReqVersion.getId());
		SprintRequirementSyncExtender sprintRequirementSyncExtender = new SprintRequirementSyncExtender();
		sprintRequirementSyncExtender.setSprintReqVersion(sprintReqVersion);
		sprintRequirementSyncExtender.setRemoteSynchronisation(squashSprint.getRemoteSynchronisation());
		sprintRequirementSyncExtender.setRemoteLastUpdated(jiraIssue.getUpdateDate().toDate());
		sprintRequirementSyncExtender.setRemoteProjectId(jiraIssue.getProject().getKey());
		sprintRequirementSyncExtender.setRemoteReqId(jiraIssue.getKey());

		// appendIfMissing adds a slash only when the server URL lacks one, so base URLs with and
		// without a trailing slash both give <base>/browse/<key>.
		String url = Strings.CS.appendIfMissing(squashSprint.getRemoteSynchronisation().getServer().getUrl(), "/") + "browse/" + jiraIssue
			.getKey();
		try {
			sprintRequirementSyncExtender.setRemoteReqUrl(new URI(url).toURL());
		} catch (URISyntaxException | MalformedURLException ex) {
			// A bad URL only logs a warning; the extender is still persisted, without a URL.
			LOGGER.warn("Could not set URL correctly for issue '{}'. Error message is: {}.", jiraIssue.getKey(), ex.getMessage());
		}

		entityManager.persist(sprintRequirementSyncExtender);
	}

	private void updateSprintRequirementVersion(SynchronisationEffectiveConfiguration conf,
												SprintRequirementSyncExtender sprintReqSyncExtender, Issue jiraIssue,
												String htmlDescription) {
		// A key in toUpdate without an extender for this sprint is skipped. The remote update date
		// is always refreshed; every other field is written only when it differs.
		if (nonNull(sprintReqSyncExtender)) {
			sprintReqSyncExtender.setRemoteLastUpdated(jiraIssue.getUpdateDate().toDate());
			SprintReqVersion sprintReqVersion = sprintReqSyncExtender.getSprintReqVersion();
			checkAndUpdateReference(sprintReqVersion, jiraIssue);
			checkAndUpdateName(sprintReqVersion, jiraIssue);
			checkAndUpdateStatus(sprintReqVersion, jiraIssue);
			checkAndUpdateCriticality(conf, sprintReqVersion, jiraIssue);
			checkAndUpdateCategory(sprintReqVersion, jiraIssue);
			checkAndUpdateDescription(sprintReqVersion, htmlDescription);
		}
	}

	/**
	 * Set the jira issue's reference on the squash sprint requirement if the reference is different to the jira
	 * issue's key
	 *
	 * @param sprintReqVersion a {@link SprintReqVersion} entity
	 * @param jiraIssue        a Jira {@link Issue}
	 */
	private void checkAndUpdateReference(SprintReqVersion sprintReqVersion, Issue jiraIssue) {
		if (!sprintReqVersion.getReference().equals(jiraIssue.getKey())) {
			sprintReqVersion.setReference(jiraIssue.getKey());
		}
	}

	/**
	 * Set the jira issue's name on the squash sprint requirement if the name is different to the jira issue's name
	 *
	 * @param sprintReqVersion a {@link SprintReqVersion} entity
	 * @param jiraIssue        a Jira {@link Issue}
	 */
	private void checkAndUpdateName(SprintReqVersion sprintReqVersion, Issue jiraIssue) {
		if (!sprintReqVersion.getName().equals(jiraIssue.getSummary())) {
			sprintReqVersion.setName(jiraIssue.getSummary());
		}
	}

	/**
	 * Set the jira issue's status on the squash sprint requirement if the status is different to the jira issue's
	 * status
	 *
	 * @param sprintReqVersion a {@link SprintReqVersion} entity
	 * @param jiraIssue        a Jira {@link Issue}
	 */
	private void checkAndUpdateStatus(SprintReqVersion sprintReqVersion, Issue jiraIssue) {
		// A missing Jira status leaves the stored status unchanged.
		if (nonNull(jiraIssue.getStatus()) && !jiraIssue.getStatus().getName().equals(sprintReqVersion.getStatus())) {
			sprintReqVersion.setStatus(jiraIssue.getStatus().getName());
		}
	}

	/**
	 * Set the jira issue's criticality on the squash sprint requirement if the criticality is different to the jira
	 * issue's criticality
	 *
	 * @param sprintReqVersion a {@link SprintReqVersion} entity
	 * @param jiraIssue        a Jira {@link Issue}
	 */
	private void checkAndUpdateCriticality(SynchronisationEffectiveConfiguration conf,
										   SprintReqVersion sprintReqVersion, Issue jiraIssue) {
		String currentJiraValue = extractCriticalityFromJiraIssue(conf, jiraIssue);
		if (!sprintReqVersion.getCriticality().equals(currentJiraValue)) {
			sprintReqVersion.setCriticality(currentJiraValue);
		}
	}

	/**
	 * Set the jira issue's category on the squash sprint requirement if the category is different to the jira issue's
	 * category
	 *
	 * @param sprintReqVersion a {@link SprintReqVersion} entity
	 * @param jiraIssue        a Jira {@link Issue}
	 */
	private void checkAndUpdateCategory(SprintReqVersion sprintReqVersion, Issue jiraIssue) {
		// A missing issue type keeps the stored category; Objects.equals lets a null stored
		// category be replaced.
		String jiraIssueTypeName = nonNull(jiraIssue.getIssueType()) ? jiraIssue.getIssueType().getName() : null;
		if (nonNull(jiraIssueTypeName)
			&& !Objects.equals(sprintReqVersion.getCategory(),
			jiraIssueTypeName)
		) {
			sprintReqVersion.setCategory(jiraIssueTypeName);
		}
	}

	/**
	 * Set the jira issue's description on the squash sprint requirement if the description is different to the jira
	 * issue's description
	 *
	 * @param sprintReqVersion a {@link SprintReqVersion} entity
	 * @param htmlDescription  description as HTML format
	 */
	private void checkAndUpdateDescription(SprintReqVersion sprintReqVersion, String htmlDescription) {
		// equals is called on the new value, so a null stored description counts as different and
		// gets replaced.
		if (!htmlDescription.equals(sprintReqVersion.getDescription())) {
			sprintReqVersion.setDescription(htmlDescription);
		}
	}

	/**
	 * Resolves the configured mapping of the built-in criticality field and returns the first
	 * value the helper extracts from the issue for it.
	 */
	private String extractCriticalityFromJiraIssue(SynchronisationEffectiveConfiguration conf, Issue jiraIssue) {
		Map<String, EffectiveMapping> mappings = conf.getFieldMappings();
		EffectiveMapping criticalityMapping = mappings.get(BuiltinSquashField.CRITICALITY.name());
		return jiraHelper.getFieldValue(jiraIssue, criticalityMapping).getFirst();
	}

	/**
	 * For each active sprint compares the issues Jira lists in the sprint with the keys held in
	 * its local sprint folder. Example: Jira {A, B}, folder {B, C}: A is moved into the folder and
	 * C back to the target folder, each only when the DAO finds it eligible.
	 */
	private void synchroniseIssuePositionForActiveSprintOnlyBoards(JiraClient jiraClient,
																   JiraRemoteSynchronisation jiraRemoteSynchronisation,
																   List<JiraSprint> activeSprints) {
		for (JiraSprint activeSprint : activeSprints) {
			Set<String> issuesInJiraSprint = jiraClient.findIssuesForSprint(activeSprint.getId());
			// find req in squash sprint folder
			Set<String> issuesInSquashSprintFolder = pluginRequirementDao
				.findIssueKeyInSprintSubFolder(jiraRemoteSynchronisation.getId(), activeSprint.getSquashFolderId());

			// if they're not, move them to squash sprint folder if they already exist in the synchronized perimeter
			Collection<String> issuesThatShouldMoveToSprintFolder = CollectionUtils.removeAll(issuesInJiraSprint, issuesInSquashSprintFolder);
			Set<Long> reqIdsToMoveInSprint = findReqThatShouldMove(jiraRemoteSynchronisation, issuesThatShouldMoveToSprintFolder);

			if (!reqIdsToMoveInSprint.isEmpty()) {
				moveNodeToFolder(activeSprint.getSquashFolderId(), reqIdsToMoveInSprint);
			}
			//the rest (in sprintFolder but not in jira should move too)
			Collection<String> issuesThatShouldMoveOutSprintFolder = CollectionUtils.removeAll(issuesInSquashSprintFolder, issuesInJiraSprint);
			Set<Long> reqIdsToMoveOutSprint = findReqThatShouldMove(jiraRemoteSynchronisation, issuesThatShouldMoveOutSprintFolder);

			if (!reqIdsToMoveOutSprint.isEmpty()) {
				moveNodeToFolder(jiraRemoteSynchronisation.getTargetFolderId(), reqIdsToMoveOutSprint);
			}
		}
	}

	/**
	 * Moves go through the navigation service with a clipboard payload naming each id as a
	 * requirement reference.
	 */
	private void moveNodeToFolder(Long destinationId, Set<Long> reqIds) {
		ClipboardPayload clipboardPayload = getClipboardPayloadFromReqIds(reqIds);
		requirementLibraryNavigationService.moveNodesToFolder(destinationId, reqIds.toArray(new Long[]{}), null, clipboardPayload);
	}

	private void moveNodeToRequirement(Long destinationId, Set<Long> reqIds) {
		ClipboardPayload clipboardPayload = getClipboardPayloadFromReqIds(reqIds);
		requirementLibraryNavigationService.moveNodesToRequirement(destinationId, reqIds.toArray(new Long[]{}), null, clipboardPayload);
	}

	private ClipboardPayload getClipboardPayloadFromReqIds(Set<Long> reqIds) {
		List<EntityReference> references = reqIds.stream().map(reqId -> new EntityReference(EntityType.REQUIREMENT, reqId)).toList();
		return ClipboardPayload.fromEntityReferences(references);
	}

	/**
	 * Used for moves in both directions despite the parameter name; eligibility is decided by the
	 * DAO from the synchronisation and its target folder.
	 */
	private Set<Long> findReqThatShouldMove(JiraRemoteSynchronisation jiraRemoteSynchronisation, Collection<String> issuesThatShouldMoveToSprintFolder) {
		return pluginRequirementDao.findReqIdEligibleToBeMoved(jiraRemoteSynchronisation.getId(), issuesThatShouldMoveToSprintFolder, jiraRemoteSynchronisation.getTargetFolderId());
	}

	/**
	 * Updated issues now in the backlog return to the target folder; all other desynchronised
	 * keys, created ones included, are placed into sprint folders. Example: desynchronised {A, B,
	 * C}, updated {A, B}, backlog {B}: B goes to the target folder, A and C are placed by sprint.
	 */
	private void synchroniseIssuePositionForStandardBoards(JiraClient jiraClient,
														   JiraRemoteSynchronisation jiraRemoteSynchronisation,
														   List<JiraSprint> sprints,
														   RemoteRequirementKeys desynchronisedIssueKeys) {
		Long boardId = jiraRemoteSynchronisation.getBoardId();

		Collection<String> desyncKeys = desynchronisedIssueKeys.allDesynchronizedKeys();
		Collection<String> updatedIssues = desynchronisedIssueKeys.getToUpdate();

		Collection<String> movedIssuesToBacklog = moveIssuesToBacklog(jiraClient, jiraRemoteSynchronisation, boardId, updatedIssues);

		Collection<String> issuesInSprints = CollectionUtils.removeAll(desyncKeys, movedIssuesToBacklog);
		moveIssuesToSprints(jiraClient, jiraRemoteSynchronisation, sprints, issuesInSprints);

	}

	private void moveIssuesToSprints(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, List<JiraSprint> sprints, Collection<String> issuesInSprints) {
		// Destination folder id to requirement ids; each folder gets one move call.
		MultiMap moveOrder = findMoveOrderToSprints(jiraClient, jiraRemoteSynchronisation, sprints, issuesInSprints);

		for (Object id : moveOrder.keySet()) {
			Long folderId = (Long) id;
			// MultiValueMap stores the values of a key in a collection, so get returns everything
			// put under that folder id.
			@SuppressWarnings("unchecked") List<Long> reqIds = (List<Long>) moveOrder.get(folderId);
			moveNodeToFolder(folderId, new HashSet<>(reqIds));
		}
	}

	/**
	 * Retrieve the squash nodes that are eligible to be moved, grouped by destination sprint folder. Requirements
	 * that are already in the synchronized sprint folder are left out.
	 */
	private MultiMap findMoveOrderToSprints(JiraClient jiraClient,
											JiraRemoteSynchronisation jiraRemoteSynchronisation,
											List<JiraSprint> sprints,
											Collection<String> issuesInSprints) {
		// Keeps issues that have a sprint and an eligible requirement, then groups them by their
		// sprint's local folder, leaving out those already in it. A sprint that Jira reports for
		// an issue but that is absent from the sprints passed in throws IllegalArgumentException
		// and fails the run.
		Long boardId = jiraRemoteSynchronisation.getBoardId();
		MultiMap map = MultiValueMap.decorate(new HashMap<Long, List<Long>>());
		// toMap throws IllegalStateException on duplicate sprint ids.
		Map<Long, JiraSprint> sprintById = sprints.stream().collect(toMap(JiraSprint::getId, Function.identity()));
		Set<JiraAgileIssue> agileIssues = jiraClient.findIssuesForSprints(boardId, issuesInSprints);

		Set<String> keys = agileIssues.stream().map(JiraAgileIssue::getKey).collect(Collectors.toSet());

		// keep only the one that are eligible to be moved
		Map<String, Long> eligibleToBeMoved = pluginRequirementDao
			.findReqIdAndJiraKeyEligibleToBeMovedRegardlessOfFolder(jiraRemoteSynchronisation.getId(), keys);

		agileIssues = agileIssues.stream()
			.filter(agileIssue -> agileIssue.getSprint() != null && eligibleToBeMoved.containsKey(agileIssue.getKey()))
			.collect(toSet());

		for (JiraAgileIssue agileIssue : agileIssues) {
			String issueKey = agileIssue.getKey();
			JiraSprint sprint = sprintById.get(agileIssue.getSprint().getId());
			if (Objects.nonNull(sprint)) {
				// getSquashFolderId was set earlier in the run by the sprint folder step.
				if (!pluginRequirementDao.isRequirementInSynchronizedFolder(jiraRemoteSynchronisation.getId(), issueKey, sprint.getSquashFolderId())) {
					map.put(sprint.getSquashFolderId(), eligibleToBeMoved.get(issueKey));
				}
			} else {
				throw new IllegalArgumentException("Programmatic error : The sprint  " + agileIssue.getSprint().getName()
					+ " has not be synchronized");
			}
		}
		return map;
	}


	/**
	 * Returns the updated issues now in the backlog even when none was eligible to move, so the
	 * caller still keeps them out of sprint placement.
	 */
	private Collection<String> moveIssuesToBacklog(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, Long boardId, Collection<String> updatedIssues) {
		Set<String> issuesForBackLog = jiraClient.findIssuesForBackLog(boardId);
		Collection<String> issuesThatShouldMoveIntoBackLog = CollectionUtils.intersection(updatedIssues, issuesForBackLog);
		//get squash ids to be moved
		if (!issuesThatShouldMoveIntoBackLog.isEmpty()) {
			Set<Long> requirementEligibleToBeMoved = pluginRequirementDao
				.findReqIdEligibleToBeMoved(jiraRemoteSynchronisation.getId(), issuesThatShouldMoveIntoBackLog, jiraRemoteSynchronisation.getTargetFolderId());
			//then move to requirement folder (no need to move them into sprints since they're removed from sprint by nature)
			if (!requirementEligibleToBeMoved.isEmpty()) {
				moveNodeToFolder(jiraRemoteSynchronisation.getTargetFolderId(), requirementEligibleToBeMoved);
			}
		}
		return issuesThatShouldMoveIntoBackLog;
	}


	/**
	 * Builds the wrapper for a board or a filter from the stored select type; a board that Jira no
	 * longer returns throws IllegalArgumentException. The target folder is resolved before the
	 * sprint group, and the sprint group only when sprint synchronisation is enabled.
	 */
	private JiraRemoteSynchronisation getJiraRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation, JiraClient jiraClient) {
		JiraRemoteSynchronisation jiraRemoteSynchronisation;

		if (remoteSynchronisation.getSelectType().equals(JiraSelectType.BOARD.name())) {
			JiraBoard board = jiraClient.getBoard(remoteSynchronisation.getSelectValue());
			if (board == null) {
				throw new IllegalArgumentException("The board " + remoteSynchronisation.getSelectValue() + " doesn't exist on this jira server " + remoteSynchronisation.getServer().getUrl());
			}
			jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation, board);
		} else {
			jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
		}

		Long targetFolderId = validateSynchronisationTargetFolder(jiraRemoteSynchronisation);

		if (jiraRemoteSynchronisation.isSprintSynchronisationEnable()) {
			Long targetSprintGroupId = validateTargetSprintGroup(jiraRemoteSynchronisation);
			jiraRemoteSynchronisation.setTargetSprintGroupId(targetSprintGroupId);
		}
		jiraRemoteSynchronisation.setTargetFolderId(targetFolderId);

		return jiraRemoteSynchronisation;
	}

	/**
	 * Defers the computation of the {@link SynchronisationEffectiveConfiguration} until first call, so it can be
	 * reused by both the requirement sync and the high level requirement reconciliation, and skipped entirely
	 * when no callers actually use it.
	 */
	private Supplier<SynchronisationEffectiveConfiguration> lazyEffectiveConfiguration(JiraClient jiraClient,
																						JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Guava memoize computes the value on the first get and returns it on later calls; the
		// supplier is created per run, so the configuration is shared within one run only.
		return Suppliers.memoize(() -> {
			LOGGER.trace("fetching metadata and creating effective configuration");
			return getEffectiveConfiguration(jiraRemoteSynchronisation, jiraClient);
		});
	}

	/**
	 * Reconciles the high level requirement links of the requirements that are already synchronized: for each
	 * known epic, the Squash links whose JIRA key is no longer among the epic children in JIRA are removed.
	 */
	private void reconcileHighLevelRequirementLinks(JiraClient jiraClient,
													JiraRemoteSynchronisation jiraRemoteSynchronisation,
													Supplier<SynchronisationEffectiveConfiguration> effective) {
		// Nothing is fetched from Jira unless this synchronisation already holds epics with local
		// links. Example: epic E is linked locally to the requirements of K1 and K2 while Jira
		// lists only K1 under E, so the link of K2 is removed; if Jira lists nothing under E, both
		// links are removed.
		List<String> knownEpicKeys = pluginRequirementDao.findKnownEpicKeysInPerimeter(jiraRemoteSynchronisation.getId());

		if (knownEpicKeys.isEmpty()) {
			return;
		}

		Map<String, Map<Long, String>> squashLinksByEpicKey = pluginRequirementDao.getIssueKeyByRequirementIdFromEpicKey(
			knownEpicKeys,
			jiraRemoteSynchronisation.getId()
		);

		if (squashLinksByEpicKey.isEmpty()) {
			return;
		}

		List<String> epicKeysToCheck = List.copyOf(squashLinksByEpicKey.keySet());
		LOGGER.trace("reconciling high level requirement links for {} epic(s) of synchronisation {}",
			epicKeysToCheck.size(),
			jiraRemoteSynchronisation.getId()
		);

		// RestClientException and IllegalArgumentException, including ones raised while computing
		// the configuration, are logged so link reconciliation cannot fail the run; other
		// exceptions propagate.
		try {
			SynchronisationEffectiveConfiguration configuration = effective.get();
			unlinkOutOfPerimeterSyncRequirements(
				getJiraIssueKeysByEpic(
					jiraClient,
					epicKeysToCheck,
					configuration.getEpicLinkName(),
					configuration.getEpicLinkId()
				),
				squashLinksByEpicKey,
				epicKeysToCheck
			);
		} catch (RestClientException | IllegalArgumentException exception) {
			LOGGER.error("could not reconcile the high level requirement links of synchronisation " + jiraRemoteSynchronisation.getId(), exception);
		}
	}

	// Performs the actual synchronisation of the given remote requirements, linked requirements and
	// associations.
	private void doSynchronisation(JiraClient jiraClient,
								   JiraRemoteSynchronisation jiraRemoteSynchronisation,
								   RemoteRequirementKeys desynchronisedIssueKeys,
								   SynchronisationEffectiveConfiguration effective) {

		LOGGER.trace("Initiating synchronization");

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Effective configuration completed as follow : ");
			LOGGER.trace(effective.toString());
		}

		Set<String> jiraFields = effective.getQueryFields();
		// Adds the epic link field to the requested fields, so extractEpicKeyFromIssue can read it
		// from the imported issues.
		if (effective.getEpicLinkId() != null) {
			jiraFields.add(effective.getEpicLinkId());
		}

		Long projectId = jiraRemoteSynchronisation.getProject().getId();
		Long serverId = jiraRemoteSynchronisation.getServer().getId();
		JiraRequirementImporter importer = createImporter(serverId, projectId, effective);
		// The state object is shared by the importer and the batch loop.
		ImporterState state = new ImporterState();
		importer.setState(state);

		ArrayList<String> allKeys = desynchronisedIssueKeys.allDesynchronizedKeys();
		List<Map<Issue, RequirementVersionInstruction>> squashReqs = new ArrayList<>();

		// A RestClientException here is only logged: batches already imported stay in the run's
		// transaction and are committed later, while the association step is skipped.
		try {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Processing remote synchronisation : " + jiraRemoteSynchronisation.toString());
			}
			synchronizeIssuesInBatches(jiraClient, jiraRemoteSynchronisation, desynchronisedIssueKeys, importer, state, allKeys, jiraFields, squashReqs);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("Remote Synchronisation " + jiraRemoteSynchronisation.toString() + " done processing");
			}

			processAssociationsInSquash(jiraClient, jiraRemoteSynchronisation, effective, projectId, squashReqs);
		} catch (RestClientException exception) {
			LOGGER.error("encountered exception on fetch, which will be added to the synchronization report : ", exception);
		}
	}

	@WithSpan("squashtm.sync.jira.import-batch")
	private void synchronizeIssuesInBatches(JiraClient jiraClient,
											JiraRemoteSynchronisation jiraRemoteSynchronisation,
											RemoteRequirementKeys desynchronisedIssueKeys,
											JiraRequirementImporter importer,
											ImporterState state,
											ArrayList<String> allKeys,
											Set<String> jiraFields,
											List<Map<Issue, RequirementVersionInstruction>> squashReqs) {
		// Same offset paging as processIssuesInBatches; on cloud servers each sub-list holds at
		// most batchSize keys and so fits in one page, which is why a null token suffices. Each
		// batch's result map is appended to squashReqs for the association step.
		int processed = 0;
		int total = 0;
		int batchSize = configurationManager.getBatchSize();
		boolean isJiraCloudServer = isJiraCloudServer(jiraRemoteSynchronisation);
		do {
			total = allKeys.size();
			List<String> subList = allKeys.subList(processed, min(processed + batchSize, total));
			SearchResult res;
			if (isJiraCloudServer) {
				res = jiraClient.getIssuesForFilterCloud(subList, jiraFields, null, batchSize).claim();
			} else {
				res = jiraClient.getIssuesForFilter(subList, jiraFields, 0, batchSize).claim();
			}
			Map<String, String> issuesDescription = jiraClient.getIssuesDescription(subList, batchSize, isJiraCloudServer);
			squashReqs.add(importer.importJiraTickets(res.getIssues(), jiraClient, jiraRemoteSynchronisation, desynchronisedIssueKeys, issuesDescription));

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("retrieved {} issues in this batch", Iterables.size(res.getIssues()));
			}
			// Reset to false after every batch that returned without error.
			state.setHasAllFetchFailed(false);
			int incr = min(batchSize, total - processed);
			processed = processed + incr;
		} while (processed < total);
	}

	/**
	 * Merges the per-batch maps, creates issue links when field links are configured, binds
	 * requirements to epics, and finally unlinks the epic associations of imported issues that
	 * were not associated in this pass.
	 */
	private void processAssociationsInSquash(JiraClient jiraClient,
											 JiraRemoteSynchronisation jiraRemoteSynchronisation,
											 SynchronisationEffectiveConfiguration effective,
											 Long projectId,
											 List<Map<Issue, RequirementVersionInstruction>> squashReqs) {

		Map<Issue, RequirementVersionInstruction> squashReqsMap = getSquashRequirements(squashReqs);
		// Only field links with a non-null, non-empty Jira field are kept.
		List<FieldLink> fieldLinks = getConfiguredFieldLinks(projectId);
		if (!fieldLinks.isEmpty()) {
			LOGGER.trace("associate links to requirements");
			associateLinksToSquashReqs(jiraClient, squashReqsMap, effective, fieldLinks, jiraRemoteSynchronisation.getId());
		}
		Set<String> associatedKeys = associateRequirements(squashReqsMap.keySet(), effective.getEpicLinkId(), jiraRemoteSynchronisation, jiraClient);
		unlinkDeprecatedAssociations(squashReqsMap, effective.getEpicLinkId(), associatedKeys, jiraRemoteSynchronisation);
	}

	private void unlinkDeprecatedAssociations(Map<Issue, RequirementVersionInstruction> squashReqsMap, String epicLinkId, Set<String> associatedKeys,
											  JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Only imported issues that were not just associated can lose their epic link.
		List<Issue> issues = squashReqsMap.keySet().stream().filter(issue -> !associatedKeys.contains(issue.getKey())).toList();

		List<Long> requirementIds = searchDeprecatedRequirementAssociations(issues, epicLinkId, jiraRemoteSynchronisation);

		requirementIds.forEach(highLevelRequirementService::unlinkToHighLevelRequirement);

	}

	/**
	 * Issues with no local high-level link are dropped by the DAO lookup; the remaining ones are
	 * compared with Jira.
	 */
	private List<Long> searchDeprecatedRequirementAssociations(List<Issue> issues, String epicLinkId, JiraRemoteSynchronisation remoteSynchronisation) {
		List<Long> requirementIdsToDisassociate = new ArrayList<>();

		List<String> issueKeys = issues.stream().map(BasicIssue::getKey).toList();
		Map<String, List<Long>> requirementIdsByIssueKey = pluginRequirementDao.getRequirementIdsByIssueKeyLinkedToHLR(issueKeys, remoteSynchronisation);

		if (!requirementIdsByIssueKey.isEmpty()) {
			filterIssuesNeedToBeDisassociate(issues, epicLinkId, requirementIdsToDisassociate, requirementIdsByIssueKey, remoteSynchronisation);
		}
		return requirementIdsToDisassociate;
	}

	private void filterIssuesNeedToBeDisassociate(List<Issue> issuesHaveNotBeenAssociatedInSynchro, String epicLinkId,
												  List<Long> requirementIdsToDisassociate,
												  Map<String, List<Long>> requirementIdsByIssueKey,
												  JiraRemoteSynchronisation remoteSynchronisation) {
		List<Issue> issues = issuesHaveNotBeenAssociatedInSynchro.stream()
			.filter(issue -> requirementIdsByIssueKey.containsKey(issue.getKey()))
			.toList();

		appendIssueToDisassociateIfNecessary(epicLinkId, requirementIdsToDisassociate, requirementIdsByIssueKey, issues, remoteSynchronisation);
	}

	private void appendIssueToDisassociateIfNecessary(String epicLinkId, List<Long> requirementIdsToDisassociate,
													  Map<String, List<Long>> requirementIdsByIssueKey, List<Issue> issues,
													  JiraRemoteSynchronisation remoteSynchronisation) {

		// An issue is unlinked when its local epic differs from the epic Jira now gives it.
		// Example: local E1 and Jira E2 unlinks; local E1 and Jira E1 keeps the link.
		Map<String, String> jiraEpicKeyByIssueKey = getJiraEpicKeyByIssueKey(epicLinkId, requirementIdsToDisassociate, requirementIdsByIssueKey, issues);

		if (!jiraEpicKeyByIssueKey.isEmpty()) {
			Map<String, String> squashEpicKeyByIssueKey = pluginRequirementDao.getEpicKeyByIssueKeyInSquash(jiraEpicKeyByIssueKey, remoteSynchronisation);
			List<String> disassociatedKeys = new ArrayList<>();
			jiraEpicKeyByIssueKey.forEach((jiraIssueKey, jiraEpicKey) -> {
				String squashEpicKey = squashEpicKeyByIssueKey.get(jiraIssueKey);
				if (nonNull(squashEpicKey) && !squashEpicKey.equals(jiraEpicKey)) {
					disassociatedKeys.add(jiraIssueKey);
				}
			});

			disassociatedKeys.forEach(issueKey -> requirementIdsToDisassociate.addAll(requirementIdsByIssueKey.get(issueKey)));
		}
	}

	private Map<String, String> getJiraEpicKeyByIssueKey(String epicLinkId, List<Long> requirementIdsToDisassociate,
														 Map<String, List<Long>> requirementIdsByIssueKey, List<Issue> issues) {
		// Sub-tasks and issues with no epic in Jira are unlinked directly by adding their
		// requirement ids; the others are returned with their Jira epic for comparison.
		Map<String, String> jiraEpicKeyByIssueKey = new HashMap<>();

		for (Issue issue : issues) {
			String issueKey = issue.getKey();
			String epicKey = issue.getIssueType().isSubtask() ? null : extractEpicKeyFromIssue(issue, epicLinkId);
			if (nonNull(epicKey)) {
				jiraEpicKeyByIssueKey.put(issueKey, epicKey);
			} else {
				requirementIdsToDisassociate.addAll(requirementIdsByIssueKey.getOrDefault(issueKey, List.of()));
			}
		}

		return jiraEpicKeyByIssueKey;
	}

	private Set<String> associateRequirements(Set<Issue> issues, String epicLinkId,
											  JiraRemoteSynchronisation remoteSynchronization,
											  JiraClient jiraClient) {

		Map<Long, List<Long>> requirementsToAssociateMap = new HashMap<>();

		Set<String> associatedKeys = searchKeysNeedToBeAssociate(issues, epicLinkId, remoteSynchronization, jiraClient, requirementsToAssociateMap);

		// Each high-level requirement id is bound to its collected requirement ids in one service
		// call.
		requirementsToAssociateMap.forEach((highLevelRequirementId, requirementIds) ->
			highLevelRequirementService.bindRequirementsToHighLevelRequirement(highLevelRequirementId, requirementIds, new HighLevelRequirementExceptionSummary())
		);

		return associatedKeys;
	}

	private Set<String> searchKeysNeedToBeAssociate(Set<Issue> issues, String epicLinkId, JiraRemoteSynchronisation remoteSynchronization, JiraClient jiraClient, Map<Long, List<Long>> requirementsToAssociateMap) {

		// Two passes fill the association map and return the associated keys: first the Jira
		// children of the epics among the imported issues, then the issues whose epic is not among
		// them.
		Set<String> associatedKeys = new HashSet<>();

		// An issue counts as an epic when its issue type name is one of the client's epic type
		// names.
		List<String> epicIssueKeys = issues.stream()
			.filter(issue -> jiraClient.getAllEpicNames().contains(issue.getIssueType().getName()))
			.map(BasicIssue::getKey).toList();

		if (!epicIssueKeys.isEmpty()) {
			Map<String, List<String>> jiraIssueKeysByEpicKey = getIssuesRelatedToEpicFromJira(issues, epicLinkId, jiraClient, epicIssueKeys);

			// Before linking, local links of these epics whose keys are no longer children in Jira
			// are removed.
			unlinkOutOfPerimeterSyncRequirements(jiraIssueKeysByEpicKey, remoteSynchronization, epicIssueKeys);

			Set<String> associatedKeysFromEpics = searchIssuesLinkedFromEpicsPresentInSynchro(jiraIssueKeysByEpicKey, remoteSynchronization, requirementsToAssociateMap);
			associatedKeys.addAll(associatedKeysFromEpics);
		}

		Set<String> associatedKeysFromIssues = searchIssuesLinkedEpicsNotPresentInSynchro(issues, epicIssueKeys, epicLinkId, remoteSynchronization, requirementsToAssociateMap);
		associatedKeys.addAll(associatedKeysFromIssues);

		return associatedKeys;
	}

	private void unlinkOutOfPerimeterSyncRequirements(Map<String, List<String>> jiraIssueKeysByEpicKey, JiraRemoteSynchronisation remoteSynchronization, List<String> epicIssueKeys) {
		unlinkOutOfPerimeterSyncRequirements(jiraIssueKeysByEpicKey, pluginRequirementDao.getIssueKeyByRequirementIdFromEpicKey(epicIssueKeys, remoteSynchronization.getId()), epicIssueKeys);
	}

	/**
	 * Per epic: no local links means nothing to do; if Jira listed children, local links whose key
	 * is not among them are removed; if Jira listed none, the epic has no entry in the map and
	 * every local link of it is removed. A null or empty local map returns at once.
	 */
	private void unlinkOutOfPerimeterSyncRequirements(Map<String, List<String>> jiraIssueKeysByEpicKey, Map<String, Map<Long, String>> issueKeyByRequirementIdByEpicKey, List<String> epicIssueKeys) {
		if (issueKeyByRequirementIdByEpicKey == null || issueKeyByRequirementIdByEpicKey.isEmpty()) {
			return;
		}
		epicIssueKeys.forEach(epicKey -> {
			Map<Long, String> issueKeyByRequirementId = issueKeyByRequirementIdByEpicKey.get(epicKey);
			if (issueKeyByRequirementId == null || issueKeyByRequirementId.isEmpty()) {
				return;
			}
			if (jiraIssueKeysByEpicKey.containsKey(epicKey)) {
				List<String> squashIssueKeys = issueKeyByRequirementId.values().stream().toList();
				List<String> jiraIssueKeys = jiraIssueKeysByEpicKey.get(epicKey);
				List<String> keysToUnlink = squashIssueKeys.stream().filter(key -> !jiraIssueKeys.contains(key)).toList();
				issueKeyByRequirementId.forEach((requirementId, key) -> {
					if (keysToUnlink.contains(key)) {
						highLevelRequirementService.unlinkToHighLevelRequirement(requirementId);
					}
				});
			} else {
				issueKeyByRequirementId.forEach((requirementId, s) -> highLevelRequirementService.unlinkToHighLevelRequirement(requirementId));
			}
		});
	}

	private Map<String, List<String>> getIssuesRelatedToEpicFromJira(Set<Issue> issues, String epicLinkId, JiraClient jiraClient, List<String> epicIssueKeys) {
		// The set is non-empty here because at least one epic key was found in it.
		String epicLinkName = extractEpicLinkNameFromIssues(epicLinkId, issues);
		return getJiraIssueKeysByEpic(jiraClient, epicIssueKeys, epicLinkName, epicLinkId);
	}

	/**
	 * The field name comes from whichever issue the set yields first; null when that issue lacks
	 * the field, and an empty set throws IllegalArgumentException.
	 */
	private String extractEpicLinkNameFromIssues(String epicLinkId, Set<Issue> issues) {
		Optional<Issue> issue = issues.stream().findFirst();
		if (issue.isPresent()) {
			IssueField epicLinkField = issue.get().getField(epicLinkId);
			return Objects.isNull(epicLinkField) ? null : epicLinkField.getName();
		}
		throw new IllegalArgumentException("The issue list is empty");
	}

	private Set<String> searchIssuesLinkedFromEpicsPresentInSynchro(Map<String, List<String>> allJiraLinkedIssuesByEpicMap,
																	JiraRemoteSynchronisation remoteSynchronization, Map<Long, List<Long>> result) {
		Set<String> linkedEpicKeys = new HashSet<>();
		allJiraLinkedIssuesByEpicMap.forEach((epicKey, jiraIssues) ->
			appendJiraIssuesForRequirementLinks(jiraIssues, epicKey, remoteSynchronization, result, linkedEpicKeys));
		return linkedEpicKeys;
	}

	/**
	 * One batched Jira search for all epics, then child keys are grouped by the epic read from the
	 * epic field or the parent; children of an epic that was not requested are dropped, and an
	 * epic with no children gets no entry.
	 */
	private Map<String, List<String>> getJiraIssueKeysByEpic(JiraClient jiraClient, List<String> epicKeys, String epicLinkName, String epicLinkId) {
		Map<String, List<String>> epicAllLinkedIssuesMap = new HashMap<>();
		List<Issue> linkedIssues = jiraClient.findIssuesLinkedToEpics(epicKeys, epicLinkName, epicLinkId, configurationManager.getBatchSize());
		Set<String> requestedEpicKeys = Set.copyOf(epicKeys);
		for (Issue issue : linkedIssues) {
			String epicKey = extractEpicKeyFromIssue(issue, epicLinkId);
			if (epicKey != null && requestedEpicKeys.contains(epicKey)) {
				epicAllLinkedIssuesMap.computeIfAbsent(epicKey, s -> new ArrayList<>()).add(issue.getKey());
			}
		}
		return epicAllLinkedIssuesMap;
	}

	private void appendJiraIssuesForRequirementLinks(List<String> allLinkedIssueKeysFromJira, String epicKey, JiraRemoteSynchronisation remoteSynchronization, Map<Long, List<Long>> result, Set<String> associatedKeys) {
		Long currentProjectId = remoteSynchronization.getProject().getId();
		Long remoteSynchronizationId = remoteSynchronization.getId();

		// Requirements are only associated when the epic has a high-level requirement locally;
		// result.put replaces any earlier list for the same high-level requirement id.
		List<SquashIssueLink> issuesPresentOnSquash = pluginRequirementDao.searchLinkedIssuesInSquashSynchros(epicKey, remoteSynchronizationId, allLinkedIssueKeysFromJira);
		Long highLevelRequirementId = pluginRequirementDao.getHighLevelRequirementIdByJiraEpicKey(epicKey, remoteSynchronization);

		if (nonNull(highLevelRequirementId)) {
			List<SquashIssueLink> linkableIssueLinks = filterLinkableIssues(issuesPresentOnSquash, currentProjectId, highLevelRequirementId, epicKey, remoteSynchronization);
			if (!linkableIssueLinks.isEmpty()) {
				result.put(highLevelRequirementId, linkableIssueLinks.stream().map(SquashIssueLink::getRequirementId).toList());
			}
			List<String> linkableIssueKeys = linkableIssueLinks.stream().map(SquashIssueLink::getJiraKey).toList();
			associatedKeys.addAll(linkableIssueKeys);
		}
	}

	private List<SquashIssueLink> filterLinkableIssues(List<SquashIssueLink> squashIssueLinks, Long currentProjectId,
													   Long highLevelRequirementId, String epicKey, JiraRemoteSynchronisation remoteSynchronization) {
		return squashIssueLinks.stream()
			.filter(link -> isLinkableIssue(currentProjectId, link, highLevelRequirementId, epicKey, remoteSynchronization))
			.toList();
	}

	private boolean isLinkableIssue(Long currentProjectId, SquashIssueLink link,
									Long epicHighLevelRequirementId,
									String epicKey, JiraRemoteSynchronisation remoteSynchronization) {
		// A link is considered only when no other synchronisation owning the requirement also
		// holds this epic. Unlinked requirements are linkable if the permission check passes; a
		// requirement linked to a different high-level requirement whose epic key differs is
		// unlinked here as a side effect and then reported linkable; anything else is not.
		Long associatedHighLevelRequirementId = link.getHighLevelRequirementId();
		boolean isNotLinkedToHighLevelRequirement = !nonNull(associatedHighLevelRequirementId);

		if (!isEpicPresentInSquashLinkSynchro(epicKey, link.getRemoteSynchronisationId(), remoteSynchronization.getId())) {
			if (isNotLinkedToHighLevelRequirement) {
				return hasPermissions(currentProjectId, link);
			} else if (hasEpicLinkUpdated(epicHighLevelRequirementId, associatedHighLevelRequirementId, epicKey, remoteSynchronization.getServer().getId())) {
				highLevelRequirementService.unlinkToHighLevelRequirement(link.getRequirementId());
				return true;
			}
		}

		return false;
	}

	private boolean hasPermissions(Long currentProjectId, SquashIssueLink link) {
		// Same project passes at once; another project is checked with the permission service for
		// ROLE_ADMIN and READ on that project.
		if (!link.getProjectId().equals(currentProjectId)) {
			return permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN", "READ", link.getProjectId(), GenericProject.class.getName());
		}
		return true;
	}

	private boolean isEpicPresentInSquashLinkSynchro(String epicKey, Long linkSynchronisationId, Long currentSynchronizationId) {
		// Returns false for the current synchronisation itself, so its own links are never
		// excluded by this test.
		if (!currentSynchronizationId.equals(linkSynchronisationId)) {
			return pluginRequirementDao.isEpicKeyPresentInSynchro(epicKey, linkSynchronisationId);
		}
		return false;
	}

	private boolean hasEpicLinkUpdated(Long epicHighLevelRequirementId, Long associatedHighLevelRequirementId,
									   String epicKey, Long serverId) {
		// True only when the link points to another high-level requirement and that requirement's
		// epic key, looked up on the same server, is not this epic.
		if (!associatedHighLevelRequirementId.equals(epicHighLevelRequirementId)) {
			return !epicKey.equals(
				pluginRequirementDao.getEpicKeyByHighLevelId(
					associatedHighLevelRequirementId, serverId));
		}
		return false;
	}

	/**
	 * This methods tries to find issues which are linked to an epic that is not part of the current synchronisation
	 */
	private Set<String> searchIssuesLinkedEpicsNotPresentInSynchro(Set<Issue> issues,
																   List<String> epicKeysPresentInCurrentSynchro,
																   String epicLinkId,
																   JiraRemoteSynchronisation synchronization,
																   Map<Long, List<Long>> requirementIdsToLinkByHighLevelMap) {

		// Selects non-sub-task issues whose epic, from the epic field or the parent, is set and
		// not among the epics imported in this run.
		List<Issue> issuesLinkedEpicsAbsentInSynchro = issues.stream().filter(issue -> isLinkedToEpicNotInCurrentSynchro(issue, epicKeysPresentInCurrentSynchro, epicLinkId)).toList();

		Set<String> associatedKeys = new HashSet<>();

		issuesLinkedEpicsAbsentInSynchro.forEach(issue -> {
			appendLinkableRequirements(epicLinkId, synchronization, requirementIdsToLinkByHighLevelMap, associatedKeys, issue);
		});

		return associatedKeys;
	}

	private void appendLinkableRequirements(String epicLinkId, JiraRemoteSynchronisation synchronization, Map<Long, List<Long>> requirementIdsToLinkByHighLevelMap,
											Set<String> associatedKeys, Issue issue) {
		// epicKey is non-null here because the filter above only kept issues with an epic field
		// value or a parent.
		String epicKey = extractEpicKeyFromIssue(issue, epicLinkId);
		Long requirementId = pluginRequirementDao.getRequirementIdByJiraKeyAndServerId(issue.getKey(), synchronization.getId());

		checkEpicHasUpdated(synchronization, issue, epicKey, requirementId);

		pluginRequirementDao.appendHighLevelRequirementIfExist(issue.getKey(), requirementIdsToLinkByHighLevelMap, epicKey, synchronization, associatedKeys, requirementId);
	}

	/**
	 * Unlinks a requirement whose current high-level link points to another epic key, before the
	 * DAO appends the new association.
	 */
	private void checkEpicHasUpdated(JiraRemoteSynchronisation synchronization, Issue issue, String epicKey, Long requirementId) {
		boolean isLinkToHighLevel = pluginRequirementDao.isRequirementLinkedHighLevel(issue.getKey(), synchronization.getId());
		if (isLinkToHighLevel) {
			String linkedHighLevelKey = pluginRequirementDao.getHighLevelKeyByRequirementId(requirementId, synchronization.getServer().getId());
			if (!epicKey.equals(linkedHighLevelKey)) {
				highLevelRequirementService.unlinkToHighLevelRequirement(requirementId);
			}
		}
	}

	private boolean isLinkedToEpicNotInCurrentSynchro(Issue issue, List<String> epicKeysPresentInCurrentSynchro, String epicLinkId) {
		// Sub-tasks never qualify; the epic field takes precedence over the parent, and an issue
		// with neither is not selected.
		if (issue.getIssueType().isSubtask()) {
			return false;
		}

		IssueField epicField = issue.getField(epicLinkId);
		if (isValueFieldExist(epicField)) {
			return !epicKeysPresentInCurrentSynchro.contains(epicField.getValue());
		} else {
			String parentKey = extractEpicKeyFromParent(issue);
			if (nonNull(parentKey)) {
				return !epicKeysPresentInCurrentSynchro.contains(parentKey);
			}
		}
		return false;
	}

	private boolean isValueFieldExist(IssueField field) {
		if (nonNull(field) && nonNull(field.getValue())) {
			return true;
		}
		return false;
	}

	private String extractEpicKeyFromIssue(Issue issue, String epicLinkId) {
		// Field value first, parent key second, so for an issue without epic field value the
		// parent counts as its epic. The value is cast to String, so a non-string field value
		// throws ClassCastException.
		if (nonNull(issue.getField(epicLinkId)) && nonNull(issue.getField(epicLinkId).getValue())) {
			return (String) issue.getField(epicLinkId).getValue();
		} else {
			return extractEpicKeyFromParent(issue);
		}
	}

	private String extractEpicKeyFromParent(Issue issue) {
		RelativeTask parent = issue.getParentTask();
		return Objects.isNull(parent) ? null : parent.getIssueKey();
	}

	private void processSubTaskRelationship(JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Moves sub-task requirements under their parent requirements. Example: parent requirement
		// 7 with sub-task keys S1 and S2, of which only S1 is mapped by the DAO: S1's requirement
		// moves under 7 and S2 stays. Parents with nothing eligible get no move call.
		Map<Long, List<String>> subTasksToMove = pluginRequirementDao.findSubtaskToMove(jiraRemoteSynchronisation.getId());
		List<String> keys = subTasksToMove.entrySet().stream().map(Map.Entry::getValue)
			.flatMap(Collection::stream)
			.toList();

		Map<String, Long> eligibleToBeMoved = pluginRequirementDao.findReqIdAndJiraKeyInSynchronizedFolder(jiraRemoteSynchronisation.getId(), keys,
			jiraRemoteSynchronisation.getTargetFolderId());

		subTasksToMove.forEach((parentId, subtasksKeys) -> {
			Set<Long> requirementToMove = new HashSet<>();
			subtasksKeys.forEach(subtaskKey -> {
				if (eligibleToBeMoved.containsKey(subtaskKey)) {
					requirementToMove.add(eligibleToBeMoved.get(subtaskKey));
				}
			});
			if (!requirementToMove.isEmpty()) {
				moveNodeToRequirement(parentId, requirementToMove);
			}
		});
	}

	private Long validateSynchronisationTargetFolder(JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Uses the folder already recorded as target when there is one. Otherwise the path is the
		// project name plus the configured path; an existing folder there is rejected with
		// IllegalArgumentException, while a missing one is created and tagged with a TARGET
		// extender so the next run takes the first branch.
		Long targetFolderId = pluginRequirementDao.findTargetFolderId(jiraRemoteSynchronisation.getRemoteSynchronisation().getId());

		if (targetFolderId != null) {
			return targetFolderId;
		}

		String path = PathUtils.appendPathToProjectName(
			jiraRemoteSynchronisation.getProject().getName(),
			jiraRemoteSynchronisation.getSynchronisationPath());

		Long nodeId = libraryNodeDao.findNodeIdByPath(path);

		// An id that resolves to a node that is not a folder also counts as absent, so
		// ensureFolderExist is called.
		boolean nodeExists = nodeId != null && entityManager.find(RequirementFolder.class, nodeId) != null;
		if (!nodeExists) {
			Long folderId = requirementFolderPathResolver.ensureFolderExist(path);
			// attach remote & folder
			RequirementFolder requirementFolder = entityManager.find(RequirementFolder.class, folderId);
			RequirementFolderSyncExtender syncExtender = new RequirementFolderSyncExtender();
			syncExtender.setRequirementFolder(requirementFolder);
			syncExtender.setType(RequirementFolderSyncExtenderType.TARGET);
			syncExtender.setRemoteSynchronisation(jiraRemoteSynchronisation.getRemoteSynchronisation());
			entityManager.persist(syncExtender);
			return folderId;
		} else {
			throw new IllegalArgumentException("The path " + path + " is not a valid target for synchronisation " + jiraRemoteSynchronisation + ". Aborting");
		}

	}

	private Long validateTargetSprintGroup(JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		Long remoteSyncId = jiraRemoteSynchronisation.getId();
		// Reuses the group already bound to the project and synchronisation; otherwise creates the
		// group and its parent folders from the sprint path and stores the synchronisation id on
		// it so later runs find it.
		Long targetSprintGroupId = sprintGroupDao.findIdByProjectIdAndRemoteSynchronisationId(jiraRemoteSynchronisation.getProject().getId(), remoteSyncId);

		if (nonNull(targetSprintGroupId)) {
			return targetSprintGroupId;
		}

		String path = PathUtils.appendPathToProjectName(
			jiraRemoteSynchronisation.getProject().getName(),
			jiraRemoteSynchronisation.getSprintSynchronisationPath());

		targetSprintGroupId = campaignLibraryNavigationService.createSprintGroupAndFoldersHierarchy(path);
		sprintGroupDao.updateRemoteSyncId(targetSprintGroupId, remoteSyncId);
		return targetSprintGroupId;
	}

	@WithSpan("squashtm.sync.jira.fetch-keys")
	private RemoteRequirementKeys findDesynchronisedIssueKeys(JiraRemoteSynchronisation jiraRemoteSynchronisation, JiraClient jiraClient) {
		// The finder splits the perimeter into known, to-create, to-update and unprocessed keys,
		// which drive every later step.
		RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(jiraRemoteSynchronisation, jiraClient);
		return remoteRequirementFinder.findRemoteRequirementKeys();
	}

	private JiraRequirementImporter createImporter(Long serverId, Long projectId, SynchronisationEffectiveConfiguration effective) {
		// A fresh importer from the provider, given server, project reference and configuration
		// before configure() is called.
		Project project = projectDao.getReferenceById(projectId);
		BugTracker server = serverService.findById(serverId);
		JiraRequirementImporter importer = importerProvider.get();
		importer.setServer(server);
		importer.setProject(project);
		importer.setConfiguration(effective);
		importer.configure();
		return importer;
	}

	private Map<Issue, RequirementVersionInstruction> getSquashRequirements(
		List<Map<Issue, RequirementVersionInstruction>> squashReqs) {
		// Returns the single batch map itself when there is one batch; otherwise merges into a new
		// map, where a later batch replaces an earlier entry for an equal issue, and no batch
		// gives an empty map.
		Map<Issue, RequirementVersionInstruction> oneMap = new HashMap<>();
		if (squashReqs.size() == 1) {
			return squashReqs.getFirst();
		}
		for (Map<Issue, RequirementVersionInstruction> mapped : squashReqs) {
			oneMap.putAll(mapped);
		}
		return oneMap;
	}

	@WithSpan("squashtm.sync.jira.links")
	private void associateLinksToSquashReqs(JiraClient client, Map<Issue, RequirementVersionInstruction> squashReqs, SynchronisationEffectiveConfiguration conf,
											List<FieldLink> fieldLinks, Long synchronizationId) {

		// For each imported issue creates the links Jira has, then in update mode deletes the
		// local links whose targets Jira no longer lists; relKeys is cleared at the end.
		List<String> closedStatus = getClosedStatus(conf);
		// iterate entries for both create and update modes
		for (Map.Entry<Issue, RequirementVersionInstruction> entry : squashReqs.entrySet()) {
			RequirementVersionInstruction instruction = entry.getValue();
			// create the links found in Jira, then for update mode delete the links no longer in Jira
			List<String> linkedJiraKeys = createAllLinks(entry.getKey(), fieldLinks, closedStatus, client, squashReqs, synchronizationId);
			deleteLinksNotInJira(instruction, linkedJiraKeys, synchronizationId);

		}
		relKeys.clear();
	}

	private List<String> getClosedStatus(SynchronisationEffectiveConfiguration conf) {
		// Collects the Jira status names that the status value mapping sends to obsolete. Example:
		// {Done: obsolete, Open: other} gives [Done]; without a status mapping the list is empty
		// and no link is skipped for status.
		List<String> closedStatus = new ArrayList<>();
		ValueMappings valueMappings = conf.getValueMappings();
		if (!valueMappings.isEmpty() && valueMappings.get("status") != null) {
			Map<String, String> statutes = valueMappings.get("status");
			for (Map.Entry<String, String> status : statutes.entrySet()) {
				if ("obsolete".equals(status.getValue())) {
					closedStatus.add(status.getKey());
				}
			}
			return closedStatus;
		} else {
			return closedStatus;
		}
	}

	private List<FieldLink> getConfiguredFieldLinks(Long projectId) {
		Configuration config = pluginRequirementDao.getConfigurationForProject(projectId);
		List<FieldLink> fieldLinks = config.getFieldLinks();
		return fieldLinks.stream()
			.filter(fieldLink -> fieldLink.getJiraField() != null && !fieldLink.getJiraField().isEmpty())
			.toList();
	}

	private void deleteLinksNotInJira(RequirementVersionInstruction instruction, List<String> linkedJiraKeys, Long synchronizationId) {
		// Only UPDATE instructions reach the DAO; the kept keys are every link target seen in
		// Jira, including links createLink skipped.
		if (instruction.getMode().equals(ImportMode.UPDATE)) {
			pluginRequirementDao.deleteLinkedRequirementVersion(instruction.getTarget().getId(), linkedJiraKeys, synchronizationId);
		}
	}

	private List<String> createAllLinks(Issue issue, List<FieldLink> fieldLinksMap, List<String> closedStatus, JiraClient client, Map<Issue, RequirementVersionInstruction> squashReqs, Long synchronizationId) {
		// Each Jira link is matched against the field links by link type name and handled by the
		// first match only; unmatched links are ignored and not returned.
		List<String> issueKeysLinked = new ArrayList<>();
		Iterable<IssueLink> issueLinkIterable = client.getIssueLinksByIssueKey(issue.getKey());

		if (nonNull(issueLinkIterable)) {
			Iterator<IssueLink> issueLinkIterator = issueLinkIterable.iterator();
			issueLinkIterator.forEachRemaining(issueLink -> {
				for (FieldLink fieldLink : fieldLinksMap) {
					if (fieldLink.getJiraField().equals(issueLink.getIssueLinkType().getName())) {
						issueKeysLinked.add(createLink(issueLink, fieldLink, issue, squashReqs, client, closedStatus, synchronizationId));
						break;
					}
				}
			});
		}
		return issueKeysLinked;
	}

	private String createLink(IssueLink issueLink, FieldLink fieldLink, Issue issue,
							  Map<Issue, RequirementVersionInstruction> squashReqs, JiraClient client, List<String> closedStatus,
							  Long synchronizationId) {
		// One Jira request per link to read the target's status.
		Issue targetIssue = client.getIssueByIssueKey(issueLink.getTargetIssueKey());
		// The status names of the issue and of the target are compared with the closed statuses.
		boolean hasClosedStatus = closedStatus.contains(issue.getStatus().getName()) || closedStatus.contains(targetIssue.getStatus().getName());
		// relKeys holds one partner per key, so once A and B are stored in both directions the
		// same pair seen from B is skipped.
		boolean linksAlreadyCreated = targetIssue.getKey().equals(relKeys.get(issue.getKey())) || issue.getKey().equals(relKeys.get(targetIssue.getKey()));

		// A link is created only when neither end has a closed status and the pair was not handled
		// in this pass; the target key is returned in every case so deleteLinksNotInJira keeps it.
		if (!hasClosedStatus && !linksAlreadyCreated) {
			// both requirements are part of the current import
			if (squashReqs.containsKey(targetIssue)) {
				String role = determineRole(issueLink, fieldLink);
				linkedRequirementVersionManagerService.addOrUpdateRequirementLink(
					squashReqs.get(issue).getTarget().getId(),
					squashReqs.get(targetIssue).getTarget().getId(),
					role
				);
				relKeys.put(issue.getKey(), targetIssue.getKey());
				relKeys.put(targetIssue.getKey(), issue.getKey());
			} else {
				// otherwise look for a requirement in Squash already synchronized with the linked issue
				RequirementSyncExtender targetIssueSyncExtender = requirementSyncExtenderDao.retrieveByRemoteKeyAndSyncId(targetIssue.getKey(), synchronizationId);
				if (nonNull(targetIssueSyncExtender)) {
					String role = determineRole(issueLink, fieldLink);
					linkedRequirementVersionManagerService.addOrUpdateRequirementLink(
						squashReqs.get(issue).getTarget().getId(),
						targetIssueSyncExtender.getRequirement().getCurrentVersion().getId(),
						role
					);
					relKeys.put(issue.getKey(), targetIssue.getKey());
					relKeys.put(targetIssue.getKey(), issue.getKey());
				}
			}
		}
		return issueLink.getTargetIssueKey();
	}

	private String determineRole(IssueLink issueLink, FieldLink fieldLink) {
		// Inbound links take role1 of the configured link type and outbound ones role2;
		// Optional.get throws NoSuchElementException when the link type id no longer exists.
		boolean isInbound = issueLink.getIssueLinkType().getDirection().equals(IssueLinkType.Direction.INBOUND);
		RequirementVersionLinkType link = requirementVersionLinkTypeDao.findById(fieldLink.getSquashLinkTypeId()).get();
		String role;
		if (isInbound) {
			role = link.getRole1Code();
		} else {
			role = link.getRole2Code();
		}
		return role;
	}

	private boolean isJiraCloudServer(JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		// Delegates to an importer obtained from the provider.
		return importerProvider.get().isJiraCloudServer(jiraRemoteSynchronisation);
	}
}
