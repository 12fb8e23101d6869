/*
 * Synchronises test cases between the application and Jira for the configured remote
 * synchronisations. The scheduled entry point performFullSynchronization installs an admin
 * security context and runs startSynchronization for each record. Each run first asks Jira for
 * updated issues and matches them with the project's automation requests, then applies Jira-to-app
 * and app-to-Jira synchronisation on that same list. A start entry and a final SUCCESS or FAILURE
 * status are logged through the helper service. The remaining methods build the Jira issue
 * summary, the description and a JSON snapshot of the synchronised fields from a test case.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;
import org.bravibex.tm.domain.testautomation.AutomatedTest;
import org.bravibex.tm.domain.testcase.GetKindTestCaseVisitor;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.plugin.workflow.automjira.client.JiraClient;
import org.bravibex.tm.plugin.workflow.automjira.domain.GetFilenameTestCaseVisitor;
import org.bravibex.tm.plugin.workflow.automjira.domain.SynchronizedField;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;
import org.bravibex.tm.plugin.workflow.automjira.exception.AutomJiraException;
import org.bravibex.tm.plugin.workflow.automjira.helpers.Util;
import org.bravibex.tm.plugin.workflow.automjira.repository.SynchronisationDao;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.internal.configuration.CallbackUrlProvider;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.repository.AutomatedTestDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

import workflowautomjira.com.atlassian.jira.rest.client.api.RestClientException;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

@Service
@Transactional
public class SynchronizationServiceImpl implements SynchronizationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SynchronizationServiceImpl.class);

	/**
	 * The two direction services are always called in the same order, Jira to app first, so the
	 * second pass works on data already updated by the first.
	 */
	@Inject
	private SynchronizationSquashToJiraService syncSquashToJira;
	@Inject
	private SynchronizationJiraToSquashService syncJiraToSquash;
	/**
	 * Calls made through this injected bean go through the container-managed
	 * SynchronizationService instead of a direct this-call, so they get the bean's transactional
	 * behaviour.
	 */
	@Inject
	private SynchronizationService synchronizationService;
	@Inject
	private SynchronisationDao syncDao;
	@Inject
	private PlatformTransactionManager transactionManager;
	@PersistenceContext
	private EntityManager entityManager;
	@Inject
	private Provider<JiraClient> provider;
	@Inject
	private BugTrackerFinderService serverFinder;
	@Inject
	private InternationalizationHelper i18nHelper;
	@Inject
	private CallbackUrlProvider callbackUrlProvider;
	@Value("#server.servlet.context-path")
	private String servletContext;
	@Inject
	private ProjectDao projectDao;
	@Inject
	private GenericProjectManagerService projectManager;
	@Inject
	private InternationalizationHelper i18nhelper;
	@Inject
	private SynchronizationHelperService synchronizationHelperService;
	@Inject
	private PathService pathService;
	@Inject
	private AutomatedTestDao automatedTestDao;

	/**
	 * Characters outside letters, digits, underscore, hyphen and slash are illegal in a repository
	 * path; normalizeFilePath replaces each one with an underscore.
	 */
	private static final String TEST_CASE_PATH_ILLEGAL_PATTERN = "[^a-zA-Z0-9\\_\\-\\/]";

	 /**
	 * {@inheritDoc}
	 */
	@Override
	public void performCronAuthentication() {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[AUTOM-JIRA-SYNC] - Performing cron internal authentication");
		}
		
		// Any previous authentication on this thread is dropped before the synthetic admin token
		// is set, so nothing from an earlier job carries over.
		SecurityContextHolder.clearContext();
		List<GrantedAuthority> authorities = new ArrayList();
		authorities.add(new SimpleGrantedAuthority("ROLE_ADMIN"));
		
		// The principal gets the ROLE_ADMIN authority, and Spring treats an
		// AnonymousAuthenticationToken as authenticated. The logged flag below is therefore true.
		Authentication authentication = new AnonymousAuthenticationToken("automjira.workflow", "automjira.workflow", authorities);
		
		SecurityContext context = SecurityContextHolder.getContext();
		context.setAuthentication(authentication);
		LOGGER.info(new StringBuilder("[AUTOM-JIRA-SYNC] - authentification: ").append(context.getAuthentication().isAuthenticated()).toString());		
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("[AUTOM-JIRA-SYNC] - Done cron internal authentication as automjira.workflow");
		}		
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startSynchronization(RemoteSynchronisation remoteSynchronisation) {
		// One timestamp is shared by the start log and the final status log, so both entries refer
		// to the same run.
		Date newSyncDate = new Date();
		
		Project project = remoteSynchronisation.getProject();
		// The status starts at FAILURE and only becomes SUCCESS after both directions finish. A
		// RuntimeException other than AutomJiraException still propagates, and the finally block
		// logs FAILURE for it.
		SynchronisationStatus finalStatus = SynchronisationStatus.FAILURE;
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(new StringBuilder("[AUTOM-JIRA-SYNC] - Begin synchronization for RemoteSynchronisation ").append(remoteSynchronisation.getId()).toString());
		}
		
		try {
			
			synchronizationHelperService.logSyncStarted(remoteSynchronisation.getId(),newSyncDate);

			LOGGER.debug(new StringBuilder("[AUTOM-JIRA-SYNC] - Verification of tickets before synchronization id").append(remoteSynchronisation.getId()).toString());
			
			// A missing Jira credential surfaces here as AutomJiraException. The catch below
			// records it as FAILURE without touching either direction.
			List<TestCaseToSynchronize> listTcToCanBeSynchronized = findListTestCaseCanBeSynchronized(remoteSynchronisation);
			
			LOGGER.info("[AUTOM-JIRA-SYNC] - Synchronization Jira to squash");
			syncJiraToSquash.synchronizationJiraToSquash(listTcToCanBeSynchronized, remoteSynchronisation);
			
			syncSquashToJira.synchronizationSquashToJira(listTcToCanBeSynchronized, remoteSynchronisation);
			
			
			finalStatus = SynchronisationStatus.SUCCESS;			
			
		} catch (AutomJiraException e) {
			finalStatus = SynchronisationStatus.FAILURE;
				
			LOGGER.error(new StringBuilder("[AUTOM-JIRA-SYNC] -  Error while processing remoteSynchronisation : ")
					.append(remoteSynchronisation.getId()).toString(), e);
			
		} finally {
			synchronizationHelperService.logFinalStatus(remoteSynchronisation.getId(), finalStatus, newSyncDate);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TransactionStatus createTransaction() {
		// PROPAGATION_REQUIRES_NEW suspends any running transaction and opens an independent one.
		// The returned status must be committed or rolled back through transactionManager.
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(
				DefaultTransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus transaction = transactionManager.getTransaction(transactionDefinition);
		return transaction;
	}

	@Override
	public void performFullSynchronization() {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("[AUTOM-JIRA-SYNC] - Begin full Synchronisation.");
		}
		// This sets the thread-local admin context that every synchronisation below runs under.
		// The finally block removes it again.
		performCronAuthentication();
		try {			
			// Get Id synchronization with cron expression and workflowCode
			List<Long> listSynchronizationIds = syncDao.findSynchronizationIds("henix.plugin.automation.workflow.automjira");

			// Only synchronisations registered under the automjira workflow code are loaded.
			List<RemoteSynchronisation> listRemoteSynchronization = syncDao.getListRemoteSynchronization(listSynchronizationIds);

			// Each synchronisation runs inside its own try/catch, so one failing never stops the rest.
			listRemoteSynchronization.forEach(remoteSync -> {
				try {
					startSynchronization(remoteSync);
				} catch (RuntimeException e) {
					LOGGER.error(new StringBuilder("[AUTOM-JIRA-SYNC] -  Error while processing remoteSynchronisation : ")
							.append(remoteSync.getId()).toString(), e);
				}
			});
		} finally {
			// The cron authentication is cleared even on failure so the admin token does not stay
			// on the thread.
			SecurityContextHolder.clearContext();
		}

	}

	@Override
	public Issue findRemoteIssueByKey(String remoteIssueKey, BugTracker bugtracker) {
		
		// A fresh client is taken from the provider for each call and closed in finally, so no
		// Jira session outlives this method.
		JiraClient jiraClient = provider.get();
		Issue remoteIssue;
		
			try {
				jiraClient.jiraClientAuthentication(bugtracker);
				remoteIssue = jiraClient.getIssueJira(remoteIssueKey);
		
			} catch(BugTrackerNoCredentialsException ex) {
				// A credentials failure is rethrown with a localised message. Because it is not
				// wrapped, callers still see BugTrackerNoCredentialsException.
				String message = i18nhelper.internationalize(
						"thirdpartyserver.admin.messages.testcreds.fail", Util.getLocale());
	
				throw new BugTrackerNoCredentialsException(message , ex);
			
			} catch(RestClientException e) {
				// A REST failure, for example an unknown key, is logged and turns into a null
				// result instead of an exception. Callers must handle null.
				String message = i18nhelper.internationalize("workflow.automation.jira.ticket.not-exist", Util.getLocale());
				remoteIssue = null;
				
				LOGGER.error(new StringBuilder(String.valueOf(message)).append(remoteIssueKey).toString());
			}
			finally {
				if (jiraClient != null) {
					jiraClient.close();
				}
			}
		return remoteIssue;
	}


	@Override
	public List<TestCaseToSynchronize> findListTestCaseCanBeSynchronized(RemoteSynchronisation remoteSynchronisation) {
		List<TestCaseToSynchronize> listTestCaseToSynchronize = null;
		
		// Uses its own client, authenticated against the bug tracker referenced by the
		// synchronisation's server id.
		JiraClient jiraClient = provider.get();
		
		try {
			Long serverId = remoteSynchronisation.getServer().getId();
			BugTracker bugtracker = serverFinder.findById(serverId);
		
			jiraClient.jiraClientAuthentication(bugtracker);

			// The synchronisation's select value is passed to Jira to choose which updated issues
			// are returned.
			List<Issue> listIssueKeyJira = jiraClient.listIssuesUpdateOnJira(remoteSynchronisation.getSelectValue());
			
			List<RemoteAutomationRequestExtender> listRareByProjectId = syncDao
					.findListRareByProjectId(remoteSynchronisation.getProject().getId());

			// The helper matches the Jira issues against the project's automation request
			// extenders to decide which test cases take part.
			listTestCaseToSynchronize = synchronizationHelperService.getListTestCaseCanBeSynchronized(listIssueKeyJira, listRareByProjectId);

		} catch(BugTrackerNoCredentialsException ex) {
			String message = i18nHelper.internationalize(
					"thirdpartyserver.admin.messages.testcreds.fail", Util.getLocale());
			LOGGER.error(message);
			// The credentials failure is wrapped in AutomJiraException so that
			// startSynchronization can record it as FAILURE.
			throw new AutomJiraException(message ,ex);
		} finally {
				if (jiraClient != null) {
					jiraClient.close();
				}
			}

		return listTestCaseToSynchronize;
	}

	@Override
	public String buildIssueDescription(TestCase testCase) {
		// The Java literal is two backslashes, which is the Jira wiki-markup line break placed
		// between description lines.
		String newLine = "\\\\";

		// Internationalisation de la description
		Locale defaultLocale = Locale.getDefault();

		String id = i18nHelper.internationalize("workflow.automation.jira.id.test.case", defaultLocale);
		String matchingTcUuid = i18nHelper.internationalize("workflow.automation.jira.uuid.test.case", defaultLocale);
		String url = i18nHelper.internationalize("workflow.automation.jira.url.test.case", defaultLocale);
		String pathSharingServer = i18nHelper.internationalize("workflow.automation.jira.chemin.sharing.server", defaultLocale);
		String pathScriptTa = i18nHelper.internationalize("workflow.automation.jira.chemin.script.ta", defaultLocale);
		String priorite = i18nHelper.internationalize("workflow.automation.jira.priorite", defaultLocale);
		String responsable = i18nHelper.internationalize("workflow.automation.jira.responsable", defaultLocale);

		// Get user who send the automation request
		User transmidedBy = testCase.getAutomationRequest().getTransmittedBy();
		// The responsible line shows the login of the user who transmitted the automation request,
		// or N/A when none is set.
		String user = transmidedBy != null ? transmidedBy.getLogin() : null;

		StringBuilder builder = new StringBuilder();

		builder.append(id).append(" ").append(testCase.getId());
		builder.append(newLine);
		builder.append(matchingTcUuid).append(" ").append(testCase.getUuid());
		builder.append(newLine);
		// The URL line carries a trailing space after the test case link.
		builder.append(url).append(" ").append(getUrlToTestCase(testCase) + " ");
		builder.append(newLine);

		GetKindTestCaseVisitor kindVisitor = new GetKindTestCaseVisitor();
		testCase.accept(kindVisitor);

		// Non-standard kinds report a repository path to the script. Standard test cases report
		// the label of their linked automated test instead.
		if (!TestCaseKind.STANDARD.equals(kindVisitor.getKind())) {
			String pathCompletSharingServer = null;
			//project used in an scm repo
			if (testCase.getProject().getScmRepository() != null) {
				// When the project has no SCM repository, the path stays null and N/A is written.
				pathCompletSharingServer = getFullPathSharingServer(testCase);
			}

			builder.append(pathSharingServer).append(" ")
					.append(pathCompletSharingServer != null ? pathCompletSharingServer : "N/A");
			builder.append(newLine);

		} else {
			List<AutomatedTest> automatedTests = automatedTestDao.findByTestCases(Collections.singletonList(testCase.getId()));
			// Only the first automated test found for the test case is used. An empty result leads
			// to N/A through getPathScriptTA.
			AutomatedTest automatedTest = automatedTests.isEmpty() ? null : automatedTests.get(0);

			String pathScript = synchronizationService.getPathScriptTA(automatedTest);
			builder.append(pathScriptTa).append(" ").append(pathScript);
			builder.append(newLine);

		}

		builder.append(priorite).append(" ").append(synchronizationService.getTestCasePriority(testCase));
		builder.append(newLine);
		builder.append(responsable).append(" ").append(user != null ? user : "N/A");
		builder.append(newLine);

		return builder.toString();
	}

	@Override
	public String buildIssueSummary(TestCase testCase) {
		StringBuilder builder = new StringBuilder();
		
		// A blank reference is skipped. Reference REF-1 with name Login gives "REF-1 - Login", and
		// no reference gives just "Login".
		if (!StringUtils.isBlank(testCase.getReference())) {
			builder.append(testCase.getReference()).append(" - ");
		}

		builder.append(testCase.getName());

		return builder.toString();
	}

	@Override
	public String getUrlToTestCase(TestCase testCase) {
		
		String contextPath;
		// Any failure reading the callback URL, including an unset one, is reported as a
		// PluginValidationException with a localised message.
		try {
			contextPath = callbackUrlProvider.getCallbackUrl().toString();
		}
		catch (Exception e) {
			String msg = i18nHelper.internationalize("label.SquashPublicUrl.Empty", Util.getLocale());
			throw new PluginValidationException(msg);
		}
		
		String url;

		// For test case 42 the result is the callback URL followed by
		// /test-case-workspace/test-case/42. The fallback branch starts from the servlet context
		// path instead.
		if (contextPath != null) {
			UriComponents uri = ServletUriComponentsBuilder.fromHttpUrl(contextPath).path("/test-case-workspace/test-case/{tcId}")
					.buildAndExpand(testCase.getId());
			url = uri.toString();
		} else {
			UriComponents uri = ServletUriComponentsBuilder.fromPath(servletContext).path("/test-case-workspace/test-case/{tcId}")
					.buildAndExpand(testCase.getId());
			url = uri.toString();

		}

		return url;


	}

	@Override
	public String getFullPathSharingServer(TestCase testCase) {
		// The project is reloaded through the DAO to read its SCM repository. Without a repository
		// the method returns an empty string.
		Project project = projectDao.getOne(testCase.getProject().getId());
		StringBuilder builder = new StringBuilder();
		String treeStructure = "";
		String fullPath = "";

		GetFilenameTestCaseVisitor filenameVisitor = new GetFilenameTestCaseVisitor();
		testCase.accept(filenameVisitor);
		String pathSharingServer = filenameVisitor.getFileName();

		ScmRepository scmRepo = project.getScmRepository();

		if (scmRepo != null) {
			// the project may mirror the test case folder tree in the repository
			if (testCase.getProject().isUseTreeStructureInScmRepo()) {
				// The folder prefix is only added when the project mirrors its test case tree in
				// the repository.
				treeStructure = this.getFoldersPath(testCase);
			}

			// With server URL U, repository tests, branch main, working folder ft, tree A/B/ and
			// file name F, the result is "U/tests/blob/main/ft/A/B/F" followed by a space.
			fullPath = builder.append(scmRepo.getScmServer().getUrl()).append("/").append(scmRepo.getName()).append("/blob/")
					.append(scmRepo.getWorkingBranch()).append("/").append(scmRepo.getWorkingFolderPath()).append("/").append(
							treeStructure).append(pathSharingServer).append(" ").toString();

		}
		return fullPath;
	}

	@Override
	public String getPathScriptTA(AutomatedTest automatedTest) {
		// A missing automated test yields N/A, so the description line is never empty.
		return automatedTest != null ? automatedTest.getFullLabel() : "N/A";
	}

	@Override
	public String getTestCasePriority(TestCase testCase) {
		// A null automation priority is shown as N/A.
		return testCase.getAutomationRequest().getAutomationPriority() != null
				? String.valueOf(testCase.getAutomationRequest().getAutomationPriority())
				: "N/A";
	}

	@Override
	public String getValueSentForSync(TestCase testCase) throws JsonProcessingException {
		// Standard test cases send an empty repository path, and other kinds send the full
		// sharing-server path. All six fields are serialised to one JSON string.
		String urlTestCase = synchronizationService.getUrlToTestCase(testCase);
		String pathCompletSharingServer = "";
		GetKindTestCaseVisitor kindVisitor = new GetKindTestCaseVisitor();
		testCase.accept(kindVisitor);

		if (TestCaseKind.STANDARD.equals(kindVisitor.getKind())) {
			pathCompletSharingServer = "";
		} else {
			pathCompletSharingServer = synchronizationService.getFullPathSharingServer(testCase);
		}
		// Unlike the description, the script label here comes from the test case's own automated
		// test link rather than a DAO lookup.
		String scriptTA = testCase.getAutomatedTest() != null? testCase.getAutomatedTest().getFullLabel() : "N/A";
		// String.valueOf on a null priority produces the text null here, not N/A.
		String priorite = String.valueOf(testCase.getAutomationRequest().getAutomationPriority());

		SynchronizedField synchronizedField = new SynchronizedField(testCase.getReference(),
				testCase.getName(), urlTestCase,
				pathCompletSharingServer, scriptTA, priorite);

		return new ObjectMapper().writeValueAsString(synchronizedField);
	}
	
	private String getFoldersPath(TestCase testCase){
		if (!testCase.getProject().isUseTreeStructureInScmRepo()){
			return "";
		}
		// The folder path is normalised and given a trailing slash so a file name can be appended
		// directly. A null path yields an empty prefix.
		String testCaseFoldersPath = pathService.buildTestCaseFoldersPath(testCase.getId());
		if (testCaseFoldersPath!=null) {
			return new StringBuilder(this.normalizeFilePath(testCaseFoldersPath)).append("/").toString();
		}
		
		return "";
	}
	
	/**
	 * This function is used to remove diacritical signs and replace with "_" any disallowed character
	 * by the regex pattern [^a-zA-Z0-9\_\-\/]
	 * @param path 
	 * @return the normalized path
	 */
	private String normalizeFilePath(String path){
		// Accents are stripped first so accented letters stay as their base letter. For example
		// "Dossier é/Test 1" becomes "Dossier_e/Test_1".
		return org.apache.commons.lang3.StringUtils.stripAccents(path).replaceAll(TEST_CASE_PATH_ILLEGAL_PATTERN, "_");		
	}

}
