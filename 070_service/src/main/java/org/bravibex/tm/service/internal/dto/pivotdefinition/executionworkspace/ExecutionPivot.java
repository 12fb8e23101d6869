package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseKind;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.DenormalizedValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.InfoListItemPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.PivotBoundEntity;

/** An execution of a test plan item, with its steps, issues and session. */
public class ExecutionPivot extends AbstractPivotObject implements PivotBoundEntity {
	/**
	 * These JSON names are the exchanged format. Renaming a Java field changes nothing, but
	 * changing a value here changes the output.
	 */
	@JsonProperty(value = "comment")
	private String comment;

	@JsonProperty(value = "execution_order")
	private Integer executionOrder;

	@JsonProperty(value = "status")
	private ExecutionStatus status;

	@JsonProperty(value = "test_plan_item_id")
	private String testPlanItemId;

	/**
	 * The test case is nested whole as a copy, while the test plan item is referred to only by its
	 * id.
	 */
	@JsonProperty(value = "test_case")
	private TestCasePivotDenormalize testCase;

	/**
	 * This is a wrapper, so null means the value was never set. It is read back through
	 * isReviewed.
	 */
	@JsonProperty(value = "reviewed")
	private Boolean reviewed;

	@JsonProperty(value = "task_division")
	private String taskDivision;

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
	 * Every list starts empty so the add methods work on a fresh object. A setter replaces the
	 * list with the caller's own list. After a list is set to null, the add methods throw
	 * NullPointerException.
	 */
	@JsonProperty(value = "custom_fields")
	private List<CustomFieldValuePivot> customFields = new ArrayList<>();

	@JsonProperty(value = "attachments")
	private List<AttachmentPivot> attachments = new ArrayList<>();

	@JsonProperty(value = "denormalized_values")
	private List<DenormalizedValuePivot> denormalizedValues = new ArrayList<>();

	@JsonProperty(value = "issues")
	private List<IssuePivot> issues = new ArrayList<>();

	@JsonProperty(value = "execution_steps")
	private List<ExecutionStepPivot> executionSteps = new ArrayList<>();

	@JsonProperty(value = "session_event_pivots")
	private List<SessionEventPivot> sessionEventPivots = new ArrayList<>();

	@JsonProperty(value = "session_note_pivots")
	private List<SessionNotePivot> sessionNotePivots = new ArrayList<>();

