/*
 * Pulls Jira issues into the local requirement library and keeps them aligned with Jira.
 * performFullSynchronisation authenticates the thread as an internal admin, runs
 * performSynchronisation for each id returned by findActiveJiraRemoteSyncIds, and then passes the
 * id list to the reporting service. Each run reads its sync entity and takes either the filter
 * path or the board path. It imports the desynchronised issues in batches through
 * JiraRequirementImporter, then rebuilds requirement links, epic-to-high-level-requirement
 * bindings and sub-task placement, handles sprint folders and positions for boards, and finally
 * refreshes perimeter statuses. Each run works in its own REQUIRES_NEW transaction, between two
 * short transactions that record RUNNING and then the final status, while relKeys carries link
 * state between createLink calls within one link pass.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import zalmetec.com.atlassian.jira.rest.client.api.RestClientException;
import zalmetec.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.Issue;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueField;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLink;
import zalmetec.com.atlassian.jira.rest.client.api.domain.IssueLinkType;
import zalmetec.com.atlassian.jira.rest.client.api.domain.SearchResult;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.map.MultiValueMap;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.access.prepost.PreAuthorize;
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
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementFolderSyncExtenderType;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.requirement.RequirementVersionLink;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.plugin.zalmetec.client.JiraClient;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;
import org.bravibex.tm.plugin.zalmetec.domain.EpicIssueType;
import org.bravibex.tm.plugin.zalmetec.domain.FieldLink;
import org.bravibex.tm.plugin.zalmetec.domain.JiraRemoteSynchronisation;
import org.bravibex.tm.plugin.zalmetec.domain.JiraSelectType;
import org.bravibex.tm.plugin.zalmetec.domain.RemoteJiraIssueDto;
import org.bravibex.tm.plugin.zalmetec.domain.SquashIssueLink;
import org.bravibex.tm.plugin.zalmetec.importer.ImporterState;
import org.bravibex.tm.plugin.zalmetec.importer.JiraRequirementImporter;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraAgileIssue;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraBoard;
import org.bravibex.tm.plugin.zalmetec.jsonext.JiraSprint;
import org.bravibex.tm.plugin.zalmetec.repository.PluginRequirementDao;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementFinder;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementFinderFactory;
import org.bravibex.tm.plugin.zalmetec.service.finder.RemoteRequirementKeys;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.importer.ImportMode;
import org.bravibex.tm.service.internal.batchimport.RequirementVersionInstruction;
import org.bravibex.tm.service.internal.dto.HighLevelRequirementExceptionSummary;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.internal.repository.RequirementSyncExtenderDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionLinkTypeDao;
import org.bravibex.tm.service.library.FolderModificationService;
import org.bravibex.tm.service.requirement.HighLevelRequirementService;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;
import org.bravibex.tm.service.security.PermissionEvaluationService;

/**
 * A Spring singleton with no scope annotation. Apart from the setter, relKeys is the only field
 * the methods below write, so its contents stay from one call to the next unless it is cleared.
 */
