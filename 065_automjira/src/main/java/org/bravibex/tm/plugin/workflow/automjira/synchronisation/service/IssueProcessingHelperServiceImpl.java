/*
 * Builds the text and values that represent a test case on a Jira issue: a summary, a multi-line
 * description, a link back to the test case, and a JSON payload used for synchronisation. The
 * description and the JSON both start from getUrlToTestCase and both branch on the test case kind.
 * Non-standard kinds get a repository file path from getFullPathSharingServer, and standard ones
 * get a test-automation script label. Repository paths come from the project's SCM repository
 * settings, optionally with the test case's folder path normalised into safe characters.
 * createTransaction lets callers run work in a separate transaction that they commit or roll back
 * themselves.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.testautomation.AutomatedTest;
import org.bravibex.tm.domain.testcase.GetKindTestCaseVisitor;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.plugin.workflow.automjira.domain.GetFilenameTestCaseVisitor;
import org.bravibex.tm.plugin.workflow.automjira.domain.SynchronizedField;
import org.bravibex.tm.plugin.workflow.automjira.exception.CallbackUrlException;
import org.bravibex.tm.service.internal.configuration.CallbackUrlProvider;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.repository.AutomatedTestDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Service
@Transactional
public class IssueProcessingHelperServiceImpl implements IssueProcessingHelperService {

	private static final Logger LOGGER = LoggerFactory.getLogger(IssueProcessingHelperServiceImpl.class);

	/**
	 * Matches any single character that is not an ASCII letter, digit, underscore, hyphen or
	 * slash; normalizeFilePath replaces each match with an underscore.
	 */
	private static final String TEST_CASE_PATH_ILLEGAL_PATTERN = "[^a-zA-Z0-9\\_\\-\\/]";

	/**
	 * Used only as the base of a relative link when the callback URL provider gives no URL.
	 */
	@Value("${server.servlet.context-path}")
	private String servletContext;

	private final CallbackUrlProvider callbackUrlProvider;
	private final AutomatedTestDao automatedTestDao;
	private final ProjectDao projectDao;
	private final PathService pathService;
	private final PlatformTransactionManager transactionManager;
	private final InternationalizationHelper i18nHelper;

	public IssueProcessingHelperServiceImpl(CallbackUrlProvider callbackUrlProvider,
											AutomatedTestDao automatedTestDao,
											ProjectDao projectDao,
											PathService pathService, PlatformTransactionManager transactionManager,
											InternationalizationHelper i18nHelper) {
		this.callbackUrlProvider = callbackUrlProvider;
		this.automatedTestDao = automatedTestDao;
		this.projectDao = projectDao;
		this.pathService = pathService;
		this.transactionManager = transactionManager;
        this.i18nHelper = i18nHelper;
    }

	@Override
	public String buildIssueSummary(TestCase testCase) {
		StringBuilder builder = new StringBuilder();
		if (!StringUtils.isBlank(testCase.getReference())) {
			builder.append(testCase.getReference()).append(" - ");
		}
		builder.append(testCase.getName());

		return builder.toString();
	}

	@Override
	public String buildIssueDescription(TestCase testCase) {
		// The literal holds two backslash characters, appended after every entry as the
		// description's line separator.
		String newLine = "\\\\";
		// Every label is resolved with the JVM default locale, not with a per-user one.
		Locale defaultLocale = Locale.getDefault();
		
		String id = i18nHelper.internationalize("workflow.automation.jira.id.test.case", defaultLocale);
		String uuid = i18nHelper.internationalize("workflow.automation.jira.uuid.test.case", defaultLocale);
		String url = i18nHelper.internationalize("workflow.automation.jira.url.test.case", defaultLocale);
		String pathSharingServer = i18nHelper.internationalize("workflow.automation.jira.chemin.sharing.server", defaultLocale);
		String pathScriptTa = i18nHelper.internationalize("workflow.automation.jira.chemin.script.ta", defaultLocale);
		String priorite = i18nHelper.internationalize("workflow.automation.jira.priorite", defaultLocale);
		String responsable = i18nHelper.internationalize("workflow.automation.jira.responsable", defaultLocale);
		// Requires the test case to have an automation request; a missing transmitting user is
		// shown as "N/A" below.
		User transmidedBy = testCase.getAutomationRequest().getTransmittedBy();
		String user = transmidedBy != null ? transmidedBy.getLogin() : null;

		StringBuilder builder = new StringBuilder();

		builder.append(id).append(" ").append(testCase.getId());
		builder.append(newLine);

		builder.append(uuid).append(" ").append(testCase.getUuid());
		builder.append(newLine);

		builder.append(url).append(" ").append(getUrlToTestCase(testCase) + " ");
		builder.append(newLine);

		GetKindTestCaseVisitor kindVisitor = new GetKindTestCaseVisitor();
		testCase.accept(kindVisitor);

		// Non-standard kinds show a repository file path, falling back to "N/A" when the project
		// has no SCM repository; standard test cases instead show the label of an automated test
		// linked to them, or "N/A" when none is linked.
		if (!TestCaseKind.STANDARD.equals(kindVisitor.getKind())) {
			String pathCompletSharingServer = null;

			if (testCase.getProject().getScmRepository() != null) {
				pathCompletSharingServer = getFullPathSharingServer(testCase);
			}

			builder.append(pathSharingServer).append(" ").append(pathCompletSharingServer != null ? pathCompletSharingServer : "N/A");
			builder.append(newLine);
		} else {
			List<AutomatedTest> automatedTests = automatedTestDao.findByTestCases(Collections.singletonList(testCase.getId()));
			// When several automated tests are linked to the test case, only the first one
			// returned is used.
			AutomatedTest automatedTest = automatedTests.isEmpty()? null : automatedTests.getFirst();
			String pathScript = getPathScriptTA(automatedTest);
			builder.append(pathScriptTa).append(" ").append(pathScript);
			builder.append(newLine);
		}
		builder.append(priorite).append(" ").append(getTestCasePriority(testCase));
		builder.append(newLine);
		// Only the login is printed, so "N/A" appears when there is no transmitting user or login.
		builder.append(responsable).append(" ").append(user != null ? user : "N/A");
		builder.append(newLine);

		return builder.toString();
	}

	@Override
	public String getUrlToTestCase(TestCase testCase) {
		String url;
		String contextPath;
		// Any failure of the provider surfaces as CallbackUrlException; a null callback URL leaves
		// contextPath null.
		try {
			contextPath = Objects.toString(callbackUrlProvider.getCallbackUrl(), null);
		} catch (Exception e) {
			LOGGER.error("Failed to retrieve callback url", e);
			throw new CallbackUrlException();
		}


		if (contextPath != null) {
			UriComponents uri = ServletUriComponentsBuilder.fromUriString(contextPath)
				.path("/test-case-workspace/test-case/{tcId}").buildAndExpand(testCase.getId());
			url = uri.toString();
		} else {
			UriComponents uri = ServletUriComponentsBuilder.fromPath(servletContext).path("/test-case-workspace/test-case/{tcId}")
				.buildAndExpand(testCase.getId());
			url = uri.toString();
		}


		return url;
	}

	@Override
	public String getValueSentForSync(TestCase testCase) throws JsonProcessingException {
		String urlTestCase = getUrlToTestCase(testCase);

		GetKindTestCaseVisitor kindVisitor = new GetKindTestCaseVisitor();
		testCase.accept(kindVisitor);

		String pathCompletSharingServer = TestCaseKind.STANDARD.equals(kindVisitor.getKind()) ? "": getFullPathSharingServer(testCase);
		String scriptTA = testCase.getAutomatedTest() != null ? testCase.getAutomatedTest().getFullLabel() : "N/A";
		String priorite = String.valueOf(testCase.getAutomationRequest().getAutomationPriority());
		SynchronizedField synchronizedField = new SynchronizedField(testCase.getReference(), testCase.getName(), urlTestCase, pathCompletSharingServer, scriptTA, priorite);
		return new ObjectMapper().writeValueAsString(synchronizedField);
	}

	@Override
	public String getPathScriptTA(AutomatedTest automatedTest) {
		return automatedTest != null ? automatedTest.getFullLabel() : "N/A";
	}

	@Override
	public String getTestCasePriority(TestCase testCase) {
		return testCase.getAutomationRequest().getAutomationPriority() != null ? String.valueOf(testCase.getAutomationRequest().getAutomationPriority()) : "N/A";
	}

	@Override
	public String getFullPathSharingServer(TestCase testCase) {
		// The repository is read from the project loaded by id through projectDao, while the
		// tree-structure flag is read from the test case's own project object.
		Project project = projectDao.getReferenceById(testCase.getProject().getId());
		StringBuilder builder = new StringBuilder();
		String treeStructure = "";
		String fullPath = "";
		GetFilenameTestCaseVisitor filenameVisitor = new GetFilenameTestCaseVisitor();
		testCase.accept(filenameVisitor);

		String pathSharingServer = filenameVisitor.getFileName();

		ScmRepository scmRepo = project.getScmRepository();
		if (scmRepo != null) {

			if (testCase.getProject().isUseTreeStructureInScmRepo()) {
				treeStructure = getFoldersPath(testCase);
			}

			fullPath = builder.append(scmRepo.getScmServer().getUrl()).append("/")
				.append(scmRepo.getName()).append("/blob/").append(scmRepo.getWorkingBranch())
				.append("/").append(scmRepo.getWorkingFolderPath()).append("/").append(treeStructure)
				.append(pathSharingServer).append(" ").toString();
		}

		return fullPath;
	}

	@Override
	public TransactionStatus createTransaction() {
		DefaultTransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
		transactionDefinition.setPropagationBehavior(TransactionTemplate.PROPAGATION_REQUIRES_NEW);
		return transactionManager.getTransaction(transactionDefinition);
	}


	// ******************private method*********************************
	private String getFoldersPath(TestCase testCase) {
		if (!testCase.getProject().isUseTreeStructureInScmRepo()) {
			return "";
		}

		String testCaseFoldersPath = pathService.buildTestCaseFoldersPath(testCase.getId());

		if (testCaseFoldersPath != null) {
			return normalizeFilePath(testCaseFoldersPath) + "/";
		} else {
			return "";
		}
	}


	/**
	 * Accents are stripped first so accented letters stay as plain letters, and the remaining
	 * illegal characters become underscores. Example: "Dossier é/Cas 1" becomes "Dossier e/Cas 1"
	 * and then "Dossier_e/Cas_1".
	 */
	private String normalizeFilePath(String path) {
		return StringUtils.stripAccents(path).replaceAll(TEST_CASE_PATH_ILLEGAL_PATTERN, "_");
	}
}
