/*
 * Carries one test case to synchronize, together with its remote automation request extender and
 * new remote assignee, status, summary and description values. Convenience getters reach through
 * the held objects to the server id, the test case id and the remote issue key.
 */
package org.bravibex.tm.plugin.workflow.automjira.domain;

import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.tf.automationrequest.RemoteAutomationRequestExtender;

public class TestCaseToSynchronize {
	private TestCase testCase;
	private RemoteAutomationRequestExtender remoteAutomationRequestExtender;
	/**
	 * Held separately from the extender, so setting them alters neither the extender nor the test
	 * case.
	 */
	private String newRemoteAssignedTo;
	private String newRemoteStatusIssue;
	private String newRemoteSummaryIssue;
	private String newRemoteDescriptionIssue;




	/**
	 * @return the newRemoteSummaryIssue
	 */
	public String getNewRemoteSummaryIssue() {
		return newRemoteSummaryIssue;
	}

	/**
	 * @param newRemoteSummaryIssue the newRemoteSummaryIssue to set
	 */
	public void setNewRemoteSummaryIssue(String newRemoteSummaryIssue) {
		this.newRemoteSummaryIssue = newRemoteSummaryIssue;
	}

	/**
	 * @return the newRemoteDescriptionIssue
	 */
	public String getNewRemoteDescriptionIssue() {
		return newRemoteDescriptionIssue;
	}

	/**
	 * @param newRemoteDescriptionIssue the newRemoteDescriptionIssue to set
	 */
	public void setNewRemoteDescriptionIssue(String newRemoteDescriptionIssue) {
		this.newRemoteDescriptionIssue = newRemoteDescriptionIssue;
	}

	/**
	 * @return the newRemoteAssignedTo
	 */
	public String getNewRemoteAssignedTo() {
		return newRemoteAssignedTo;
	}

	/**
	 * @param newRemoteAssignedTo the newRemoteAssignedTo to set
	 */
	public void setNewRemoteAssignedTo(String newRemoteAssignedTo) {
		this.newRemoteAssignedTo = newRemoteAssignedTo;
	}

	/**
	 * @return the newRemoteStatusIssue
	 */
	public String getNewRemoteStatusIssue() {
		return newRemoteStatusIssue;
	}

	/**
	 * @param newRemoteStatusIssue the newRemoteStatusIssue to set
	 */
	public void setNewRemoteStatusIssue(String newRemoteStatusIssue) {
		this.newRemoteStatusIssue = newRemoteStatusIssue;
	}

	/**
	 * All six values are stored as given with no null checks; the derived getters below need
	 * testCase and the extender to be non-null.
	 */
	public TestCaseToSynchronize(TestCase testCase,
			RemoteAutomationRequestExtender remoteAutomationRequestExtender, String newRemoteAssignedTo,
			String newRemoteStatusIssue, String newRemoteSummaryIssue, String newRemoteDescriptionIssue) {
		this.testCase = testCase;
		this.remoteAutomationRequestExtender = remoteAutomationRequestExtender;
		this.newRemoteAssignedTo = newRemoteAssignedTo;
		this.newRemoteStatusIssue = newRemoteStatusIssue;
		this.newRemoteSummaryIssue = newRemoteSummaryIssue;
		this.newRemoteDescriptionIssue = newRemoteDescriptionIssue;

	}

	/**
	 * Walks from the extender to its server, so a null extender or an extender with no server
	 * throws NullPointerException here.
	 */
	public Long getServerId() {
		return remoteAutomationRequestExtender.getServer().getId();
	}

	/**
	 * Delegates to the test case, so it reflects the current testCase field after any setTestCase
	 * call.
	 */
	public Long getTestCaseId() {
		return testCase.getId();
	}

	/**
	 * Read live from the extender rather than cached, so replacing the extender changes the key
	 * returned.
	 */
	public String getRemoteIssueKey() {
		return remoteAutomationRequestExtender.getRemoteIssueKey();
	}

	public TestCase getTestCase() {
		return testCase;
	}

	public void setTestCase(TestCase testCase) {
		this.testCase = testCase;
	}

	public RemoteAutomationRequestExtender getRemoteAutomationRequestExtender() {
		return remoteAutomationRequestExtender;
	}

	public void setRemoteAutomationRequestExtender(
			RemoteAutomationRequestExtender remoteAutomationRequestExtender) {
		this.remoteAutomationRequestExtender = remoteAutomationRequestExtender;
	}

}
