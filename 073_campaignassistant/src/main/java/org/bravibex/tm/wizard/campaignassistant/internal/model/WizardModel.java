package org.bravibex.tm.wizard.campaignassistant.internal.model;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.service.internal.display.dto.BugTrackerDto;

/**
 * What the wizard's page starts with: the iterations of the campaign and their test suites, the selected node, the
 * values that the filters offer, and the project's bug tracker with the user's authentication status on it (none when
 * the project has no bug tracker).
 */
public class WizardModel {

	/**
	 * The iterations of the selected campaign, or of the campaign of the selected iteration; the
	 * test expects the same list both ways.
	 */
	private List<NamedReference> availableIterations;

	/**
	 * Keyed by iteration id; in JSON the keys become strings, which is how the test reads them.
	 */
	private Map<Long, List<NamedReference>> testSuitesByIteration;

	/**
	 * The node the wizard was opened on; its type is ITERATION when it was opened on an iteration.
	 */
	private Long selectedNodeId;

	private String selectedNodeType;

	private List<NamedReference> executionStatuses;

	private List<NamedReference> executionModes;

	/**
	 * The users who can be picked in the filter; the test expects the planner among them.
	 */
	private List<NamedReference> executionUsers;

	private List<NamedReference> requirementCriticalities;

	private List<NamedReference> requirementStatuses;

	/**
	 * One NamedReferenceList per info list, as each project may use its own; the test case natures
	 * and types come the same way.
	 */
	private List<NamedReferenceList> requirementCategories;

	private List<NamedReference> testCaseStatuses;

	private List<NamedReference> testCaseImportances;

	private List<NamedReferenceList> testCaseNatures;

	private List<NamedReferenceList> testCaseTypes;

	/**
	 * bugTracker and serverStatus stay null together when the project has no bug tracker.
	 */
	private BugTrackerDto bugTracker;

	/**
	 * The current user's authentication on bugTracker; AUTHENTICATED when app-level credentials
	 * are stored for it.
	 */
	private AuthenticationStatus serverStatus;

	public List<NamedReference> getAvailableIterations() {
		return availableIterations;
	}

	public void setAvailableIterations(List<NamedReference> availableIterations) {
		this.availableIterations = availableIterations;
	}

	public Map<Long, List<NamedReference>> getTestSuitesByIteration() {
		return testSuitesByIteration;
	}

	public void setTestSuitesByIteration(Map<Long, List<NamedReference>> testSuitesByIteration) {
		this.testSuitesByIteration = testSuitesByIteration;
	}

	public Long getSelectedNodeId() {
		return selectedNodeId;
	}

	public void setSelectedNodeId(Long selectedNodeId) {
		this.selectedNodeId = selectedNodeId;
	}

	public String getSelectedNodeType() {
		return selectedNodeType;
	}

	public void setSelectedNodeType(String selectedNodeType) {
		this.selectedNodeType = selectedNodeType;
	}

	public List<NamedReference> getExecutionStatuses() {
		return executionStatuses;
	}

	public void setExecutionStatuses(List<NamedReference> executionStatuses) {
		this.executionStatuses = executionStatuses;
	}

	public List<NamedReference> getExecutionModes() {
		return executionModes;
	}

	public void setExecutionModes(List<NamedReference> executionModes) {
		this.executionModes = executionModes;
	}

	public List<NamedReference> getExecutionUsers() {
		return executionUsers;
	}

	public void setExecutionUsers(List<NamedReference> executionUsers) {
		this.executionUsers = executionUsers;
	}

	public List<NamedReference> getRequirementCriticalities() {
		return requirementCriticalities;
	}

	public void setRequirementCriticalities(List<NamedReference> requirementCriticalities) {
		this.requirementCriticalities = requirementCriticalities;
	}

	public List<NamedReference> getRequirementStatuses() {
		return requirementStatuses;
	}

	public void setRequirementStatuses(List<NamedReference> requirementStatuses) {
		this.requirementStatuses = requirementStatuses;
	}

	public List<NamedReferenceList> getRequirementCategories() {
		return requirementCategories;
	}

	public void setRequirementCategories(List<NamedReferenceList> requirementCategories) {
		this.requirementCategories = requirementCategories;
	}

	public List<NamedReference> getTestCaseStatuses() {
		return testCaseStatuses;
	}

	public void setTestCaseStatuses(List<NamedReference> testCaseStatuses) {
		this.testCaseStatuses = testCaseStatuses;
	}

	public List<NamedReference> getTestCaseImportances() {
		return testCaseImportances;
	}

	public void setTestCaseImportances(List<NamedReference> testCaseImportances) {
		this.testCaseImportances = testCaseImportances;
	}

	public List<NamedReferenceList> getTestCaseNatures() {
		return testCaseNatures;
	}

	public void setTestCaseNatures(List<NamedReferenceList> testCaseNatures) {
		this.testCaseNatures = testCaseNatures;
	}

	public List<NamedReferenceList> getTestCaseTypes() {
		return testCaseTypes;
	}

	public void setTestCaseTypes(List<NamedReferenceList> testCaseTypes) {
		this.testCaseTypes = testCaseTypes;
	}

	public BugTrackerDto getBugTracker() {
		return bugTracker;
	}

	public void setBugTracker(BugTrackerDto bugTracker) {
		this.bugTracker = bugTracker;
	}

	public AuthenticationStatus getServerStatus() {
		return serverStatus;
	}

	public void setServerStatus(AuthenticationStatus serverStatus) {
		this.serverStatus = serverStatus;
	}
}
