/*
 * Turns replication filter choices, received as numeric level codes, id lists and date strings,
 * into an AdvancedIterationReplicationCriteria via toCriteria. Callers fill the fields through the
 * setters, then call toCriteria once all of them are set. Level codes become domain enum constants
 * by matching each enum's getLevel(). Id lists, flags, the issue map and the server settings are
 * handed on unchanged. The date strings are parsed into java.sql.Date values.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service.dto;

import java.sql.Date;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.testcase.TestCaseExecutionMode;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;

public class AdvancedIterationReplicationCriteriaDto {

	private long iterationId;
	private boolean keepTestSuites;
	private boolean keepAssignees;

	private List<Long> executionUsers;
	/**
	 * Criticality, status, importance, execution status and execution mode lists hold numeric
	 * level codes, not enum constants; toCriteria resolves them.
	 */
	private List<Integer> requirementCriticalities;
	private List<Integer> requirementStatuses;
	private List<Long> requirementCategories;
	/**
	 * Held as Long ids, yet toCriteria still resolves each entry against TestCaseStatus levels
	 * like the integer code lists.
	 */
	private List<Long> testCaseStatuses;
	private List<Integer> testCaseImportances;
	private List<Long> testCaseNatures;
	private List<Long> testCaseTypes;
	private List<Integer> executionStatuses;
	private List<Integer> executionModes;
	/**
	 * Both date bounds stay strings until toCriteria parses them; null leaves that bound unset on
	 * the criteria.
	 */
	private String executionFromDate;
	private String executionToDate;
	private List<Long> testSuites;

	private boolean keepIssued;
	/**
	 * Not read here; toCriteria passes the same map to the criteria.
	 */
	private Map<String, List<String>> keepIssuedCriteria;

	private List<Long> itpiKeepIssued;

	private Long serverId;
	private boolean isJiraServer;
	private boolean isIssuesAllExecs;

	public long getIterationId() {
		return iterationId;
	}

	public void setIterationId(long iterationId) {
		this.iterationId = iterationId;
	}

	public boolean isKeepTestSuites() {
		return keepTestSuites;
	}

	public void setKeepTestSuites(boolean keepTestSuites) {
		this.keepTestSuites = keepTestSuites;
	}

	public boolean isKeepAssignees() {
		return keepAssignees;
	}

	public void setKeepAssignees(boolean keepAssignees) {
		this.keepAssignees = keepAssignees;
	}

	public List<Integer> getRequirementCriticalities() {
		return requirementCriticalities;
	}

	public void setRequirementCriticalities(List<Integer> requirementCriticalities) {
		this.requirementCriticalities = requirementCriticalities;
	}

	public List<Integer> getRequirementStatuses() {
		return requirementStatuses;
	}

	public void setRequirementStatuses(List<Integer> requirementStatuses) {
		this.requirementStatuses = requirementStatuses;
	}

	public List<Long> getRequirementCategories() {
		return requirementCategories;
	}

	public void setRequirementCategories(List<Long> requirementCategories) {
		this.requirementCategories = requirementCategories;
	}

	public List<Long> getTestCaseStatuses() {
		return testCaseStatuses;
	}

	public void setTestCaseStatuses(List<Long> testCaseStatuses) {
		this.testCaseStatuses = testCaseStatuses;
	}

	public List<Integer> getTestCaseImportances() {
		return testCaseImportances;
	}

	public void setTestCaseImportances(List<Integer> testCaseImportances) {
		this.testCaseImportances = testCaseImportances;
	}

	public List<Long> getTestCaseNatures() {
		return testCaseNatures;
	}

	public void setTestCaseNatures(List<Long> testCaseNatures) {
		this.testCaseNatures = testCaseNatures;
	}

	public List<Long> getTestCaseTypes() {
		return testCaseTypes;
	}

	public void setTestCaseTypes(List<Long> testCaseTypes) {
		this.testCaseTypes = testCaseTypes;
	}

	public List<Integer> getExecutionStatuses() {
		return executionStatuses;
	}

	public void setExecutionStatuses(List<Integer> executionStatuses) {
		this.executionStatuses = executionStatuses;
	}

	public List<Long> getExecutionUsers() {
		return executionUsers;
	}

	public void setExecutionUsers(List<Long> executionUsers) {
		this.executionUsers = executionUsers;
	}

	public List<Integer> getExecutionModes() {
		return executionModes;
	}

	public void setExecutionModes(List<Integer> executionModes) {
		this.executionModes = executionModes;
	}

	public String getExecutionFromDate() {
		return executionFromDate;
	}

	public void setExecutionFromDate(String executionFromDate) {
		this.executionFromDate = executionFromDate;
	}

	public String getExecutionToDate() {
		return executionToDate;
	}

	public void setExecutionToDate(String executionToDate) {
		this.executionToDate = executionToDate;
	}

	public List<Long> getTestSuites() {
		return testSuites;
	}

	public void setTestSuites(List<Long> testSuites) {
		this.testSuites = testSuites;
	}

	public boolean isKeepIssued() {
		return keepIssued;
	}

	public void setKeepIssued(boolean keepIssued) {
		this.keepIssued = keepIssued;
	}

	public Map<String, List<String>> getKeepIssuedCriteria() {
		return keepIssuedCriteria;
	}

	public void setKeepIssuedCriteria(Map<String, List<String>> keepIssuedCriteria) {
		this.keepIssuedCriteria = keepIssuedCriteria;
	}

	public List<Long> getItpiKeepIssued() {
		return itpiKeepIssued;
	}

	public void setItpiKeepIssued(List<Long> itpiKeepIssued) {
		this.itpiKeepIssued = itpiKeepIssued;
	}

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public boolean isJiraServer() {
		return isJiraServer;
	}

	/**
	 * The setter drops the "is" prefix, so bean tools see the property as jiraServer even though
	 * the field is isJiraServer.
	 */
	public void setJiraServer(boolean jiraServer) {
		isJiraServer = jiraServer;
	}

	public boolean isIssuesAllExecs() {
		return isIssuesAllExecs;
	}

	public void setIssuesAllExecs(boolean issuesAllExecs) {
		isIssuesAllExecs = issuesAllExecs;
	}

	/**
	 * Every list that goes through a level lookup must be non-null, because stream() is called on
	 * it directly. Fields are copied in declaration groups; the order has no effect on the result.
	 */
	public AdvancedIterationReplicationCriteria toCriteria() {
		AdvancedIterationReplicationCriteria criteria = new AdvancedIterationReplicationCriteria();
		criteria.setIterationId(iterationId);

		criteria.setKeepTestSuites(keepTestSuites);
		criteria.setKeepAssignees(keepAssignees);

		criteria.setRequirementCategories(requirementCategories);

		// Each code is looked up by a linear scan of the enum values, keeping the first constant
		// whose level equals it. Codes with no match are dropped silently and duplicates stay. For
		// [1, 99], the result holds the constant of level 1 if one exists, and nothing for 99 when
		// no constant has that level.
		criteria.setRequirementCriticalities(requirementCriticalities
			.stream()
			.map(level -> Arrays.stream(RequirementCriticality.values()).filter(v -> v.getLevel() == level).findFirst())
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList())
		);

		criteria.setRequirementStatuses(requirementStatuses
			.stream()
			.map(level -> Arrays.stream(RequirementStatus.values()).filter(v -> v.getLevel() == level).findFirst())
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList())
		);

		criteria.setTestCaseStatuses(testCaseStatuses
			.stream()
			.map(level -> Arrays.stream(TestCaseStatus.values()).filter(v -> v.getLevel() == level).findFirst())
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList())
		);

		criteria.setTestCaseImportances(testCaseImportances
			.stream()
			.map(level -> Arrays.stream(TestCaseImportance.values()).filter(v -> v.getLevel() == level).findFirst())
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList())
		);

		// Natures and types are ids, so they pass through without lookup.
		criteria.setTestCaseNatures(testCaseNatures);
		criteria.setTestCaseTypes(testCaseTypes);

		// Date.valueOf needs a yyyy-[m]m-[d]d string and throws IllegalArgumentException for any
		// other format; the null checks let an absent bound skip parsing.
		if (executionFromDate != null) {
			criteria.setExecutionFromDate(Date.valueOf(executionFromDate));
		}
		if (executionToDate != null) {
			criteria.setExecutionToDate(Date.valueOf(executionToDate));
		}
		// Same first-match level lookup as above, against TestCaseExecutionMode and then
		// ExecutionStatus.
		criteria.setExecutionModes(executionModes
			.stream()
			.map(level -> Arrays.stream(TestCaseExecutionMode.values()).filter(v -> v.getLevel() == level).findFirst())
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList())
		);

		criteria.setExecutionStatuses(executionStatuses
			.stream()
			.map(level -> Arrays.stream(ExecutionStatus.values()).filter(v -> v.getLevel() == level).findFirst())
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList())
		);

		// The getter returns the field itself, so this matches passing executionUsers directly.
		criteria.setExecutionUsers(getExecutionUsers());
		criteria.setTestSuites(testSuites);

		criteria.setKeepIssued(keepIssued);
		criteria.setKeepIssuedCriteria(keepIssuedCriteria);

		criteria.setItpiKeepIssued(itpiKeepIssued);

		criteria.setServerId(serverId);
		criteria.setJiraServer(isJiraServer);
		criteria.setIssuesAllExecs(isIssuesAllExecs);

		return criteria;
	}
}
