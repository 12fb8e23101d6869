/*
 * Runs the scheduled synchronisation between remote issue tracker tickets and local test cases,
 * one remote synchronisation at a time. performFullSynchronization puts an admin anonymous
 * authentication on the current thread, loads every synchronisation registered for the plugin key
 * and runs startSynchronization on each. It clears the security context when it is done.
 * startSynchronization records a start, builds the list of test cases that can be synchronised
 * using a freshly authenticated client, then runs the remote-to-local pass followed by the
 * local-to-remote pass, and always records a final status. A failure that surfaces as
 * AutomJiraException also writes its stack trace to a per-synchronisation error log under the
 * logging directory.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Provider;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.helpers.LocaleWithFallback;
import org.bravibex.tm.plugin.workflow.automjira.repository.SynchronisationDao;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

@Service
@Transactional
public class SynchronizationServiceImpl implements SynchronizationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationServiceImpl.class);

    /**
     * Used as both the key and the principal of the anonymous token, so the cron thread acts under
     * this name.
     */
    private static final String AUTOM_JIRA_WORKFLOW = "automjira.workflow";

    /**
     * Root of the error log files; getPluginLogFolderPath appends "/automJira" to it.
     */
    @Value("${logging.dir}")
    private String logsFolderPath;

    private final SynchronizationSquashToJiraService syncSquashToJira;
    private final SynchronizationJiraToSquashService syncJiraToSquash;
    private final SynchronisationDao syncDao;
    /**
     * A client is fetched from the provider at each use and closed afterwards, rather than kept in
     * a field.
     */
    private final Provider<JiraClient> provider;
    private final BugTrackerFinderService serverFinder;
    private final InternationalizationHelper i18nHelper;
    private final SynchronizationHelperService synchronizationHelperService;
    private final Environment environment;
    /**
     * Resolved once at construction and used only to localise the credential-failure message.
     */
    private final Locale locale;

    public SynchronizationServiceImpl(SynchronizationSquashToJiraService syncSquashToJira,
									  SynchronizationJiraToSquashService syncJiraToSquash,
									  SynchronisationDao syncDao,
									  Provider<JiraClient> provider,
									  BugTrackerFinderService serverFinder,
									  InternationalizationHelper i18nHelper,
									  SynchronizationHelperService synchronizationHelperService,
                                      Environment environment) {
        this.syncSquashToJira = syncSquashToJira;
        this.syncJiraToSquash = syncJiraToSquash;
        this.syncDao = syncDao;
        this.provider = provider;
        this.serverFinder = serverFinder;
        this.i18nHelper = i18nHelper;
        this.synchronizationHelperService = synchronizationHelperService;
        this.environment = environment;
        this.locale = LocaleWithFallback.getLocaleWithFallback();
    }

    /**
     * Runs once after injection and only warns; the logging.file.path value itself is never used,
     * and error files always go under logging.dir.
     */
    @PostConstruct
    public void checkLoggingFilePath(){
        String loggingFilePath = environment.getProperty("logging.file.path");
        if(loggingFilePath != null){
            LOGGER.warn("Workflow Automatisation Jira plugin : logging.file.path is no longer supported. Current value is the one defined in logging.dir");
        }
    }


    @Override
    public void performCronAuthentication() {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("[AUTOM-JIRA-SYNC] - Performing cron internal authentication");
        }
        // Clearing first drops any authentication left on this thread by an earlier run before the
        // new one is installed.
        SecurityContextHolder.clearContext();
        List<GrantedAuthority> authorities = new ArrayList<>();
        authorities.add(new SimpleGrantedAuthority("ROLE_ADMIN"));
        // The ROLE_ADMIN authority is what gives the cron thread its rights; an anonymous token
        // built with a key is already marked authenticated, which the debug line below reports.
        Authentication authentication = new AnonymousAuthenticationToken(
                AUTOM_JIRA_WORKFLOW, AUTOM_JIRA_WORKFLOW, authorities);
        SecurityContext context = SecurityContextHolder.getContext();
        context.setAuthentication(authentication);
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("[AUTOM-JIRA-SYNC] - authentication: {}", context.getAuthentication().isAuthenticated());
            LOGGER.debug("[AUTOM-JIRA-SYNC] - Done cron internal authentication as automjira.workflow");
        }
    }

    @Override
    @SuppressWarnings("javasecurity:S5145")
    public void startSynchronization(RemoteSynchronisation remoteSynchronisation)  {
        // One timestamp is shared by the start entry and the final-status entry, so both describe
        // the same run.
        Date newSyncDate = new Date();
        Project project = remoteSynchronisation.getProject();
        // Starts as FAILURE so that an exception not caught below, such as a plain
        // RuntimeException, still leaves FAILURE to be recorded in finally; only reaching the end
        // of the try sets SUCCESS.
        SynchronisationStatus finalStatus = SynchronisationStatus.FAILURE;

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("[AUTOM-JIRA-SYNC] - Begin synchronization for RemoteSynchronisation {} and Server {} ({}) ", remoteSynchronisation.getId(), remoteSynchronisation.getServer().getName(), remoteSynchronisation.getServer().getId());
        }

        try {
            synchronizationHelperService.logSyncStarted(remoteSynchronisation.getId(), newSyncDate);

            if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[AUTOM-JIRA-SYNC] - Verification of tickets before synchronization id" + remoteSynchronisation.getId());
			}
			// If credentials are missing or a lookup fails here, an AutomJiraException is thrown
			// and both passes are skipped.
			List<TestCaseToSynchronize> listTcToCanBeSynchronized = findListTestCaseCanBeSynchronized(remoteSynchronisation);

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[AUTOM-JIRA-SYNC] - Synchronization Jira to Squash TM");
			}
			// The remote-to-local pass runs before the local-to-remote pass, and both receive the
			// same list.
			syncJiraToSquash.synchronizationJiraToSquash(listTcToCanBeSynchronized, remoteSynchronisation);

            // The local-to-remote service rolls back its own transaction on any Throwable and
            // rethrows it as AutomJiraException, so its failures end up in the catch below.
            syncSquashToJira.synchronizationSquashToJira(listTcToCanBeSynchronized, remoteSynchronisation);

            finalStatus = SynchronisationStatus.SUCCESS;
        } catch (AutomJiraException e) {
            finalStatus = SynchronisationStatus.FAILURE;
            LOGGER.error("[AUTOM-JIRA-SYNC] - Project id: {} name: {} - Synchronisation id: {} name: {} - Server id: {} name: {} -  Error while processing remoteSynchronisation.",
                    project.getId(),
                    project.getName(),
                    remoteSynchronisation.getId(),
                    remoteSynchronisation.getName(),
                    remoteSynchronisation.getServer().getId(),
                    e);

            // Only AutomJiraException produces an error file; other runtime exceptions propagate
            // to the caller once finally has run.
            createLogFile(e, remoteSynchronisation.getId());
        } finally {
            // Runs on every outcome, so each started synchronisation gets a final status.
            synchronizationHelperService.logFinalStatus(remoteSynchronisation.getId(), finalStatus, newSyncDate);
        }

	}




	/**
	 * Creates the folder when it is absent. Opening the PrintWriter truncates any earlier file for
	 * the same id, so only the latest trace is kept. If the file cannot be created, the
	 * FileNotFoundException is caught as an IOException and logged, so the original failure is not
	 * masked.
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
     * <p>
     *     This method will return the path of the plugin log folder.
     * </p>
     *
     * @return the path of the plugin log folder.
     */
    private String getPluginLogFolderPath() {
        // For example, logsFolderPath "logs" gives "logs/automJira".
        return logsFolderPath + "/automJira";
    }


    /**
     * <p>
     *     This method will return the path of a synchronisation error log file.
     * </p>
     * @param syncId the ID of the {@link RemoteSynchronisation}
     *
     * @return the path of a synchronisation error log file.
     */
    @Override
    public String getSyncErrorLogPath(Long syncId) {
        // For example, logsFolderPath "logs" and syncId 42 give
        // "logs/automJira/automJira-sync-42-error.log"; a null syncId fails on toString.
        return "%s/%s-sync-%s-error.log".formatted(getPluginLogFolderPath(), "automJira", syncId.toString());
    }



	@Override
	public void performFullSynchronization() {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[AUTOM-JIRA-SYNC] - Begin full Synchronisation.");
		}

		// The authentication must be in place before the DAO calls and the synchronisations that
		// follow.
		performCronAuthentication();

		try {
			// The plugin key string selects which synchronisations belong to this workflow.
			List<Long> listSynchronizationIds = syncDao.findSynchronizationIds("henix.plugin.automation.workflow.automjira");
			List<RemoteSynchronisation> listRemoteSynchronization = syncDao.getListRemoteSynchronization(listSynchronizationIds);

			// Synchronisations run one after another; one failing never stops the rest, because
			// each one runs inside its own try/catch.
			listRemoteSynchronization.forEach(remoteSynchronisation -> {
				try {
					startSynchronization(remoteSynchronisation);
				} catch (RuntimeException e) {
					LOGGER.error("[AUTOM-JIRA-SYNC] - Synchronisation id: {} - Error while processing remoteSynchronisation.",
							remoteSynchronisation.getId(),
							e);
				}
			});
		} finally {
			// Runs even if the DAO lookups throw, so the admin authentication never stays on the
			// scheduler thread.
			SecurityContextHolder.clearContext();
		}
	}

 	/**
     * <p>
     *     This method allows from a list of automation request jira  :
     *     <ul>
     *         <lip>
     *             - fetch title and description on Jira when they have been modified
     *         </lip>
     *         <lip>
     *             - to retrieves a list of test cases that can be synchronized
     *         </lip>
     *     </ul>
     * </p>
     *
     * @param remoteSynchronisation
     */
    private List<TestCaseToSynchronize> findListTestCaseCanBeSynchronized(RemoteSynchronisation remoteSynchronisation) {
		// The null start value is never returned, because every path out of the try either assigns
		// the list or throws.
		List<TestCaseToSynchronize> listTestCaseToSynchronize = null;

		// Obtained before the try so that finally closes the client whether authentication, the
		// issue listing or the filtering fails.
		JiraClient jiraClient = provider.get();
		try {
            Long serverId = remoteSynchronisation.getServer().getId();
            BugTracker bugtracker = serverFinder.findById(serverId);
			// Authenticates against the server attached to this synchronisation; the
			// BugTrackerNoCredentialsException caught below is expected to come from here or from
			// the remote call that follows.
			jiraClient.jiraClientAuthentication(bugtracker);
			//1 - Récupére la liste des tickets jira
			List<Issue> listIssueKeyJira = jiraClient.listIssuesUpdateOnJira(remoteSynchronisation);
			// Loads every remote automation request extender of the project; the helper keeps only
			// those that match the updated issues.
			List<RemoteAutomationRequestExtender> listRareByProjectId = syncDao.findListRareByProjectId(remoteSynchronisation.getProject().getId());
			//2 - Trie la liste en récupérant uniquement les test case qui peuvent être synchronisés
			listTestCaseToSynchronize = synchronizationHelperService.getListTestCaseCanBeSynchronized(listIssueKeyJira, listRareByProjectId);

		} catch (BugTrackerNoCredentialsException | NoSuchElementException ex) {
			// A NoSuchElementException raised anywhere in the try gets the same credential-failure
			// message as missing credentials, and both are wrapped in AutomJiraException for
			// startSynchronization to catch.
			String message = i18nHelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", locale);
			LOGGER.error(message);
			throw new AutomJiraException(message, ex);
		} finally {
			if (jiraClient != null) {
				jiraClient.close();
			}
		}
        return listTestCaseToSynchronize;
	}
}
