package org.bravibex.tm.service.internal.dto.pivotdefinition.executionworkspace;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject;
import org.bravibex.tm.service.internal.dto.pivotdefinition.AttachmentPivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.DenormalizedValuePivot;
import org.bravibex.tm.service.internal.dto.pivotdefinition.PivotBoundEntity;

/** A step of an execution. */
public class ExecutionStepPivot extends AbstractPivotObject implements PivotBoundEntity {
	/**
	 * The list fields start empty so the add methods work without a setter. The setters keep the
	 * caller's list itself.
	 */
	@JsonProperty(value = "comment")
	private String comment;

	@JsonProperty(value = "status")
	private ExecutionStatus status;

	@JsonProperty(value = "test_step_id")
	private String testStepId;

	/**
	 * This holds a nested copy of the step text, which has no pivot id of its own.
	 */
	@JsonProperty(value = "step_pivot_denormalized")
	private StepPivotDenormalized stepPivotDenormalized;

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

	@JsonProperty(value = "custom_fields")
	private List<CustomFieldValuePivot> customFields = new ArrayList<>();

	@JsonProperty(value = "attachments")
	private List<AttachmentPivot> attachments = new ArrayList<>();

	@JsonProperty(value = "denormalized_values")
	private List<DenormalizedValuePivot> denormalizedValues = new ArrayList<>();

	@JsonProperty(value = "issues")
	private List<IssuePivot> issues = new ArrayList<>();

	@Override
	public String getBasePivotId() {
		// This is the prefix of the pivot ids of execution steps.
		return "ES";
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public ExecutionStatus getStatus() {
		return status;
	}

	public void setStatus(ExecutionStatus status) {
		this.status = status;
	}

	public String getTestStepId() {
		return testStepId;
	}

	/**
	 * This takes an id already in pivot form. The overload below builds one from a number and a
	 * prefix.
	 */
	public void setTestStepId(String testStepId) {
		this.testStepId = testStepId;
	}

	public StepPivotDenormalized getStepPivotDenormalized() {
		return stepPivotDenormalized;
	}

	public void setStepPivotDenormalized(StepPivotDenormalized stepPivotDenormalized) {
		this.stepPivotDenormalized = stepPivotDenormalized;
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

	/** The step of the test case, named by the prefix of its kind ("AS" action step, "KW" keyword step). */
	public void setTestStepId(Long testStepId, String stepBasePivotId) {
		// The prefix comes from the caller and is used as given, so it must be the base id of the
		// step kind meant.
		this.testStepId = getPivotId(stepBasePivotId, testStepId);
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


	/** The copy of its test step that an execution step keeps. */
	public static class StepPivotDenormalized {
		/**
		 * Unlike the other pivots, this class extends nothing, so it carries no pivot id and is
		 * written only inside its step.
		 */
		@JsonProperty(value = "action")
		private String action;

		@JsonProperty(value = "expected_result")
		private String expectedResult;

		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public String getExpectedResult() {
			return expectedResult;
		}

		public void setExpectedResult(String expectedResult) {
			this.expectedResult = expectedResult;
		}
	}
}
