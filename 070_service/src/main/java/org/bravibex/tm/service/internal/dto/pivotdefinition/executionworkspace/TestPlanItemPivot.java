package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;

/** An item of the test plan of a campaign, an iteration or a sprint. */
public class TestPlanItemPivot extends AbstractPivotObject {
	@JsonProperty(value = "parent_type")
	private EntityType parentType;

	/**
	 * This goes together with parentType. The prefix also tells campaign, iteration and sprint
	 * apart.
	 */
	@JsonProperty(value = "parent_id")
	private String parentId;

	@JsonProperty(value = "test_case_id")
	private String testCaseId;

	@JsonProperty(value = "dataset_id")
	private String datasetId;

	@JsonProperty(value = "test_case_label")
	private String testCaseLabel;

	@JsonProperty(value = "execution_status")
	private ExecutionStatus executionStatus;

	@JsonProperty(value = "created_by")
	private String createdBy;

	@JsonProperty(value = "created_on")
	private Date createdOn;

	@JsonProperty(value = "last_modified_by")
	private String lastModifiedBy;

	@JsonProperty(value = "last_modified_on")
	private Date lastModifiedOn;

	@JsonProperty(value = "last_executed_by")
	private String lastExecutedBy;

	@JsonProperty(value = "last_executed_on")
	private Date lastExecutedOn;

	/**
	 * This starts empty, and the setter keeps the caller's list.
	 */
	@JsonProperty(value = "test_suites")
	private List<String> testSuites = new ArrayList<>();

	/**
	 * The session is nested whole and may be null.
	 */
	@JsonProperty(value = "session_overview")
	private SessionOverviewPivot sessionOverview;

	@Override
	public String getBasePivotId() {
		return "TPI";
	}

	public EntityType getParentType() {
		return parentType;
	}

	public void setParentType(EntityType parentType) {
		this.parentType = parentType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getTestCaseId() {
		return testCaseId;
	}

	public void setTestCaseId(String testCaseId) {
		this.testCaseId = testCaseId;
	}

	public String getDatasetId() {
		return datasetId;
	}

	public void setDatasetId(String datasetId) {
		this.datasetId = datasetId;
	}

	public String getTestCaseLabel() {
		return testCaseLabel;
	}

	public void setTestCaseLabel(String testCaseLabel) {
		this.testCaseLabel = testCaseLabel;
	}

	public ExecutionStatus getExecutionStatus() {
		return executionStatus;
	}

	public void setExecutionStatus(ExecutionStatus executionStatus) {
		this.executionStatus = executionStatus;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModifiedOn(Date lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}

	public String getLastExecutedBy() {
		return lastExecutedBy;
	}

	public void setLastExecutedBy(String lastExecutedBy) {
		this.lastExecutedBy = lastExecutedBy;
	}

	public Date getLastExecutedOn() {
		return lastExecutedOn;
	}

	public void setLastExecutedOn(Date lastExecutedOn) {
		this.lastExecutedOn = lastExecutedOn;
	}

	public List<String> getTestSuites() {
		return testSuites;
	}

	public void setTestSuites(List<String> testSuites) {
		this.testSuites = testSuites;
	}

	public SessionOverviewPivot getSessionOverview() {
		return sessionOverview;
	}

	public void setSessionOverview(SessionOverviewPivot sessionOverview) {
		this.sessionOverview = sessionOverview;
	}

	/** The parent is named by the prefix of its kind: a campaign, an iteration or a sprint. */
	public void setParentId(Long parentId, EntityType parentType) {
		// Only the id is set here, so parentType must be set separately or the two can disagree. A
		// null parentType makes the switch throw NullPointerException.
		String base = switch (parentType) {
			// These prefixes must match the base ids returned by the campaign, IterationPivot and
			// SprintPivot classes.
			case CAMPAIGN -> "CP";
			case ITERATION -> "IT";
			case SPRINT -> "SP";
			// Any other kind uses its enum constant name as the prefix.
			default -> parentType.name();
		};
		this.parentId = getPivotId(base, parentId);
	}

	public void setTestCaseId(Long testCaseId) {
		// This is the same prefix ExecutionPivot.TestCasePivotDenormalize returns as its base id.
		this.testCaseId = getPivotId("TC", testCaseId);
	}

	public void setDatasetId(Long datasetId) {
		this.datasetId = getPivotId("DS", datasetId);
	}
}
