package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.inject.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.testcase.GetKindTestCaseVisitor;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.SynchronizedField;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.helpers.LocaleWithFallback;
import org.bravibex.tm.plugin.workflow.automjira.repository.SynchronisationDao;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.input.IssueInputBuilder;

/**
 * Pushes Squash test case changes to the matching Jira issues, grouped by server, within one
 * programmatic transaction.
 */
@Service
public class SynchronizationSquashToJiraServiceImpl implements SynchronizationSquashToJiraService{

    private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationSquashToJiraServiceImpl.class);

    private final Provider<JiraClient> provider;
    private final PlatformTransactionManager transactionManager;
    private final SynchronisationDao syncDao;
    private final IssueProcessingHelperService issueProcessingHelperService;
    private final InternationalizationHelper i18nhelper;
    private final BugTrackerFinderService serverFinder;
    private final Locale locale;

    public SynchronizationSquashToJiraServiceImpl(Provider<JiraClient> provider,
												  PlatformTransactionManager transactionManager,
												  SynchronisationDao syncDao,
												  IssueProcessingHelperService issueProcessingHelperService,
												  InternationalizationHelper i18nhelper,
												  BugTrackerFinderService serverFinder) {
        this.provider = provider;
        this.transactionManager = transactionManager;
        this.syncDao = syncDao;
        this.issueProcessingHelperService = issueProcessingHelperService;
        this.i18nhelper = i18nhelper;
        this.serverFinder = serverFinder;
        this.locale = LocaleWithFallback.getLocaleWithFallback();
    }

    /**
     * <p>
     *     This method allows to synchronize tickets Jira when a test case has been modified in Squash. <br>
     *     For that, we rebuilt the remote summary and description of the test case.
     *     We get all the test cases per server. <br>
     *     If one TC has been modified since the last sync or the summary/description has been modified.
     *     When we detect one change, one the two fields we updated the jira ticket.
     * </p>
     *
     * @param listTcToCanBeSynchronized
     * @param remoteSynchronisation
     */
    @Override
    public void synchronizationSquashToJira(List<TestCaseToSynchronize> listTcToCanBeSynchronized,
											RemoteSynchronisation remoteSynchronisation) throws AutomJiraException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("[AUTOM-JIRA-SYNC] - Begin synchronization Squash to Jira.");
        }
        // Transaction is managed by hand so a failure on any server rolls back every local update
        // made in this pass.
        TransactionStatus transaction = issueProcessingHelperService.createTransaction();
		try {
            // Get test cases modified since last sync
			List<TestCaseToSynchronize> listTestCaseToSynchronize = getListTestCaseModifiedSinceLastSync(listTcToCanBeSynchronized);

			// For each server, get tc and  modify ticket jira for synchronization
			Map<Long, List<TestCaseToSynchronize>> collectionTestCaseToSynchronizeGroupByIdServer = getTcToSynchronizeGroupByIdServer(listTestCaseToSynchronize);
			// Each entry opens its own Jira client; Jira updates already sent for earlier issues
			// are not undone by the rollback below.
			collectionTestCaseToSynchronizeGroupByIdServer.forEach(this::updateTicketJira);
            transactionManager.commit(transaction);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("[AUTOM-JIRA-SYNC] -  Finished Synchronisation Squash to Jira with success: " + remoteSynchronisation.getId());
            }

        } catch (Throwable e) {
            transactionManager.rollback(transaction);
            String message = "[AUTOM-JIRA-SYNC] - Error while synchronizing Squash to Jira: " + remoteSynchronisation.getId();
            throw new AutomJiraException(message, e);
        } finally {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("[AUTOM-JIRA-SYNC] - Finished synchronization Squash to Jira.");
            }
        }
    }

    /**
     * <p>
     *     This method compares the date of last test case modification and the date of last sync.
     *     If the test case has been modified after the last synchro date (or the summary/description), it should be synchronized with Jira.
     *     As we save for each sync the "lastSyncDate", we know if there has been a modification since the last sync.
     * </p>
     *
     * @param testCasesToSynchronize A list of all test cases to verify
     *
     * @return the list of test cases that has been modified.
     */
    private List<TestCaseToSynchronize> getListTestCaseModifiedSinceLastSync(List<TestCaseToSynchronize> testCasesToSynchronize) throws IOException {
        List<TestCaseToSynchronize> listTestCaseModified = new ArrayList<>();

        for (TestCaseToSynchronize tcToSync : testCasesToSynchronize) {

            TestCase tc = tcToSync.getTestCase();

            Date lastModifiedOn = tc.getLastModifiedOn();
            Date lastSyncDateSquash = tcToSync.getRemoteAutomationRequestExtender().getLastSyncDateSquash();
            boolean isChanged = summaryOrDescriptionChanged(tcToSync);

            // the TC has been modified since the last synchronisation or
            // summary or description has been modified.
            if(lastSyncDateSquash != null && !lastModifiedOn.after(lastSyncDateSquash) && !isChanged) {
                continue;
            }
            listTestCaseModified.add(tcToSync);
        }

        return listTestCaseModified;
    }

    /**
     * <p>
     *     This method groups test cases by server id.
     * </p>
     *
     * @param listTestCaseToSynchronize
     *
     * @return A map of lists of test cases, each list is associated to the key server associated.
     */
    private Map<Long, List<TestCaseToSynchronize>> getTcToSynchronizeGroupByIdServer(List<TestCaseToSynchronize> listTestCaseToSynchronize){
        // Test cases whose server id is null make groupingBy throw NullPointerException.
        return listTestCaseToSynchronize.stream()
                .collect(Collectors.groupingBy(TestCaseToSynchronize::getServerId));
    }


    /**
     * <p>
     *     This method will update each ticket jira according to the synchronisation server id.
     *
     * </p>
     * @param serverId
     * @param listTestCase
     */
    private void updateTicketJira(Long serverId, List<TestCaseToSynchronize> listTestCase) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("[AUTOM-JIRA-SYNC] - " + listTestCase.size() + " tests cases to synchronize for the server " + serverId);
        }
        final JiraClient jiraClient = provider.get();
        BugTracker bugtracker = serverFinder.findById(serverId);
        jiraClient.jiraClientAuthentication(bugtracker);
        try {
            listTestCase.forEach(tcToSync ->toDoUpdateTicketJira(tcToSync, serverId, jiraClient));
        } catch (BugTrackerNoCredentialsException ex) {
            String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", locale);
            LOGGER.error(message);
            throw new AutomJiraException(message, ex);
        } finally {
            if (jiraClient != null) {
                jiraClient.close();
            }
        }
    }

    /**
     * <p>
     *     This method will fetch the ticket jira and test if certain fields have been modified on the test case (summary and description).
     *     If a change is detected, Squash must update the modifications in JIRA.
     * </p>
     * @param tcToSync
     * @param serverId
     */
    private void toDoUpdateTicketJira(TestCaseToSynchronize tcToSync, Long serverId, JiraClient jiraClient) {

        Date dateSync = new Date();
        IssueInputBuilder builder = new IssueInputBuilder();
        try {
            if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("[AUTOM-JIRA-SYNC] - synchronization jira ticket: " + tcToSync.getRemoteIssueKey());
			}

			// The stored sent values are reread from the extender found by key and server, not
			// from the one held by tcToSync.
			RemoteAutomationRequestExtender rare = syncDao.findRareByIssueKeyAndServerId(serverId, tcToSync.getRemoteIssueKey());
			SynchronizedField syncField = new ObjectMapper()
					.readValue(rare.getSentValueForSync(), SynchronizedField.class);

			Map<String, Boolean> editField = getWhatChangeInJira(tcToSync, syncField);
			// Nothing changed: neither Jira nor the stored sync values are touched.
			if (editField.isEmpty()) {
				return;
			}

			if (editField.get("summary") != null) {
				String summary = issueProcessingHelperService.buildIssueSummary(tcToSync.getTestCase());
				builder.setSummary(summary);
			}

			if (editField.get("description") != null) {
				String description = issueProcessingHelperService.buildIssueDescription(tcToSync.getTestCase());
				builder.setDescription(description);
			}

			// Only fields set on the builder are sent, so an unchanged summary or description is
			// left alone in Jira.
			jiraClient.updateIssueByKey(tcToSync.getRemoteIssueKey(), builder);

            // Update sent value for sync
            rare.setLastSyncDate(dateSync);
            rare.setLastSyncDateSquash(dateSync);
            // Stored after a successful update so the next comparison uses what was just sent.
            rare.setSentValueForSync(issueProcessingHelperService.getValueSentForSync(tcToSync.getTestCase()));


        } catch(BugTrackerNoCredentialsException ex) {
            String message = i18nhelper.internationalize("thirdpartyserver.admin.messages.testcreds.fail", locale);
            // Rethrown with the translated message so updateTicketJira reports it as a credentials
            // failure.
            throw new BugTrackerNoCredentialsException(message, ex);

        } catch (IOException e) {
            String message = "[AUTOM-JIRA-SYNC] - Error during the deserialization of the test case to synchronize: " + tcToSync.getTestCase().getId();
            throw new AutomJiraException(message, e);
        }
    }

    /**
     * <p>
     *     This method will test if the summary or description have been modified.
     * </p>
     * @param syncField
     * @param tcToSync
     *
     * @return a map containing the field that has been modified.
     */
    private Map<String, Boolean> getWhatChangeInJira(TestCaseToSynchronize tcToSync,
													 SynchronizedField syncField) {
    	Map<String, Boolean> editField = new HashMap<>();
		if (wasSummaryModified(syncField, tcToSync)) {
			editField.put("summary", true);
		}

		if (wasDescriptionModified(syncField, tcToSync)) {
			editField.put("description", true);
		}

        return editField;
    }


    /**
     * <p>
     *     This method will test if summary or description has been modified.
     * </p>
     *
     * @param tcToSync
     *
     * @return TRUE : if summary or description has been modified
     */
    private boolean summaryOrDescriptionChanged(TestCaseToSynchronize tcToSync) throws IOException {
        RemoteAutomationRequestExtender rare = tcToSync.getRemoteAutomationRequestExtender();
        SynchronizedField syncField = new ObjectMapper()
                .readValue(rare.getSentValueForSync(), SynchronizedField.class);

        if (wasSummaryModified(syncField, tcToSync) || wasDescriptionModified(syncField, tcToSync)) {
            return true;
        }
        return false;
    }

	/**
	 * <p>
	 *     This method tests if the summary of the test case has been modified.
	 * </p>
	 *
	 * @param syncField
	 * @param tcToSync
	 *
	 * @return TRUE : if summary has been modified
	 */
	private boolean wasSummaryModified(SynchronizedField syncField, TestCaseToSynchronize tcToSync) {
		boolean wasModified = true;
		TestCase testCase = tcToSync.getTestCase();

        // The old and new reference and name are tested to avoid having a wrong comparison
        // if the reference or name has been modified
		boolean isReferenceEqual = testCase.getReference().equalsIgnoreCase(syncField.getReferenceTestCase());
		boolean isNameEqual = testCase.getName().equalsIgnoreCase(syncField.getNameTestCase());

		if (isReferenceEqual && isNameEqual) {
			String tcSummary = issueProcessingHelperService.buildIssueSummary(testCase);

			// Compared case-insensitively, so a change only in letter case is not seen as a
			// modification.
			boolean isSummaryEqual = tcSummary.equalsIgnoreCase(tcToSync.getNewRemoteSummaryIssue());
			wasModified = !isSummaryEqual;
		}

		return wasModified;
	}


    /**
     * <p>
     *     This method tests if the description of the test case has been modified.
     * </p>
     *
     * @param syncField
     * @param tcToSync
     *
     * @return TRUE : if description has been modified
     */
    private boolean wasDescriptionModified(SynchronizedField syncField,
                                  		   TestCaseToSynchronize tcToSync) {
        boolean wasModified = true;
        TestCase testCase = tcToSync.getTestCase();

        // The old and new fields are tested to avoid having a wrong comparison
        // if one of the fields has been modified
        String urlToTc = issueProcessingHelperService.getUrlToTestCase(testCase);

        GetKindTestCaseVisitor kindVisitor = new GetKindTestCaseVisitor();
        testCase.accept(kindVisitor);

        // Standard test cases have no sharing-server path, so an empty string is compared against
        // the stored value.
        String fullPathSharingServer = TestCaseKind.STANDARD.equals(kindVisitor.getKind()) ?
                "" :
                issueProcessingHelperService.getFullPathSharingServer(testCase);

        String scriptTA = issueProcessingHelperService.getPathScriptTA(testCase.getAutomatedTest());
        String priority = issueProcessingHelperService.getTestCasePriority(testCase);

		// Any difference in URL, sharing path, script or priority counts as modified; all
		// comparisons ignore case.
		if (urlToTc.equalsIgnoreCase(syncField.getUrlTestCase()) &&
                fullPathSharingServer.equalsIgnoreCase(syncField.getPathSharingServerTestCase()) &&
                scriptTA.equalsIgnoreCase(syncField.getScriptTaTestCase()) &&
                priority.equalsIgnoreCase(syncField.getPrioriteTestCase())) {

            String tcDescription = issueProcessingHelperService.buildIssueDescription(testCase);
            boolean isDescriptionEqual = tcDescription.equalsIgnoreCase(tcToSync.getNewRemoteDescriptionIssue());
            wasModified = !isDescriptionEqual;
		}
		return wasModified;
    }


}