	@Override
	public String getBasePivotId() {
		// This is the prefix of the pivot ids of executions.
		return "EX";
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getExecutionOrder() {
		return executionOrder;
	}

	public void setExecutionOrder(Integer executionOrder) {
		this.executionOrder = executionOrder;
	}

	public ExecutionStatus getStatus() {
		return status;
	}

	public void setStatus(ExecutionStatus status) {
		this.status = status;
	}

	public String getTestPlanItemId() {
		return testPlanItemId;
	}

	/**
	 * This takes an id already in pivot form. The Long overload builds one from a number.
	 */
	public void setTestPlanItemId(String testPlanItemId) {
		this.testPlanItemId = testPlanItemId;
	}

	public TestCasePivotDenormalize getTestCase() {
		return testCase;
	}

	public void setTestCase(TestCasePivotDenormalize testCase) {
		this.testCase = testCase;
	}

	public void setReviewed(Boolean reviewed) {
		this.reviewed = reviewed;
	}

	public String getTaskDivision() {
		return taskDivision;
	}

	public void setTaskDivision(String taskDivision) {
		this.taskDivision = taskDivision;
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

	@Override
	public List<CustomFieldValuePivot> getCustomFields() {
		return customFields;
	}

	@Override
	public void setCustomFields(List<CustomFieldValuePivot> customFields) {
		this.customFields = customFields;
	}

	@Override
	public List<AttachmentPivot> getAttachments() {
		return attachments;
	}

	@Override
	public void setAttachments(List<AttachmentPivot> attachments) {
		this.attachments = attachments;
	}

	public List<DenormalizedValuePivot> getDenormalizedValues() {
		return denormalizedValues;
	}

	public void setDenormalizedValues(List<DenormalizedValuePivot> denormalizedValues) {
		this.denormalizedValues = denormalizedValues;
	}

	public List<IssuePivot> getIssues() {
		return issues;
	}

	public void setIssues(List<IssuePivot> issues) {
		this.issues = issues;
	}

	public List<ExecutionStepPivot> getExecutionSteps() {
		return executionSteps;
	}

	public void setExecutionSteps(List<ExecutionStepPivot> executionSteps) {
		this.executionSteps = executionSteps;
	}

	public List<SessionEventPivot> getSessionEventPivots() {
		return sessionEventPivots;
	}

	public void setSessionEventPivots(List<SessionEventPivot> sessionEventPivots) {
		this.sessionEventPivots = sessionEventPivots;
	}

	public List<SessionNotePivot> getSessionNotePivots() {
		return sessionNotePivots;
	}

	public void setSessionNotePivots(List<SessionNotePivot> sessionNotePivots) {
		this.sessionNotePivots = sessionNotePivots;
	}

	/**
	 * This returns the wrapper as stored, so it can be null.
	 */
	public Boolean isReviewed() {
		return reviewed;
	}

	/**
	 * The prefix "TPI" must stay equal to TestPlanItemPivot.getBasePivotId, so this reference
	 * matches the item's own id.
	 */
	public void setTestPlanItemId(Long testPlanItemId) {
		this.testPlanItemId = getPivotId("TPI", testPlanItemId);
	}

	@Override
	public void addCustomField(CustomFieldValuePivot customField) {
		customFields.add(customField);
	}

	@Override
	public void addAllCustomFields(List<CustomFieldValuePivot> customFields) {
		// This appends to the current list and keeps duplicates. A null argument throws
		// NullPointerException.
		this.customFields.addAll(customFields);
	}

	@Override
	public void addAttachment(AttachmentPivot attachment) {
		attachments.add(attachment);
	}


	/** The copy of its test case that an execution keeps. */
	public static class TestCasePivotDenormalize extends AbstractPivotObject {
		@JsonProperty(value = "test_case_kind")
		private TestCaseKind testCaseKind;

		@JsonProperty(value = "reference")
		private String reference;

		@JsonProperty(value = "name")
		private String name;

		@JsonProperty(value = "description")
		private String description;

		@JsonProperty(value = "status")
		private TestCaseStatus status;

		@JsonProperty(value = "importance")
		private TestCaseImportance importance;

		@JsonProperty(value = "dataset_label")
		private String datasetLabel;

		@JsonProperty(value = "prerequisite")
		private String prerequisite;

		@JsonProperty(value = "nature")
		private InfoListItemPivot nature;

		@JsonProperty(value = "type")
		private InfoListItemPivot type;

		@Override
		public String getBasePivotId() {
			// This is the same prefix that TestPlanItemPivot.setTestCaseId uses, so both name test
			// cases alike.
			return "TC";
		}

		public TestCaseKind getTestCaseKind() {
			return testCaseKind;
		}

		public void setTestCaseKind(TestCaseKind testCaseKind) {
			this.testCaseKind = testCaseKind;
		}

		public String getReference() {
			return reference;
		}

		public void setReference(String reference) {
			this.reference = reference;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public TestCaseStatus getStatus() {
			return status;
		}

		public void setStatus(TestCaseStatus status) {
			this.status = status;
		}

		public TestCaseImportance getImportance() {
			return importance;
		}

		public void setImportance(TestCaseImportance importance) {
			this.importance = importance;
		}

		public String getDatasetLabel() {
			return datasetLabel;
		}

		public void setDatasetLabel(String datasetLabel) {
			this.datasetLabel = datasetLabel;
		}

		public String getPrerequisite() {
			return prerequisite;
		}

		public void setPrerequisite(String prerequisite) {
			this.prerequisite = prerequisite;
		}

		public InfoListItemPivot getNature() {
			return nature;
		}

		public void setNature(InfoListItemPivot nature) {
			this.nature = nature;
		}

		public InfoListItemPivot getType() {
			return type;
		}

		public void setType(InfoListItemPivot type) {
			this.type = type;
		}
	}
}
