package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import com.fasterxml.jackson.core.JsonProcessingException;

import org.springframework.transaction.TransactionStatus;
import org.bravibex.tm.domain.testautomation.AutomatedTest;
import org.bravibex.tm.domain.testcase.TestCase;

/**
 * What the Jira issue of a test case's automation request holds: its summary, its description, the values that the
 * synchronisation compares.
 */
public interface IssueProcessingHelperService {

	String buildIssueSummary(TestCase testCase);

	String buildIssueDescription(TestCase testCase);

	/**
	 * Of these methods only getValueSentForSync declares a checked exception,
	 * JsonProcessingException; callers must catch it or declare it.
	 */
	String getUrlToTestCase(TestCase testCase);

	/**
	 * @return the values of the test case that its issue was last sent, as JSON
	 */
	String getValueSentForSync(TestCase testCase) throws JsonProcessingException;

	String getPathScriptTA(AutomatedTest automatedTest);

	String getTestCasePriority(TestCase testCase);

	String getFullPathSharingServer(TestCase testCase);

	/**
	 * @return a new transaction, apart from the caller's
	 */
	TransactionStatus createTransaction();
}