@Service("squash.tm.plugin.zalmetec.synchronizationService")
public class RequirementSynchronizationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(RequirementSynchronizationService.class);

	/**
	 * Used as both the key and the principal of the anonymous token built by
	 * performCronAuthentication, so work done by the scheduled run is attributed to this
	 * identifier.
	 */
	public static final String JIRA_SYNC_CRON_ID = "jira.xsquash";

	@Inject
	private LinkedRequirementVersionManagerService linkedRequirementVersionManagerService;

	/**
	 * Injected as a Provider, so createImporter asks the container for an importer on each
	 * synchronisation instead of holding one instance fixed at injection time.
	 */
	@Inject
	private Provider<JiraRequirementImporter> importerProvider;

	@Inject
	private BugTrackerFinderService serverService;

	@Inject
	private ConfigurationService confService;

	@Inject
	private ProjectDao projectDao;

	@Inject
	private PluginRequirementDao pluginRequirementDao;

	@Inject
	private RequirementLibraryNavigationService requirementLibraryNavigationService;

	/**
	 * Drives the programmatic transactions below. Each synchronisation, and each of its two status
	 * writes, opens its own REQUIRES_NEW transaction, so the status rows are committed even when
	 * the main work is rolled back.
	 */
	@Inject
	private PlatformTransactionManager transactionManager;

	@Inject
	private ClientProvider clientProvider;

	@Inject
	private RequirementVersionLinkTypeDao requirementVersionLinkTypeDao;

	@Inject
	private RequirementSyncExtenderDao requirementSyncExtenderDao;

	/**
	 * Container-managed entity manager. It loads RemoteSynchronisation and folder entities,
	 * persists sync extenders and sprint folders, and flushes and clears around the status
	 * transactions.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	@Inject
	private JiraReportingService jiraReportingService;

	@Inject
	private HighLevelRequirementService highLevelRequirementService;

	@Inject
	private PermissionEvaluationService permissionEvaluationService;

	/**
	 * Filled through setFolderModificationService rather than by field injection; only
	 * updateSprintFolder uses it, to rename sprint folders.
	 */
	private FolderModificationService<RequirementFolder> folderModificationService;

	@Inject
	@Named("org.bravibex.tm.plugin.zalmetec.ConfigurationManager")
	private ConfigurationManager configurationManager;

	@Inject
	private RemoteRequirementFinderFactory remoteRequirementFinderFactory;

	// the folder modification service is injected by name to get the requirement folder one
	@Inject
	@Named("bravibex.tm.service.RequirementFolderModificationService")
	public final void setFolderModificationService(FolderModificationService<RequirementFolder> folderModificationService){
		this.folderModificationService = folderModificationService;
	}

	/**
	 * Records pairs of issue keys that createLink has already linked during the current pass,
	 * stored in both directions. A key keeps only its latest partner, and the whole map is emptied
	 * at the end of associateLinksToSquashReqs.
	 */
	private Map<String, String> relKeys = new HashMap<>();

	/**
	 * Entry point of the scheduled run. Authentication happens before any DAO call so that secured
	 * services accept the work. The finally block clears the security context whether or not
	 * something throws, so no admin authentication is left on the thread.
	 */
	public void performFullSynchronisation() {

		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("[JIRA-SYNC] - Begin Synchronisation with JIRA.");
		}
		performCronAuthentication();
		try {
			List<Long> activeJiraRemoteSyncIds = pluginRequirementDao.findActiveJiraRemoteSyncIds();
			// Failures are caught inside performSynchronisation, so a broken synchronisation is
			// recorded as FAILURE and the loop goes on with the next id.
			for (Long remoteSynchronisationId : activeJiraRemoteSyncIds) {
				performSynchronisation(remoteSynchronisationId);
			}
			// Reporting receives the full id list, including synchronisations that failed in this
			// run; it is skipped only when no synchronisation is active.
			if(!activeJiraRemoteSyncIds.isEmpty()) {
				jiraReportingService.performReportingToJira(activeJiraRemoteSyncIds);
			}
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	private void performCronAuthentication() {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[JIRA-SYNC] - Performing cron internal authentication");
		}

		SecurityContextHolder.clearContext();

		List<GrantedAuthority> authorities = new ArrayList<>();
		authorities.add(new SimpleGrantedAuthority("ROLE_ADMIN"));

		Authentication authentication = new AnonymousAuthenticationToken(JIRA_SYNC_CRON_ID, JIRA_SYNC_CRON_ID, authorities);
		SecurityContext context = SecurityContextHolder.getContext();
		context.setAuthentication(authentication);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[JIRA-SYNC] - Done cron internal authentication as " + JIRA_SYNC_CRON_ID);
		}
	}

	/**
	 * Runs one synchronisation across three transactions. logSyncStarted first commits RUNNING and
	 * the start date. The main work then runs in its own REQUIRES_NEW transaction, which is
	 * committed or rolled back as a whole. Finally logFinalStatus commits the outcome in a third
	 * transaction. Errors raised inside the main try block are caught and do not reach the caller.
	 */
	protected void performSynchronisation(Long remoteSynchronisationId) {
		Date syncDate = new Date();
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(
					new StringBuilder("[JIRA-SYNC] -  Begin Synchronisation with JIRA for RemoteSynchronisation ")
							.append(remoteSynchronisationId).toString());
		}

		logSyncStarted(remoteSynchronisationId, syncDate);

		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction  = transactionManager.getTransaction(transactionDefinition);
		// Do the synchronisation
		JiraClient jiraClient = null;
		// Starts as FAILURE, so any exception, including one thrown before the client exists,
		// leaves the failure status for logFinalStatus.
		SynchronisationStatus finalStatus = SynchronisationStatus.FAILURE;
		try {

			// first read the sync entity in the database
			RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class,
					remoteSynchronisationId);

			// A synchronisation with an owner gets a client created for the owner's login; without
			// an owner, the application-level client is used.
			if (remoteSynchronisation.getOwner() != null) {
				jiraClient = clientProvider.createUserClient(remoteSynchronisation.getServer(),
						remoteSynchronisation.getOwner().getLogin());
			} else {
				jiraClient = clientProvider.createAppLevelClient(remoteSynchronisation.getServer());
			}

			// Resolves the board (for board synchronisations) and the target folder. A missing
			// board or an invalid target folder throws IllegalArgumentException, which lands in
			// the catch block below and ends as FAILURE.
			JiraRemoteSynchronisation jiraRemoteSynchronisation = getJiraRemoteSynchronisation(remoteSynchronisation, jiraClient);


			if (jiraRemoteSynchronisation.isBoard()) {
				doSynchronisationOnBoard(jiraClient, jiraRemoteSynchronisation);
			} else {
				doSynchronisationOnFilter(jiraClient, jiraRemoteSynchronisation);
			}

			// Pending writes are flushed before the commit, so database errors they cause are
			// raised while the transaction is still open and can be rolled back in the catch
			// block.
			entityManager.flush();
			transactionManager.commit(transaction);

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(
						new StringBuilder("[JIRA-SYNC] -  Finished Synchronisation with success : ")
								.append(remoteSynchronisation.toString()).toString());
			}
			// SUCCESS is set only after the commit returns, so a failing commit still leads to
			// FAILURE.
			finalStatus = SynchronisationStatus.SUCCESS;

		} catch (Throwable e) {
			transactionManager.rollback(transaction);
			LOGGER.error("[JIRA-SYNC] -  Error while processing remoteSynchronisation : " + remoteSynchronisationId, e);
			finalStatus = SynchronisationStatus.FAILURE;
		} finally {
			// The client is still null if the entity lookup or client creation threw before
			// assignment.
			if (jiraClient != null) {
				jiraClient.close();
			}

			// Runs in its own transaction after the main one has ended, so the final status is
			// stored even after a rollback.
			logFinalStatus(remoteSynchronisationId, finalStatus, syncDate);
		}
	}

	/**
	 * Filter-based path. Import happens only when the finder reports keys to create or update, but
	 * perimeter statuses are recomputed on every run.
	 */
	private void doSynchronisationOnFilter(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		RemoteRequirementKeys issueKeys = findDesynchronisedIssueKeys(jiraRemoteSynchronisation, jiraClient);
		if(issueKeys.hasDesynchronizedKeys()) {
			doSynchronisation(jiraClient, jiraRemoteSynchronisation, issueKeys);
		}

		updateSquashKnownRemoteReqPerimeterStatus(jiraClient, jiraRemoteSynchronisation, issueKeys);
	}

	/**
	 * Classifies each requirement key stored for this synchronisation. Example: stored keys A, B,
	 * C and finder-known keys A, B give outOfSyncRemoteReq = [C]. If Jira still returns C by key,
	 * C becomes OUT_OF_CURRENT_PERIMETER, otherwise NOT_FOUND, while A and B become
	 * IN_CURRENT_PERIMETER.
	 */
	private void updateSquashKnownRemoteReqPerimeterStatus(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, RemoteRequirementKeys issueKeys) {
		List<String> squashPersistedRemoteReq = pluginRequirementDao.findAllKeys(jiraRemoteSynchronisation.getId());
		// we're looking for squash remote keys that are out of perimeter
		List<String> outOfSyncRemoteReq = new ArrayList<>(CollectionUtils.removeAll(squashPersistedRemoteReq, issueKeys.getKnown()));
		String[] allSyncRemoteKeys = issueKeys.getKnown().toArray(new String[0]);
		if (allSyncRemoteKeys.length >0 ){
			// we need to know if those remote reqs are out of the rest perimeter or not found at all
			// Note that the batchSize is needed in the event there's too many
			String firstKnownRemoteSyncKey = allSyncRemoteKeys[0];
			// Only the stored keys missing from the current perimeter are looked up in Jira, using
			// the configured batch size.
			List<Issue> issues = jiraClient.getIssuesByKey(outOfSyncRemoteReq, configurationManager
					.getBatchSize(), firstKnownRemoteSyncKey);
			
			List<String> existingRemoteReq = issues.stream().map(BasicIssue::getKey).collect(Collectors.toList());
			// Keys Jira did not return are marked NOT_FOUND; keys it did return still exist in
			// Jira but lie outside the current perimeter.
			List<String> notFoundRemoteReq = new ArrayList<>(CollectionUtils.removeAll(outOfSyncRemoteReq, existingRemoteReq));
			List<String> outOfPerimeterRemoteReq = new ArrayList<>(CollectionUtils.intersection(outOfSyncRemoteReq, existingRemoteReq));

			// IN_CURRENT_PERIMETER is written for all known keys, not just the ones desynchronised
			// in this run, so a requirement that re-enters the perimeter gets its status back.
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), new ArrayList<>(issueKeys.getKnown()), RemoteRequirementPerimeterStatus.IN_CURRENT_PERIMETER);
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), outOfPerimeterRemoteReq, RemoteRequirementPerimeterStatus.OUT_OF_CURRENT_PERIMETER);
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), notFoundRemoteReq, RemoteRequirementPerimeterStatus.NOT_FOUND);
		} else {
			// no remote key is known, so the perimeter status of every persisted requirement is unknown
			updatePerimeterStatus(jiraRemoteSynchronisation.getId(), squashPersistedRemoteReq, RemoteRequirementPerimeterStatus.UNKNOWN);
		}
	}

	/**
	 * Skips the DAO update for an empty key list, so callers can pass empty results without
	 * starting a bulk update.
	 */
	private void updatePerimeterStatus(Long jiraRemoteSynchronisationId, List<String> remoteReqKeys, RemoteRequirementPerimeterStatus perimeterStatus) {
		if(!remoteReqKeys.isEmpty()) {
			requirementSyncExtenderDao.updatePerimeter(jiraRemoteSynchronisationId, remoteReqKeys, perimeterStatus);
		}
	}

	/**
	 * Builds a client with the same owner rule as performSynchronisation and returns the finder's
	 * matching issues. It does not run the importer and opens no transaction here.
	 */
	@PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
	public List<RemoteJiraIssueDto> simulateNewSynchronisation(JiraRemoteSynchronisation sync) {
		JiraClient jiraClient = null;
		List<RemoteJiraIssueDto> jiraIssues;
		try {
			if (sync.getOwner() != null) {
				jiraClient = clientProvider.createUserClient(sync.getServer(), sync.getOwner().getLogin());
			} else {
				jiraClient = clientProvider.createAppLevelClient(sync.getServer());
			}

			RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(sync, jiraClient);
			jiraIssues = remoteRequirementFinder.findRemoteJiraIssues();
		} catch (Exception e) {
			LOGGER.error("[JIRA-SYNC] -  Error while simulating new synchronisation", e);
			// The exception is logged and rethrown unchanged; the finally block still closes the
			// client.
			throw e;
		} finally {
			if (jiraClient != null) {
				jiraClient.close();
			}

		}
		return jiraIssues;
	}

	/**
	 * Commits the start date and RUNNING status before the long main transaction begins, so the
	 * status is readable by others while the synchronisation runs.
	 */
	private void logSyncStarted(Long remoteSynchronisationId, Date syncDate) {
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction  = transactionManager.getTransaction(transactionDefinition);

		// first read the sync entity in the database
		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class,
				remoteSynchronisationId);

		remoteSynchronisation.setLastSyncDate(syncDate);
		remoteSynchronisation.setSynchronisationStatus(SynchronisationStatus.RUNNING);
		entityManager.flush();
		entityManager.clear();// force the remote sync entity detachment from session
		transactionManager.commit(transaction);
	}

	/**
	 * Writes the outcome into both the current and the last status fields. On success, the start
	 * time captured in performSynchronisation, not the end time, becomes the last successful sync
	 * date.
	 */
	private void logFinalStatus(Long remoteSynchronisationId, SynchronisationStatus synchronisationStatus, Date syncDate) {

		// first read the sync entity in the database
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction  = transactionManager.getTransaction(transactionDefinition);

		RemoteSynchronisation remoteSynchronisation = entityManager.find(RemoteSynchronisation.class,
				remoteSynchronisationId);

		remoteSynchronisation.setSynchronisationStatus(synchronisationStatus);
		remoteSynchronisation.setLastSynchronisationStatus(synchronisationStatus);

		if (synchronisationStatus.equals(SynchronisationStatus.SUCCESS)) {
			remoteSynchronisation.setLastSuccessfulSyncDate(syncDate);
		} else {
			// on failure, the perimeter status of every persisted requirement becomes unknown
			List<String> squashPersistedRemoteReq = pluginRequirementDao.findAllKeys(remoteSynchronisationId);
			updatePerimeterStatus(remoteSynchronisationId, squashPersistedRemoteReq, RemoteRequirementPerimeterStatus.UNKNOWN);
		}
		entityManager.flush();
		entityManager.clear();// force the remote sync entity detachment from session
		transactionManager.commit(transaction);
	}

	/**
	 * Board path. Sprints are synchronised first because synchronizeSprint sets the local folder
	 * id on each JiraSprint, and the position methods later read it through getSquashFolderId.
	 * Perimeter statuses are refreshed last, whatever happened before.
	 */
	private void doSynchronisationOnBoard(JiraClient jiraClient,
									   JiraRemoteSynchronisation jiraRemoteSynchronisation) {

		Long boardId = jiraRemoteSynchronisation.getBoardId();
		List<JiraSprint> sprints = new ArrayList<>();
		if (jiraRemoteSynchronisation.mayHaveSprints()) {
			// Sprints are fetched only when the board may have them; otherwise the list stays
			// empty and no sprint folder is touched.
			sprints = jiraClient.tryToGetSprints(boardId, jiraRemoteSynchronisation.isRestraintToActiveSprint());
			for (JiraSprint sprint : sprints) {
				synchronizeSprint(sprint, jiraRemoteSynchronisation);
			}
		}

		RemoteRequirementKeys issueKeys = findDesynchronisedIssueKeys(jiraRemoteSynchronisation, jiraClient);
		Collection<String> desyncKeys = issueKeys.allDesynchronizedKeys();
		// desyncKeys is checked again below to decide whether a standard board needs position
		// changes.
		if (desyncKeys.size() > 0) {
			doSynchronisation(jiraClient, jiraRemoteSynchronisation, issueKeys);
		}

		if (jiraRemoteSynchronisation.mayHaveSprints()) {
			// Boards restricted to the active sprint reconcile folder contents on every run by
			// comparing whole sprint memberships; other boards place only the issues
			// desynchronised in this run.
			if (jiraRemoteSynchronisation.isRestraintToActiveSprint()) {
				synchroniseIssuePositionForActiveSprintOnlyBoards(jiraClient,jiraRemoteSynchronisation , sprints);
			} else {
				if(desyncKeys.size() > 0) {
					synchroniseIssuePositionForStandardBoards(jiraClient,jiraRemoteSynchronisation, sprints, issueKeys);
				}
			}
		}

		updateSquashKnownRemoteReqPerimeterStatus(jiraClient, jiraRemoteSynchronisation, issueKeys);
	}

	/**
	 * For each sprint, compares Jira membership with the sprint folder's contents. Example: the
	 * Jira sprint holds A and B while the folder holds B and C, so A's requirement moves into the
	 * sprint folder and C's moves back to the target folder. Both moves pass through the
	 * eligibility filter of findReqIdEligibleToBeMoved.
	 */
	private void synchroniseIssuePositionForActiveSprintOnlyBoards(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, List<JiraSprint> activeSprints) {
		for (JiraSprint activeSprint : activeSprints) {
			Set<String> issuesInJiraSprint = jiraClient.findIssuesForSprint(activeSprint.getId());
			Set<String> issuesInSquashSprintFolder = pluginRequirementDao.findIssueKeyInSprintSubFolder(jiraRemoteSynchronisation.getId(), activeSprint.getSquashFolderId());
			Collection<String> issuesThatShouldMoveToSprintFolder = CollectionUtils.removeAll(issuesInJiraSprint, issuesInSquashSprintFolder);
			Set<Long> reqIdsToMoveInSprint = findReqThatShouldMove(jiraRemoteSynchronisation, issuesThatShouldMoveToSprintFolder);
			if (!reqIdsToMoveInSprint.isEmpty()) {
				requirementLibraryNavigationService.moveNodesToFolder(activeSprint.getSquashFolderId(), reqIdsToMoveInSprint.toArray(new Long[reqIdsToMoveInSprint.size()]));
			}

			Collection<String> issuesThatShouldMoveOutSprintFolder = CollectionUtils.removeAll(issuesInSquashSprintFolder, issuesInJiraSprint);
			Set<Long> reqIdsToMoveOutSprint = findReqThatShouldMove(jiraRemoteSynchronisation, issuesThatShouldMoveOutSprintFolder);
			if (!reqIdsToMoveOutSprint.isEmpty()) {
				requirementLibraryNavigationService.moveNodesToFolder(jiraRemoteSynchronisation.getTargetFolderId(), reqIdsToMoveOutSprint.toArray(new Long[reqIdsToMoveOutSprint.size()]));
			}
		}

	}

	/**
	 * Thin wrapper that scopes the eligibility lookup to this synchronisation and its target
	 * folder.
	 */
	private Set<Long> findReqThatShouldMove(JiraRemoteSynchronisation jiraRemoteSynchronisation, Collection<String> issuesThatShouldMoveToSprintFolder) {
		return pluginRequirementDao.findReqIdEligibleToBeMoved(jiraRemoteSynchronisation.getId(), issuesThatShouldMoveToSprintFolder, jiraRemoteSynchronisation.getTargetFolderId());
	}


	/**
	 * Makes two passes over the desynchronised keys. First, updated issues now in the board
	 * backlog go back to the target folder; then every remaining key is placed by its sprint.
	 * Example: desync keys A, B, C, with only B updated and in the backlog, give
	 * movedIssuesToBacklog [B], and A and C go to moveIssuesToSprints.
	 */
	private void synchroniseIssuePositionForStandardBoards(JiraClient jiraClient,
			JiraRemoteSynchronisation jiraRemoteSynchronisation, List<JiraSprint> sprints,
			RemoteRequirementKeys desynchronisedIssueKeys) {

		Long boardId = jiraRemoteSynchronisation.getBoardId();
		Collection<String> desyncKeys = desynchronisedIssueKeys.allDesynchronizedKeys();
		Collection<String> updatedIssues = desynchronisedIssueKeys.getToUpdate();

		// begin by moving out of the backlog the issues that matters
		Collection<String> movedIssuesToBacklog = moveIssuesToBacklog(jiraClient, jiraRemoteSynchronisation, boardId, updatedIssues);

		// now we deal with the issues that are in sprint
		Collection<String> issuesInSprints = CollectionUtils.removeAll(desyncKeys, movedIssuesToBacklog);
		moveIssuesToSprints(jiraClient, jiraRemoteSynchronisation, sprints, issuesInSprints);

	}

	/**
	 * Makes one moveNodesToFolder call per target sprint folder, with all requirement ids for that
	 * folder grouped together.
	 */
	private void moveIssuesToSprints(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation,
			List<JiraSprint> sprints, Collection<String> issuesInSprints) {

		MultiMap moveOrder = findMoveOrderToSprints(jiraClient, jiraRemoteSynchronisation, sprints, issuesInSprints);

		for (Object id : moveOrder.keySet()) {
			Long folderId = (Long) id;
			// MultiValueMap.get returns the collection of values added under the key, an ArrayList
			// by default, hence the cast.
			List<Long> reqIds = (List<Long>) moveOrder.get(folderId);
			requirementLibraryNavigationService.moveNodesToFolder(folderId, reqIds.toArray(new Long[0]));
		}
	}

	/**
	 * Builds a multimap from folder id to requirement ids. Issues without a sprint, or whose
	 * requirements are not eligible to move, are dropped. An issue whose requirement already sits
	 * in its sprint folder adds nothing.
	 */
	private MultiMap findMoveOrderToSprints(JiraClient jiraClient,
											JiraRemoteSynchronisation jiraRemoteSynchronisation, List<JiraSprint> sprints,
											Collection<String> issuesInSprints) {

		Long boardId = jiraRemoteSynchronisation.getBoardId();

		MultiMap map = MultiValueMap.decorate(new HashMap<Long, Long>());
		// Collectors.toMap throws IllegalStateException if two sprints share an id.
		Map<Long, JiraSprint> sprintById = sprints.stream().collect(Collectors.toMap(JiraSprint::getId, Function.identity()));

		Set<JiraAgileIssue> agileIssues = jiraClient.findIssuesForSprints(boardId, issuesInSprints);
		Set<String> keys = agileIssues.stream().map(JiraAgileIssue::getKey).collect(Collectors.toSet());
		Map<String, Long> eligibleToBeMoved = pluginRequirementDao.findReqIdAndJiraKeyEligibleToBeMoved(jiraRemoteSynchronisation.getId(), keys, jiraRemoteSynchronisation.getTargetFolderId());
		agileIssues = agileIssues.stream()
				.filter(agileIssue -> agileIssue.getSprint() != null && eligibleToBeMoved.containsKey(agileIssue.getKey()))
				.collect(Collectors.toSet());


		for (JiraAgileIssue agileIssue : agileIssues) {
			String issueKey = agileIssue.getKey();

			// The sprint comes from Jira's answer and must be one of the sprints passed in.
			// Otherwise an IllegalArgumentException aborts the whole synchronisation, which then
			// ends as FAILURE.
			JiraSprint sprint = sprintById.get(agileIssue.getSprint().getId());
			if (Objects.nonNull(sprint)) {
				if (!pluginRequirementDao.isRequirementInSynchronizedFolder(jiraRemoteSynchronisation.getId(), issueKey, sprint.getSquashFolderId())) {
					map.put(sprint.getSquashFolderId(), pluginRequirementDao.findRequirementId(issueKey, jiraRemoteSynchronisation.getId()));
				}
			} else {
				throw new IllegalArgumentException("Programmatic error : The sprint  " + agileIssue.getSprint().getName() + " has not be synchronized");
			}
		}


		return map;
	}


	/**
	 * Intersects the updated keys with the board backlog and moves the eligible requirements to
	 * the target folder. It returns the whole intersection, not just the moved ids, so the caller
	 * excludes every backlog issue from sprint placement, even one whose requirement was not
	 * eligible.
	 */
	private Collection<String> moveIssuesToBacklog(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, Long boardId, Collection<String> updatedIssues) {
		Set<String> issuesForBackLog = jiraClient.findIssuesForBackLog(boardId);

		Collection<String> issuesThatShouldMoveIntoBackLog = CollectionUtils.intersection(updatedIssues, issuesForBackLog);
		if (!issuesThatShouldMoveIntoBackLog.isEmpty()) {
			Set<Long> requirementEligibleToBeMoved = pluginRequirementDao.findReqIdEligibleToBeMoved(jiraRemoteSynchronisation.getId(), issuesThatShouldMoveIntoBackLog, jiraRemoteSynchronisation.getTargetFolderId());

			if (!requirementEligibleToBeMoved.isEmpty()) {
				requirementLibraryNavigationService.moveNodesToFolder(jiraRemoteSynchronisation.getTargetFolderId(), requirementEligibleToBeMoved.toArray(new Long[0]));
			}
		}
		return issuesThatShouldMoveIntoBackLog;
	}


	private JiraRemoteSynchronisation getJiraRemoteSynchronisation(RemoteSynchronisation remoteSynchronisation,
																   JiraClient jiraClient) {
		JiraRemoteSynchronisation jiraRemoteSynchronisation;
		// The select type is stored as a string and compared with the enum name; any value other
		// than BOARD is handled as a filter synchronisation.
		if (remoteSynchronisation.getSelectType().equals(JiraSelectType.BOARD.name())) {
			JiraBoard board = jiraClient.getBoard(remoteSynchronisation.getSelectValue());
			if (board == null) {
				throw new IllegalArgumentException("The board "+ remoteSynchronisation.getSelectValue() + "doesn't exist on this jira server "+ remoteSynchronisation.getServer().getUrl());
			}
			jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation, board);
		} else {
			jiraRemoteSynchronisation = new JiraRemoteSynchronisation(remoteSynchronisation);
		}

		// The target folder id is set before any sync step, since sprint folder creation, moves
		// and the sub-task lookup all read it.
		Long targetFolderId = validateSynchronisationTargetFolder(jiraRemoteSynchronisation);

		jiraRemoteSynchronisation.setTargetFolderId(targetFolderId);

		return jiraRemoteSynchronisation;

	}

	/**
	 * Imports the desynchronised issues and then links them, in this order: project configuration,
	 * effective configuration built from Jira metadata, a new importer, batched fetch and import,
	 * associations over everything imported, and finally sub-task placement.
	 */
	private void doSynchronisation(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, RemoteRequirementKeys desynchronisedIssueKeys) {

		LOGGER.trace("Initiating synchronization");

		// 1 - conf
		Configuration conf = confService
				.getConfigurationForProject(jiraRemoteSynchronisation.getRemoteSynchronisation());

		LOGGER.trace("Initiating synchronization client");

		// 2 - effective conf after metadata fetch
		LOGGER.trace("fetching metadata and creating effective configuration");
		SynchronisationEffectiveConfiguration effective = jiraClient.createEffectiveConfiguration(conf);
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Effective configuration completed as follow : ");
			LOGGER.trace(effective.toString());
		}
		// The epic link field is added to the query fields so that each fetched issue carries it
		// for the epic association steps.
		Set<String> jiraFields = effective.getQueryFields();
		if (effective.getEpicLinkId() != null) {
			jiraFields.add(effective.getEpicLinkId());
		}

		// 3 - import
		Long projectId = jiraRemoteSynchronisation.getProject().getId();
		Long serverId = jiraRemoteSynchronisation.getServer().getId();

		JiraRequirementImporter importer = createImporter(serverId, projectId, effective);
		ImporterState state = new ImporterState();
		importer.setState(state);

		// 4 - get tickets around the conf
		ArrayList<String> allKeys = desynchronisedIssueKeys.allDesynchronizedKeys();

		List<Map<Issue, RequirementVersionInstruction>> squashReqs = new ArrayList<>();
		// a Jira REST error stops the fetch and the associations, but the sub-task relationships are still processed
		try {

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder("Processing remote synchronisation : ")
						.append(jiraRemoteSynchronisation.toString())
						.toString());
			}

			int processed = 0;
			int total = 0;
			int batchSize = configurationManager.getBatchSize();

			do {
				total = allKeys.size();

				// Walks allKeys in slices of batchSize. Example: 250 keys with a batch size of 100
				// give slices [0,100), [100,200) and [200,250), and processed goes 100, 200, 250
				// before the loop stops.
				List<String> subList = allKeys.subList(processed, Math.min(processed + batchSize, total));

				// 4.a - packets fetching
				SearchResult res = jiraClient.getIssuesForFilter(subList, jiraFields, 0, batchSize).claim();
				Map<String, String> issuesDescription = jiraClient.getIssuesDescription(subList, batchSize);

				// 4.b - import
				squashReqs.add(importer.importJiraTickets(res.getIssues(), jiraRemoteSynchronisation,
						desynchronisedIssueKeys, issuesDescription));

				// roll
				int incr = Math.min(batchSize, total - processed);
				// incr equals batchSize except on the last slice, where it is the remainder.
				processed += incr;

				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(new StringBuilder("retrieved ").append(processed).append(" out of ").append(total)
							.append(" issues").toString());
				}

				// Reaching this line means the batch was fetched and imported, so the importer
				// state no longer reports that every fetch failed.
				state.setHasAllFetchFailed(false);
			} while (processed < total);

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(new StringBuilder("Remote Synchronisation ")
						.append(jiraRemoteSynchronisation.toString())
						.append(" done processing").toString());
			}

			// Associations run once after all batches, so a link can target an issue imported in
			// any batch of this run.
			processAssociationsInSquash(jiraClient, jiraRemoteSynchronisation, effective, projectId, squashReqs);
		} catch (RestClientException exception) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("encountered exception on fetch, which will be added to the synchronization report : ",
						exception);
			}
		}

		// 5 - move the sub-tasks under their parent requirement
		processSubTaskRelationship(jiraRemoteSynchronisation, allKeys);
	}

	/**
	 * Merges the per-batch maps, creates requirement links when the project configures field
	 * links, binds requirements to high-level requirements from epic data, and then unbinds
	 * imported requirements that this pass did not bind.
	 */
	private void processAssociationsInSquash(JiraClient jiraClient, JiraRemoteSynchronisation jiraRemoteSynchronisation, SynchronisationEffectiveConfiguration effective, Long projectId, List<Map<Issue, RequirementVersionInstruction>> squashReqs) {
		// re-examine the imported remote requirements and establish links

		// get the squash reqs
		Map<Issue, RequirementVersionInstruction> squashReqsMap = getSquashRequirements(squashReqs);


		// do we need to do something ?
		List<FieldLink> fieldLinks = getConfiguredFieldLinks(projectId);

		if (!fieldLinks.isEmpty()) {
			LOGGER.trace("associate links to requirements");
			associateLinksToSquashReqs(jiraClient, squashReqsMap, effective, fieldLinks, jiraRemoteSynchronisation.getId());
		}

		Set<String> associatedKeys = associateRequirements(squashReqsMap.keySet(), effective.getEpicLinkId(), jiraRemoteSynchronisation, jiraClient);

		// associateRequirements runs first because the keys it returns are excluded here, so a
		// requirement bound in this pass is not unbound straight away.
		disassociateRequirementsIfNeeded(squashReqsMap, effective.getEpicLinkId(), associatedKeys, jiraRemoteSynchronisation);

	}

	/**
	 * Unlinks, one at a time, the requirement ids collected for imported issues that were not
	 * associated in this pass.
	 */
	private void disassociateRequirementsIfNeeded(Map<Issue, RequirementVersionInstruction> squashReqsMap, String epicLinkId, Set<String> associatedKeys, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		List<Issue> issues = squashReqsMap.keySet().stream().filter(issue -> !associatedKeys.contains(issue.getKey()))
				.collect(Collectors.toList());

		List<Long> requirementIds = searchRequirementsNeedToBeDisassociated(issues, epicLinkId, jiraRemoteSynchronisation);

		requirementIds.forEach(requirementId -> highLevelRequirementService.unlinkToHighLevelRequirement(requirementId));
	}

	/**
	 * A single DAO query finds which candidate keys have requirements already bound to a
	 * high-level requirement, grouped by issue key; when there are none, no further check is made.
	 */
	private List<Long> searchRequirementsNeedToBeDisassociated(List<Issue> issues, String epicLinkId, JiraRemoteSynchronisation remoteSynchronisation) {

		List<Long> requirementIdsToDisassociate = new ArrayList<>();

		List<String> issueKeys = issues.stream().map(BasicIssue::getKey).collect(Collectors.toList());

		// fetch at once the requirements linked to a high level requirement for those issue keys
		Map<String, List<Long>> issueKeysLinkedToEpicFromSquash = pluginRequirementDao.getIssueKeysLinkToHighLevelRequirement(issueKeys, remoteSynchronisation.getServer().getId());

		if (!issueKeysLinkedToEpicFromSquash.isEmpty()) {
			filterIssuesNeedToBeDisassociate(issues, epicLinkId, requirementIdsToDisassociate, issueKeysLinkedToEpicFromSquash, remoteSynchronisation);
		}

		return requirementIdsToDisassociate;
	}

	private void filterIssuesNeedToBeDisassociate(List<Issue> issuesHaveNotBeenAssociatedInSynchro, String epicLinkId, List<Long> requirementIdsToDisassociate, Map<String, List<Long>> issueKeysAssociateToHighLevelRequirement, JiraRemoteSynchronisation remoteSynchronisation) {

		List<Issue> issues = issuesHaveNotBeenAssociatedInSynchro.stream()
				.filter(issue -> issueKeysAssociateToHighLevelRequirement.containsKey(issue.getKey())).collect(Collectors.toList());

		issues.forEach(issue -> appendIssueToDisassociateIfNecessary(epicLinkId, requirementIdsToDisassociate, issueKeysAssociateToHighLevelRequirement, issue, remoteSynchronisation));
	}

	/**
	 * An issue with no epic value loses all its high-level bindings. An issue with an epic keeps
	 * them only if the DAO confirms that the bound high-level requirement matches that epic key.
	 * The issue must carry the epic link field, since the result of getField is dereferenced
	 * directly.
	 */
	private void appendIssueToDisassociateIfNecessary(String epicLinkId, List<Long> requirementIdsToDisassociate, Map<String, List<Long>> issueKeysAssociateToHighLevelRequirement, Issue issue, JiraRemoteSynchronisation remoteSynchronisation) {
		boolean isLinkToEpicInJira = Objects.nonNull(issue.getField(epicLinkId).getValue());
		if (!isLinkToEpicInJira) {
			requirementIdsToDisassociate.addAll(issueKeysAssociateToHighLevelRequirement.get(issue.getKey()));
		} else {
			String epicKey = (String) issue.getField(epicLinkId).getValue();
			boolean isCoincide = pluginRequirementDao.checkHighLevelAndJiraEpicCoincide(issue.getKey(), epicKey, remoteSynchronisation);
			if (!isCoincide) {
				requirementIdsToDisassociate.addAll(issueKeysAssociateToHighLevelRequirement.get(issue.getKey()));
			}
		}
	}

	/**
	 * Collects a map from high-level requirement id to requirement ids, then binds each group. The
	 * HighLevelRequirementExceptionSummary passed in is created per call and not read afterwards.
	 * Returns the issue keys bound in this pass.
	 */
	private Set<String> associateRequirements(Set<Issue> issues, String epicLinkId,
														   JiraRemoteSynchronisation remoteSynchronization, JiraClient jiraClient) {
		Map<Long, List<Long>> requirementsToAssociateMap = new HashMap<>();

		Set<String> associatedKeys = searchKeysNeedToBeAssociate(issues, epicLinkId, remoteSynchronization, jiraClient, requirementsToAssociateMap);

		requirementsToAssociateMap.forEach((highLevelRequirementId, requirementIds) ->
				highLevelRequirementService.bindRequirementsToHighLevelRequirement(highLevelRequirementId, requirementIds, new HighLevelRequirementExceptionSummary()));

		return associatedKeys;
	}

	/**
	 * Bindings come from two sources: the Jira children of epics imported in this run, and
	 * imported issues whose epic lies outside this run.
	 */
	private Set<String> searchKeysNeedToBeAssociate(Set<Issue> issues, String epicLinkId, JiraRemoteSynchronisation remoteSynchronization, JiraClient jiraClient, Map<Long, List<Long>> requirementsToAssociateMap) {

		Set<String> associatedKeys = new HashSet<>();

		// An issue counts as an epic when its issue type name appears in
		// EpicIssueType.getAllEpicIssueTypes().
		List<String> epicIssueKeys = issues.stream().filter(issue -> EpicIssueType.getAllEpicIssueTypes().contains(issue.getIssueType().getName())).map(BasicIssue::getKey).collect(Collectors.toList());

		// whether the epicIssueKeys is empty or not we still need to get keys that are linked to an epic not present in
		// the current synchronization
		if (!epicIssueKeys.isEmpty()) {
			Map<String, List<String>> allJiraLinkedIssuesByEpicMap = getIssuesRelatedToEpicFromJira(issues, epicLinkId, jiraClient, epicIssueKeys);
			// Stale bindings are removed before new ones are gathered, so a requirement whose
			// child link changed in Jira is first unbound from the old epic.
			unlinkOutOfPerimeterSyncRequirements(allJiraLinkedIssuesByEpicMap, remoteSynchronization, epicIssueKeys);

			// Map is the result of operation, avoiding lists merge
			Set<String> associatedKeysFromEpics = searchIssuesLinkedFromEpicsPresentInSynchro(allJiraLinkedIssuesByEpicMap,  remoteSynchronization, requirementsToAssociateMap);
			associatedKeys.addAll(associatedKeysFromEpics);
		}

		Set<String> associatedKeysFromIssues = searchIssuesLinkedEpicsNotPresentInSynchro(issues, epicIssueKeys, epicLinkId, remoteSynchronization, requirementsToAssociateMap);

		associatedKeys.addAll(associatedKeysFromIssues);

		return associatedKeys;
	}

	/**
	 * For each imported epic, reads the requirements currently bound through it. If Jira still
	 * lists children for the epic, requirements whose key is not among them are unbound; if the
	 * epic is absent from the map, every bound requirement is unbound.
	 */
	private void unlinkOutOfPerimeterSyncRequirements(Map<String, List<String>> allJiraLinkedIssuesByEpicMap, JiraRemoteSynchronisation remoteSynchronization, List<String> synchronizedEpicIssueKeys) {

		synchronizedEpicIssueKeys.forEach(synchronizedEpicKey -> {
			Map<Long, String> jiraKeyByRequirementIdMap = pluginRequirementDao
					.getAllLinkedRequirementsByRemoteFromEpicKey(synchronizedEpicKey, remoteSynchronization.getId());

			// Absence from the map means Jira returned no children for the epic, because
			// searchAllLinkedIssuesFromJira leaves such epics out.
			if (isSynchronizedEpicStillPresentInJira(allJiraLinkedIssuesByEpicMap, synchronizedEpicKey)) {

				List<String> keysLinkedInJira = allJiraLinkedIssuesByEpicMap.get(synchronizedEpicKey);

				List<String> keysToUnlink = jiraKeyByRequirementIdMap.values().stream()
						.filter(key -> !keysLinkedInJira.contains(key)).collect(Collectors.toList());

				jiraKeyByRequirementIdMap.forEach((requirementId, key) -> {
					if (keysToUnlink.contains(key)) {
						jiraKeyByRequirementIdMap.values().forEach(value -> highLevelRequirementService
								.unlinkToHighLevelRequirement(requirementId));
					}
				});
			} else {
				jiraKeyByRequirementIdMap.forEach((requirementId, key) -> jiraKeyByRequirementIdMap.values().forEach(
						value -> highLevelRequirementService.unlinkToHighLevelRequirement(requirementId)));
			}
		});
	}

	private boolean isSynchronizedEpicStillPresentInJira(Map<String, List<String>> allJiraLinkedIssuesByEpicMap, String synchronizedEpicKey) {
		return allJiraLinkedIssuesByEpicMap.containsKey(synchronizedEpicKey);
	}

	private Map<String, List<String>> getIssuesRelatedToEpicFromJira(Set<Issue> issues, String epicLinkId, JiraClient jiraClient, List<String> epicIssueKeys) {
		String epicLinkName = extractEpicLinkNameFromIssues(epicLinkId, issues);

		// the purpose of this map is to contain epic, and all its linked issues from JIRA
		return searchAllLinkedIssuesFromJira(jiraClient, epicIssueKeys, epicLinkName);
	}

	/**
	 * Reads the display name of the epic link field from whichever issue the set yields first. The
	 * set must be non-empty and that issue must carry the field; otherwise get() throws
	 * NoSuchElementException or requireNonNull throws NullPointerException. It is reached only
	 * when at least one epic was imported.
	 */
	private String extractEpicLinkNameFromIssues(String epicLinkId, Set<Issue> issues) {
		return Objects.requireNonNull(issues.stream().findFirst().get().getField(epicLinkId)).getName();
	}

	private Set<String> searchIssuesLinkedFromEpicsPresentInSynchro(Map<String, List<String>> allJiraLinkedIssuesByEpicMap, JiraRemoteSynchronisation remoteSynchronization, Map<Long, List<Long>> result) {
		Set<String> linkedEpicKeys = new HashSet<>();

		allJiraLinkedIssuesByEpicMap.forEach((epicKey, jiraIssues) -> appendJiraIssuesForRequirementLinks(jiraIssues, epicKey, remoteSynchronization, result, linkedEpicKeys));

		return linkedEpicKeys;
	}


	/**
	 *
	 * @param jiraClient base client for the JiraAPI classes
	 * @param epicKeys keys for jira entities that can be affected as "epic" in Squash
	 * @param epicLinkName name of the field that represent epics in Jira
	 * @return the map associating the epic keys to their linked JIRA issues; epics without linked issues are left out
	 */
	private Map<String, List<String>> searchAllLinkedIssuesFromJira(JiraClient jiraClient, List<String> epicKeys, String epicLinkName) {
		Map<String, List<String>> epicAllLinkedIssuesMap = new HashMap<>();
		epicKeys.forEach(epicKey -> {
			// Makes one Jira request per epic. Epics that return no children are left out of the
			// map, and unlinkOutOfPerimeterSyncRequirements relies on that.
			List<String> linkedIssues = jiraClient.getLinkedIssuesByEpicKey(epicKey, epicLinkName);
			if (!linkedIssues.isEmpty()){
				epicAllLinkedIssuesMap.put(epicKey, linkedIssues);
			}
		});

		return epicAllLinkedIssuesMap;
	}

	/**
	 * Finds which Jira children of the epic are stored locally, and does nothing further unless
	 * the epic itself maps to a high-level requirement in this synchronisation. Linkable children
	 * are recorded under that high-level id, and their keys are added to associatedKeys.
	 */
	private void appendJiraIssuesForRequirementLinks(List<String> allLinkedIssueKeysFromJira, String epicKey, JiraRemoteSynchronisation remoteSynchronization, Map<Long, List<Long>> result, Set<String> associatedKeys) {
		Long currentProjectId = remoteSynchronization.getProject().getId();
		Long remoteSynchronizationId = remoteSynchronization.getId();

		List<SquashIssueLink> issuesPresentOnSquash = pluginRequirementDao.searchLinkedIssuesInSquashSynchros(epicKey, remoteSynchronizationId, allLinkedIssueKeysFromJira);

		Long highLevelRequirementId = pluginRequirementDao.getHighLevelRequirementIdByJiraEpicKey(epicKey, remoteSynchronizationId);
		if (Objects.nonNull(highLevelRequirementId)) {

			List<SquashIssueLink> linkableIssueLinks = filterLinkableIssues(issuesPresentOnSquash, currentProjectId, highLevelRequirementId, epicKey, remoteSynchronizationId);

			if (!linkableIssueLinks.isEmpty()) {
				result.put(highLevelRequirementId, linkableIssueLinks.stream().map(SquashIssueLink::getRequirementId).collect(Collectors.toList()));
			}

			List<String> linkableIssueKeys = linkableIssueLinks.stream().map(SquashIssueLink::getJiraKey).collect(Collectors.toList());

			associatedKeys.addAll(linkableIssueKeys);
		}
	}

	private List<SquashIssueLink> filterLinkableIssues(List<SquashIssueLink> squashIssueLinks, Long currentProjectId, Long highLevelRequirementId, String epicKey, Long remoteSynchronizationId) {
		return squashIssueLinks.stream()
				.filter(link -> isLinkableIssue(currentProjectId, link, highLevelRequirementId, epicKey, remoteSynchronizationId))
				.collect(Collectors.toList());
	}

	/**
	 * Decides whether a stored child can be bound to the epic's high-level requirement, and may
	 * unbind as a side effect. If the child belongs to a different synchronisation that also
	 * contains this epic, it is skipped. Otherwise an unbound child is linkable when permissions
	 * allow. A child bound elsewhere is unbound and relinked only if its current high-level
	 * requirement belongs to another epic key.
	 */
	private boolean isLinkableIssue(Long currentProjectId, SquashIssueLink link, Long epicHighLevelRequirementId, String epicKey, Long currentSynchronizationId) {
		Long associatedHighLevelRequirementId = link.getHighLevelRequirementId();

		boolean isNotLinkedToHighLevelRequirement = !Objects.nonNull(associatedHighLevelRequirementId);

		if (!isEpicPresentInSquashLinkSynchro(epicKey, link.getRemoteSynchronisationId(), currentSynchronizationId)) {

			if (isNotLinkedToHighLevelRequirement) {
				return hasPermissions(currentProjectId, link);
			} else {
				if (hasEpicLinkUpdated(epicHighLevelRequirementId, associatedHighLevelRequirementId, epicKey)) {
					highLevelRequirementService.unlinkToHighLevelRequirement(link.getRequirementId());
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Children from the current project are always allowed; a child from another project needs
	 * ROLE_ADMIN or READ permission on that project.
	 */
	private boolean hasPermissions(Long currentProjectId, SquashIssueLink link) {
		if (!link.getProjectId().equals(currentProjectId)) {
			return permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN",
					"READ", link.getProjectId(),
					GenericProject.class.getName());
		}

		return true;
	}

	/**
	 * Returns false for the current synchronisation, so its own links are always evaluated; for a
	 * link from another synchronisation, true means that synchronisation also contains the epic.
	 */
	private boolean isEpicPresentInSquashLinkSynchro(String epicKey, Long linkSynchronisationId, Long currentSynchronizationId) {
		if (!currentSynchronizationId.equals(linkSynchronisationId)){
			return pluginRequirementDao.isEpicKeyPresentInSynchro(epicKey, linkSynchronisationId);
		}
		return false;
	}

	/**
	 * True when the child is bound to a different high-level requirement that is not tied to the
	 * same epic key. The same id, or a different id mapped to the same epic key, gives false.
	 */
	private boolean hasEpicLinkUpdated(Long epicHighLevelRequirementId, Long associatedHighLevelRequirementId, String epicKey) {
		if (!associatedHighLevelRequirementId.equals(epicHighLevelRequirementId)) {
			return !epicKey.equals(pluginRequirementDao.getEpicKeyByHighLevelId(associatedHighLevelRequirementId));
		}
		return false;
	}

	/**
	 * Handles imported issues that point to an epic not imported in this run; sub-tasks are
	 * excluded by isLinkedToEpicNotInCurrentSynchro.
	 */
	private Set<String> searchIssuesLinkedEpicsNotPresentInSynchro(Set<Issue> issues, List<String> epicKeysPresentInCurrentSynchro, String epicLinkId, JiraRemoteSynchronisation synchronization, Map<Long, List<Long>> requirementIdsToLinkByHighLevelMap) {
		List<Issue> issuesLinkedEpicsAbsentInSynchro = issues.stream().filter(issue -> isLinkedToEpicNotInCurrentSynchro(issue, epicKeysPresentInCurrentSynchro, epicLinkId))
				.collect(Collectors.toList());

		Set<String> associatedKeys = new HashSet<>();

		issuesLinkedEpicsAbsentInSynchro.forEach(issue -> appendLinkableRequirements(epicLinkId, synchronization, requirementIdsToLinkByHighLevelMap, associatedKeys, issue));

		return associatedKeys;
	}

	/**
	 * Any binding to a different epic's high-level requirement is removed first. Then the DAO adds
	 * the requirement under the high-level requirement for epicKey, if one exists, and records the
	 * key in associatedKeys.
	 */
	private void appendLinkableRequirements(String epicLinkId, JiraRemoteSynchronisation synchronization, Map<Long, List<Long>> requirementIdsToLinkByHighLevelMap, Set<String> associatedKeys, Issue issue) {
		String epicKey = extractEpicKeyFromIssue(issue, epicLinkId);

		Long requirementId = pluginRequirementDao.getRequirementIdByJiraKeyAndServerId(issue.getKey(), synchronization.getId());

		checkEpicHasUpdated(synchronization, issue, epicKey, requirementId);

		pluginRequirementDao.appendHighLevelRequirementIfExist(issue.getKey(), requirementIdsToLinkByHighLevelMap, epicKey, synchronization, associatedKeys, requirementId);
	}

	/**
	 * Unbinds only when the requirement is bound and the bound high-level requirement's key
	 * differs from the issue's current epic key.
	 */
	private void checkEpicHasUpdated(JiraRemoteSynchronisation synchronization, Issue issue, String epicKey, Long requirementId) {
		boolean isLinkToHighLevel = pluginRequirementDao.isRequirementLinkedHighLevel(issue.getKey(), synchronization.getId());

		if (isLinkToHighLevel) {
			String linkedHighLevelKey = pluginRequirementDao.getHighLevelKeyByRequirementId(requirementId);

			if (!epicKey.equals(linkedHighLevelKey)) {
				highLevelRequirementService.unlinkToHighLevelRequirement(requirementId);
			}
		}
	}

	/**
	 * The epic comes from the epic link field or, failing that, from the parent field. Example: a
	 * story whose parent is an epic outside this run returns true, while a sub-task returns false
	 * even though it has a parent.
	 */
	private boolean isLinkedToEpicNotInCurrentSynchro(Issue issue, List<String> epicKeysPresentInCurrentSynchro, String epicLinkId) {
		IssueField field = issue.getField(epicLinkId);
		IssueField parent = issue.getField("parent");

		if ((Objects.nonNull(field) && Objects.nonNull(field.getValue())) || (Objects.nonNull(parent) && Objects.nonNull(parent.getValue()))) {
			if (!epicKeysPresentInCurrentSynchro.contains(extractEpicKeyFromIssue(issue, epicLinkId)) && !issue.getIssueType().isSubtask()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Prefers the epic link value; otherwise reads "key" from the parent field's JSON object. The
	 * caller must make sure one of the two is present, since the parent field is cast and
	 * dereferenced without checks.
	 */
	private String extractEpicKeyFromIssue(Issue issue, String epicLinkId) {

		if (Objects.nonNull(issue.getField(epicLinkId)) && Objects.nonNull(issue.getField(epicLinkId).getValue())) {
			return (String) issue.getField(epicLinkId).getValue();
		} else {
			IssueField field = issue.getField("parent");
			JSONObject jsonParent = (JSONObject) field.getValue();
			return jsonParent.optString("key");
		}
	}

	/**
	 * The DAO returns a map from parent requirement id to the sub-task keys among this run's keys.
	 * Only sub-tasks that findReqIdAndJiraKeyInSynchronizedFolder returns for the target folder
	 * are moved, with one move per parent. Example: parent 7 with sub-tasks X and Y, where only X
	 * is returned, moves X's requirement under requirement 7.
	 */
	private void processSubTaskRelationship(JiraRemoteSynchronisation jiraRemoteSynchronisation, ArrayList<String> allKeys) {
		Map<Long, List<String>> subTasksToMove = pluginRequirementDao.findSubtaskToMove(jiraRemoteSynchronisation.getId(), new HashSet<>(allKeys));

		List<String> keys = subTasksToMove.entrySet().stream().map(Map.Entry::getValue).flatMap(Collection::stream).collect(Collectors.toList());

		Map<String, Long> eligibleToBeMoved = pluginRequirementDao.findReqIdAndJiraKeyInSynchronizedFolder(jiraRemoteSynchronisation.getId(), keys, jiraRemoteSynchronisation.getTargetFolderId());

		subTasksToMove.forEach((parentId, subtasksKeys) -> {
			Set<Long> requirementToMove = new HashSet<>();

			subtasksKeys.forEach(subtaskKey -> {
				if(eligibleToBeMoved.containsKey(subtaskKey)) {
					requirementToMove.add(eligibleToBeMoved.get(subtaskKey));
				}
			});

			if(!requirementToMove.isEmpty()) {
				requirementLibraryNavigationService.moveNodesToRequirement(parentId, requirementToMove.toArray(new Long[requirementToMove.size()]));
			}

		});
	}


	/**
	 * A folder already registered as target for this synchronisation wins. Otherwise the
	 * configured path is used only if nothing exists there yet: the folders are created and a
	 * TARGET extender is persisted to bind the new folder to the synchronisation. An existing,
	 * unregistered node at that path makes the run fail with IllegalArgumentException.
	 */
	private Long validateSynchronisationTargetFolder(JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		Long targetFolderId = pluginRequirementDao.findTargetFolderId(jiraRemoteSynchronisation.getRemoteSynchronisation().getId());
		if (targetFolderId != null) {
			return targetFolderId;
		}

		Long id = requirementLibraryNavigationService.findNodeIdByPath(jiraRemoteSynchronisation.getSynchronisationPath());
		if (id == null) {
			Long folderId = requirementLibraryNavigationService.mkdirs(jiraRemoteSynchronisation.getSynchronisationPath());
			RequirementFolder requirementFolder = entityManager.find(RequirementFolder.class, folderId);
			RequirementFolderSyncExtender syncExtender = new RequirementFolderSyncExtender();
			syncExtender.setRequirementFolder(requirementFolder);
			syncExtender.setType(RequirementFolderSyncExtenderType.TARGET);
			syncExtender.setRemoteSynchronisation(jiraRemoteSynchronisation.getRemoteSynchronisation());
			entityManager.persist(syncExtender);
			return folderId;
		} else {
			throw new IllegalArgumentException("The folder " + id + " is not a valid target for synchronisation "
					+ jiraRemoteSynchronisation + ". Aborting");
		}
	}

	/**
	 * Method that will ask Squash and JIRA to fetch the keys of all requirements in
	 * the current perimeters which are not synchronized.
	 * The perimeters stuff is handled by the concrete implementation of {@link RemoteRequirementFinder}.
	 */
	private RemoteRequirementKeys findDesynchronisedIssueKeys(JiraRemoteSynchronisation jiraRemoteSynchronisation,
															  JiraClient jiraClient) {
		RemoteRequirementFinder remoteRequirementFinder = remoteRequirementFinderFactory.create(jiraRemoteSynchronisation, jiraClient);
		return remoteRequirementFinder.findRemoteRequirementKeys();
	}

	/**
	 * Sprint folders are found by the Jira sprint id, as a string, together with the
	 * synchronisation id. An unknown sprint gets a new folder and a known one is updated; either
	 * way the folder id ends up on the JiraSprint object.
	 */
	private void synchronizeSprint(JiraSprint jiraSprint, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		Long sprintFolderId = pluginRequirementDao.findSprintFolderId(jiraSprint.getId().toString(), jiraRemoteSynchronisation.getId());
		if (sprintFolderId == null) {
			createSprintFolder(jiraSprint, jiraRemoteSynchronisation);
		} else {
			updateSprintFolder(jiraSprint, sprintFolderId);
		}
	}

	/**
	 * The stored status is the name of the sprint state's enum constant. A blank Jira sprint name
	 * never renames the folder.
	 */
	private void updateSprintFolder(JiraSprint jiraSprint, Long sprintFolderId) {
		Long extenderId = pluginRequirementDao.findSprintFolderExtenderId(sprintFolderId);
		RequirementFolderSyncExtender requirementFolderSyncExtender = entityManager.find(RequirementFolderSyncExtender.class, extenderId);
		final String stateName = jiraSprint.getState().name();
		// if the sprint status has changed, we update it
		if (!requirementFolderSyncExtender.getRemoteFolderStatus().equals(stateName)) {
			requirementFolderSyncExtender.setRemoteFolderStatus(stateName);
		}
		String sprintName = jiraSprint.getName();
		// If sprint name has changed, we call the folder modification service to do a rename
		RequirementFolder requirementFolder = requirementFolderSyncExtender.getRequirementFolder();
		if (StringUtils.isNotBlank(sprintName) && !requirementFolder.getName().equals(sprintName)) {
			folderModificationService.renameFolder(requirementFolder.getId(), sprintName);
		}

		jiraSprint.setSquashFolderId(sprintFolderId);
	}

	/**
	 * Creates a folder named after the sprint under the target folder, plus a SPRINT extender
	 * holding the Jira sprint id and state. Both sides of the folder–extender relation are set
	 * before persisting, and the folder id is then recorded on the sprint.
	 */
	private void createSprintFolder(JiraSprint jiraSprint, JiraRemoteSynchronisation jiraRemoteSynchronisation) {
		Long targetFolderId = jiraRemoteSynchronisation.getTargetFolderId();
		RequirementFolder sprintFolder = new RequirementFolder();
		sprintFolder.setName(jiraSprint.getName());
		requirementLibraryNavigationService.addFolderToFolder(targetFolderId, sprintFolder);
		RequirementFolderSyncExtender requirementFolderSyncExtender = new RequirementFolderSyncExtender();
		requirementFolderSyncExtender.setRemoteSynchronisation(jiraRemoteSynchronisation.getRemoteSynchronisation());
		requirementFolderSyncExtender.setType(RequirementFolderSyncExtenderType.SPRINT);
		requirementFolderSyncExtender.setRemoteFolderId(jiraSprint.getId().toString());
		requirementFolderSyncExtender.setRemoteFolderStatus(jiraSprint.getState().name());
		requirementFolderSyncExtender.setRequirementFolder(sprintFolder);
		sprintFolder.setRequirementFolderSyncExtender(requirementFolderSyncExtender);
		entityManager.persist(sprintFolder);
		jiraSprint.setSquashFolderId(sprintFolder.getId());
	}

	/**
	 * Loads the project and the bug tracker server, then sets server, project and effective
	 * configuration on the importer before calling configure().
	 */
	private JiraRequirementImporter createImporter(Long serverId, Long projectId, SynchronisationEffectiveConfiguration effective) {

		// prepare the import basic objects
		Project project = projectDao.getOne(projectId);
		BugTracker server = serverService.findById(serverId);

		JiraRequirementImporter importer = importerProvider.get();

		importer.setServer(server);
		importer.setProject(project);
		importer.setConfiguration(effective);

		importer.configure();
		return importer;
	}

	//squashReqs was a list if multiple packets had been retrieved
	private Map<Issue, RequirementVersionInstruction> getSquashRequirements(List<Map<Issue, RequirementVersionInstruction>> squashReqs) {

		Map<Issue, RequirementVersionInstruction> oneMap = new HashMap<>();
		// A single batch map is returned as it is. Several are merged, with a later batch
		// replacing an earlier entry for an equal Issue, and an empty list yields an empty map.
		if (squashReqs.size() == 1) {
			return squashReqs.get(0);
		} else {
			for (Map<Issue, RequirementVersionInstruction> mapped : squashReqs) {
				oneMap.putAll(mapped);
			}
		}
		return oneMap;
	}

	/**
	 * For each imported issue, the existing links are captured before new ones are created, so
	 * deleteLinksNotInJira compares the previous local links with the Jira keys seen in this pass.
	 * relKeys is cleared afterwards so the next pass starts empty.
	 */
	private void associateLinksToSquashReqs(JiraClient client, Map<Issue, RequirementVersionInstruction> squashReqs, SynchronisationEffectiveConfiguration conf, List<FieldLink> fieldLinks, Long synchronizationId) {
		List<String> closedStatus = getClosedStatus(conf);
		for (Issue issue : squashReqs.keySet()) {
			RequirementVersionInstruction instruction = squashReqs.get(issue);

			//find all linked RV
			List<RequirementVersion> linkedRVIds = findAllLinkedRV(instruction);

			//Add needed links
			List<String> linkedJiraKeys = createAllLinks(issue, fieldLinks, closedStatus, client, squashReqs, synchronizationId);

			//remove not needed links
			deleteLinksNotInJira(instruction, linkedRVIds, linkedJiraKeys, synchronizationId);
		}
		relKeys.clear();
	}

	/**
	 * Collects the Jira status values mapped to the local value "obsolete"; links touching an
	 * issue in one of these statuses are not created. Example: a status mapping of Done→obsolete
	 * and Open→another value gives [Done]. No mappings at all, or none for status, gives an empty
	 * list.
	 */
	private List<String> getClosedStatus(SynchronisationEffectiveConfiguration conf) {
		List<String> closedStatus = new ArrayList<>();
		ValueMappings valueMappings = conf.getValueMappings();
		if (valueMappings.size() == 0 || valueMappings.get("status") == null) {
			return closedStatus;
		}

		Map<String, String> statutes = valueMappings.get("status");
		for (String status : statutes.keySet()) {
			if ("obsolete".equals(statutes.get(status))) {
				closedStatus.add(status);
			}
		}

		return closedStatus;

	}

	/**
	 * Keeps only field links that name a Jira link type, dropping those with a null or empty
	 * jiraField.
	 */
	private List<FieldLink> getConfiguredFieldLinks(Long projectId) {
		Configuration config = pluginRequirementDao.getConfigurationForProject(projectId);
		List<FieldLink> fieldLinks = config.getFieldLinks();
		return fieldLinks.stream()
				.filter(fieldLink -> fieldLink.getJiraField() != null && !fieldLink.getJiraField().isEmpty())
				.collect(Collectors.toList());
	}

	/**
	 * Only requirements in UPDATE mode can hold links from earlier runs; requirements in any other
	 * import mode are left alone.
	 */
	private void deleteLinksNotInJira(RequirementVersionInstruction instruction, List<RequirementVersion> linkedRV, List<String> linkedJiraKeys, Long synchronizationId) {
		if (instruction.getMode().equals(ImportMode.UPDATE)) {
			pluginRequirementDao.deleteLinkedRequirementVersion(instruction.getRequirementVersion().getId(), linkedRV, linkedJiraKeys, synchronizationId);
		}
	}

	/**
	 * For each Jira link on the issue, the first configured field link whose jiraField equals the
	 * link type name is applied. The target key is returned whether or not a local link was made,
	 * so deleteLinksNotInJira does not treat links to it as absent from Jira. A null link iterable
	 * yields an empty list.
	 */
	private List<String> createAllLinks(Issue issue, List<FieldLink> fieldLinksMap, List<String> closedStatus, JiraClient client, Map<Issue, RequirementVersionInstruction> squashReqs, Long synchronizationId) {
		List<String> issueKeysLinked = new ArrayList<>();
		Iterable<IssueLink> issueLinkIterable = client.getIssueLinksByIssueKey(issue.getKey());
		if (issueLinkIterable != null) {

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

	/**
	 * Skips the pair when either issue has an obsolete-mapped status, or when relKeys shows the
	 * pair was already linked in this pass. A target imported in this run is linked to its fresh
	 * requirement version; a target found only through its sync extender is linked to that
	 * requirement's current version. Returns the target key in every case.
	 */
	private String createLink(IssueLink issueLink, FieldLink fieldLink, Issue issue, Map<Issue, RequirementVersionInstruction> squashReqs, JiraClient client, List<String> closedStatus, Long synchronizationId) {
		Issue targetIssue = client.getIssueByIssueKey(issueLink.getTargetIssueKey());

		boolean hasClosedStatus = closedStatus.contains(issue.getStatus().getName()) || closedStatus.contains(targetIssue.getStatus().getName());

		// Example: after A links to B, relKeys holds A→B and B→A, so when B's inverse link to A is
		// processed, relKeys.get(B) equals A and nothing is added.
		boolean linksAlreadyCreated = targetIssue.getKey().equals(relKeys.get(issue.getKey())) || issue.getKey().equals(relKeys.get(targetIssue.getKey()));

		if (!hasClosedStatus && !linksAlreadyCreated) {
			if (squashReqs.containsKey(targetIssue)) {
				String role = determineRole(issueLink, fieldLink);
				linkedRequirementVersionManagerService
						.addOrUpdateRequirementLink(squashReqs.get(issue).getRequirementVersion().getId(),
								squashReqs.get(targetIssue)
										.getRequirementVersion().getId(),
								role);

				relKeys.put(issue.getKey(), targetIssue.getKey());
				relKeys.put(targetIssue.getKey(), issue.getKey());

			} else {  // important : we search for the requirement using the RequirementSyncExtenderDao, not RequirementVersionDao, because a requirement
				      // can be present, but whose requirementVersion is out of the synchronization perimeters, so not present in squashReqs.
				RequirementSyncExtender targetIssueSyncExtender = requirementSyncExtenderDao.retrieveByRemoteKeyAndSyncId(targetIssue.getKey(), synchronizationId);
				if(targetIssueSyncExtender != null) {
					String role = determineRole(issueLink, fieldLink);
					linkedRequirementVersionManagerService
							.addOrUpdateRequirementLink(squashReqs.get(issue).getRequirementVersion().getId(),
									targetIssueSyncExtender.getRequirement().getCurrentVersion().getId(),
									role);

					relKeys.put(issue.getKey(), targetIssue.getKey());
					relKeys.put(targetIssue.getKey(), issue.getKey());
				}
			}
		}
		return issueLink.getTargetIssueKey();
	}

	/**
	 * Only UPDATE-mode instructions have earlier links to compare; any other mode yields an empty
	 * list.
	 */
	private List<RequirementVersion> findAllLinkedRV(RequirementVersionInstruction instruction) {
		List<RequirementVersion> linkedRV = new ArrayList<>();
		if (instruction.getMode().equals(ImportMode.UPDATE)) {
			Set<RequirementVersionLink> links = instruction.getRequirementVersion().getRequirementVersionLinks();
			linkedRV = links.stream().map(RequirementVersionLink::getRelatedLinkedRequirementVersion).collect(Collectors.toList());
		}
		return linkedRV;
	}

	/**
	 * An inbound Jira link maps to role 1 of the configured local link type, and any other
	 * direction maps to role 2. The configured link type must exist, or Optional.get throws
	 * NoSuchElementException.
	 */
	private String determineRole(IssueLink issueLink, FieldLink fieldLink) {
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
}
