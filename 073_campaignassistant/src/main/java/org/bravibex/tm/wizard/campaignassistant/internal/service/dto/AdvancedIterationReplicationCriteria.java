/*
 * Extends the base replication criteria with filter lists on requirements, test cases, executions,
 * test suites and reported issues, and overrides itpiComplies to accept an item when any one group
 * matches. Each group tests membership with contains, so an empty list never selects anything
 * through that field, and every list except itpiKeepIssued must be set before itpiComplies runs,
 * as only that one is null-checked. Two optional dates bound the item's last execution time, and
 * jiraServer picks the issue check: the inherited hasLastExecIssues or an explicit list of item
 * ids.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service.dto;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.testcase.TestCaseExecutionMode;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;

public class AdvancedIterationReplicationCriteria extends IterationReplicationCriteria {
	private List<RequirementCriticality> requirementCriticalities;
	private List<RequirementStatus> requirementStatuses;
	/**
	 * Ids compared with each verified requirement version's category id.
	 */
	private List<Long> requirementCategories;

	private List<TestCaseStatus> testCaseStatuses;
	private List<TestCaseImportance> testCaseImportances;
	/**
	 * Ids compared with the referenced test case's nature id.
	 */
	private List<Long> testCaseNatures;
	/**
	 * Ids compared with the referenced test case's type id.
	 */
	private List<Long> testCaseTypes;

	private List<ExecutionStatus> executionStatuses;
	/**
	 * User ids compared with the id of the item's assigned user.
	 */
	private List<Long> executionUsers;
	private List<TestCaseExecutionMode> executionModes;
	/**
	 * Optional lower bound on the last execution date; it is strict, so an item executed exactly
	 * at this instant is not selected by it.
	 */
	private Date executionFromDate;
	/**
	 * Optional upper bound; one day is added to it before comparing.
	 */
	private Date executionToDate;

	/**
	 * Test suite ids; an item matches if any of its suites has one of them.
	 */
	private List<Long> testSuites;

	/**
	 * Gates the issue group entirely; when false, no item is selected through issues.
	 */
	private boolean keepIssued;
	private Map<String, List<String>> keepIssuedCriteria;
	/**
	 * Item ids kept when jiraServer is true; null means no item matches this way.
	 */
	private List<Long> itpiKeepIssued;
	private Long serverId;
	/**
	 * Chooses which of the two issue checks compliesIssueCriteria uses.
	 */
	private boolean jiraServer;

	public Long getServerId() {
		return serverId;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public boolean isJiraServer() {
		return jiraServer;
	}

	public void setJiraServer(boolean jiraServer) {
		this.jiraServer = jiraServer;
	}

	public boolean isIssuesAllExecs() {
		return issuesAllExecs;
	}

	public void setIssuesAllExecs(boolean issuesAllExecs) {
		this.issuesAllExecs = issuesAllExecs;
	}

	private boolean issuesAllExecs;

	public List<Long> getItpiKeepIssued() {
		return itpiKeepIssued;
	}

	public void setItpiKeepIssued(List<Long> itpiKeepIssued) {
		this.itpiKeepIssued = itpiKeepIssued;
	}

	public Map<String, List<String>> getKeepIssuedCriteria() {
		return keepIssuedCriteria;
	}

	public void setKeepIssuedCriteria(Map<String, List<String>> keepIssuedCriteria) {
		this.keepIssuedCriteria = keepIssuedCriteria;
	}

	public List<RequirementCriticality> getRequirementCriticalities() {
		return requirementCriticalities;
	}

	public void setRequirementCriticalities(List<RequirementCriticality> requirementCriticalities) {
		this.requirementCriticalities = requirementCriticalities;
	}

	public List<RequirementStatus> getRequirementStatuses() {
		return requirementStatuses;
	}

	public void setRequirementStatuses(List<RequirementStatus> requirementStatuses) {
		this.requirementStatuses = requirementStatuses;
	}

	public List<TestCaseStatus> getTestCaseStatuses() {
		return testCaseStatuses;
	}

	public void setTestCaseStatuses(List<TestCaseStatus> testCaseStatuses) {
		this.testCaseStatuses = testCaseStatuses;
	}

	public List<ExecutionStatus> getExecutionStatuses() {
		return executionStatuses;
	}

	public void setExecutionStatuses(List<ExecutionStatus> executionStatuses) {
		this.executionStatuses = executionStatuses;
	}

	public List<Long> getExecutionUsers() {
		return executionUsers;
	}

	public void setExecutionUsers(List<Long> executionUsers) {
		this.executionUsers = executionUsers;
	}

	public List<TestCaseExecutionMode> getExecutionModes() {
		return executionModes;
	}

	public void setExecutionModes(List<TestCaseExecutionMode> executionModes) {
		this.executionModes = executionModes;
	}

	public Date getExecutionFromDate() {
		return executionFromDate;
	}

	public void setExecutionFromDate(Date executionFromDate) {
		this.executionFromDate = executionFromDate;
	}

	public Date getExecutionToDate() {
		return executionToDate;
	}

	public void setExecutionToDate(Date executionToDate) {
		this.executionToDate = executionToDate;
	}

	public boolean isKeepIssued() {
		return keepIssued;
	}

	public void setKeepIssued(boolean keepIssued) {
		this.keepIssued = keepIssued;
	}

	public List<Long> getTestSuites() {
		return testSuites;
	}

	public void setTestSuites(List<Long> testSuites) {
		this.testSuites = testSuites;
	}

	public List<TestCaseImportance> getTestCaseImportances() {
		return testCaseImportances;
	}

	public void setTestCaseImportances(List<TestCaseImportance> testCaseImportances) {
		this.testCaseImportances = testCaseImportances;
	}

	public List<Long> getRequirementCategories() {
		return requirementCategories;
	}

	public void setRequirementCategories(List<Long> requirementCategories) {
		this.requirementCategories = requirementCategories;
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

	// An ITPI complies as soon as it matches any one of the criteria groups
	@Override
	public boolean itpiComplies(IterationTestPlanItem itpi) {

		// Groups are tried in the order execution, issue, suite, test case, requirement, and
		// evaluation stops at the first match.
		if (compliesExecCriteria(itpi)) {
			return true;
		}

		if (compliesIssueCriteria(itpi)) {
			return true;
		}

		if (compliesTestSuiteCriteria(itpi)) {
			return true;
		}

		if (compliesTCCriteria(itpi)) {
			return true;
		}

		if (compliesReqCriteria(itpi)) {
			return true;
		}

		return false;

	}

	/**
	 * keepIssued is required on both paths; jiraServer only selects between the inherited
	 * hasLastExecIssues check and membership in itpiKeepIssued.
	 */
	private boolean compliesIssueCriteria(IterationTestPlanItem itpi) {
		if(!jiraServer) {
			if (keepIssued) {
				if (hasLastExecIssues(itpi)) {
					return true;
				}
			}
		} else {
			if(keepIssued) {
				if (containsKeepIssued(itpi)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Linear scan comparing boxed ids with equals, so values compare by number rather than by
	 * reference; an item with a null id never matches.
	 */
	private boolean containsKeepIssued(IterationTestPlanItem itpi) {
		if(itpiKeepIssued == null) {
			return false;
		}
		Long itpiToTest = itpi.getId();
		for(Long itpiId : itpiKeepIssued) {
			if(itpiId.equals(itpiToTest)){
				return true;
			}
		}
		return false;
	}

	/**
	 * An item belonging to no suite never matches here.
	 */
	private boolean compliesTestSuiteCriteria(IterationTestPlanItem itpi) {
		for (TestSuite ts : itpi.getTestSuites()) {
			if (testSuites.contains(ts.getId())) {
				return true;
			}
		}
		return false;
	}

	private boolean compliesExecCriteria(IterationTestPlanItem itpi) {
		if (executionStatuses.contains(itpi.getExecutionStatus())) {
			return true;
		}
		// Unassigned items are skipped for the user check rather than matched.
		if (itpi.getUser() != null && executionUsers.contains(itpi.getUser().getId())) {
			return true;
		}
		// The range is tested only when at least one bound is set; with both unset, before and
		// after would each return true for any executed item and select it.
		if (executionFromDate != null || executionToDate != null) {
			// Example: from 1 March 00:00 and to 10 March 00:00 select an item last executed on 10
			// March at 18:00, since the upper bound becomes 11 March 00:00; a never-executed item
			// has a null date and is not selected.
			if (before(executionFromDate, itpi.getLastExecutedOn()) && after(executionToDate, itpi.getLastExecutedOn())) {
				return true;
			}
		}
		if (executionModes.contains(itpi.getExecutionMode())) {
			return true;
		}
		return false;
	}

	private boolean compliesTCCriteria(IterationTestPlanItem itpi) {
		if (itpi.getReferencedTestCase() != null) {
			if (testCaseStatuses.contains(itpi.getReferencedTestCase().getStatus())) {
				return true;
			}

			if (testCaseImportances.contains(itpi.getReferencedTestCase().getImportance())) {
				return true;
			}

			// Nature and type are compared by id, so each referenced test case reached here must
			// have a nature and a type.
			if (testCaseNatures.contains(itpi.getReferencedTestCase().getNature().getId())) {
				return true;
			}

			if (testCaseTypes.contains(itpi.getReferencedTestCase().getType().getId())) {
				return true;
			}
		}

		return false;
	}

	private boolean compliesReqCriteria(IterationTestPlanItem itpi) {
		if (itpi.getReferencedTestCase() != null) {
			// Tries each verified requirement version in turn and stops at the first one matching
			// any of the three fields; a test case verifying no requirement never matches.
			for (RequirementVersion reqVer : itpi.getReferencedTestCase().getVerifiedRequirementVersions()) {
				if (requirementCriticalities.contains(reqVer.getCriticality())) {
					return true;
				}
				if (requirementStatuses.contains(reqVer.getStatus())) {
					return true;
				}
				if (requirementCategories.contains(reqVer.getCategory().getId())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True when the item date is strictly later than the lower bound, or when there is no lower
	 * bound; a missing item date always fails.
	 */
	private boolean before(Date dateForm, Date dateItpi) {
		if (dateItpi == null) {
			return false;
		}
		if (dateForm == null) {
			return true;
		}
		return dateForm.before(dateItpi);
	}

	// The upper bound is inclusive of the whole selected day
	private boolean after(Date dateForm, Date dateItpi) {
		if (dateItpi == null) {
			return false;
		}
		if (dateForm == null) {
			return true;
		}
		return addOneDay(dateForm).after(dateItpi);
	}

	/**
	 * Uses a calendar in the default time zone, so one calendar day is added, e.g. 10 March 00:00
	 * becomes 11 March 00:00.
	 */
	private Date addOneDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_YEAR, 1);
		return cal.getTime();
	}

}
