/*
 * Declares the synchronisation entry points, a lookup of a remote issue by key on a bug tracker,
 * and builders for the text and values derived from a test case for a remote issue. It also offers
 * a way to open a transaction and the listing of test cases that a remote synchronisation can
 * synchronise.
 */
package org.bravibex.tm.plugin.workflow.automjira.synchronisation.service;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import org.springframework.transaction.TransactionStatus;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.testautomation.AutomatedTest;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.plugin.workflow.automjira.domain.TestCaseToSynchronize;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.Issue;

public interface SynchronizationService {

	void performFullSynchronization();

	void performCronAuthentication();
	
	void startSynchronization(RemoteSynchronisation remoteSynchronisation);
	
	String buildIssueDescription(TestCase testCase);
	
	Issue findRemoteIssueByKey(String remoteIssueKey, BugTracker bugTracker);

	String buildIssueSummary(TestCase testCase);

	String getUrlToTestCase(TestCase testCase);

	/**
	 * Returns a transaction the caller must end itself; SynchronizationJiraToSquashServiceImpl
	 * commits it through the transaction manager or rolls it back on failure.
	 */
	TransactionStatus createTransaction();
	
	String getFullPathSharingServer(TestCase testCase);

	String getPathScriptTA(AutomatedTest automatedTest);
	
	String getTestCasePriority(TestCase testCase);

	/**
	 * Declared to throw Jackson's JsonProcessingException, so callers must catch or pass on a
	 * serialisation failure.
	 */
	String getValueSentForSync(TestCase testCase) throws JsonProcessingException;

	List<TestCaseToSynchronize> findListTestCaseCanBeSynchronized(RemoteSynchronisation remoteSynchronisation);
}
