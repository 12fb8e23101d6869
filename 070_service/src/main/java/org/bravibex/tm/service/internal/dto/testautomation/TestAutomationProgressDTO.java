/*
 * Tracks one test automation task's progress: its id, the item total, the processed count, the run
 * status and the evaluatedBy value; only processed and status can change after construction.
 */
package org.bravibex.tm.service.internal.dto.testautomation;

public class TestAutomationProgressDTO {

	private String taskId;
	private int total;
	private int processed;
	private TaskStatus status;
	private String evaluatedBy;

	public enum TaskStatus { RUNNING, COMPLETED, FAILED };

	/**
	 * Each task starts at zero processed with status RUNNING.
	 */
	public TestAutomationProgressDTO(String taskId, int total, String evaluatedBy) {
		this.taskId = taskId;
		this.total = total;
		this.processed = 0;
		this.status = TaskStatus.RUNNING;
		this.evaluatedBy = evaluatedBy;
	}

	public String getTaskId() {
		return taskId;
	}

	public int getTotal() {
		return total;
	}

	public int getProcessed() {
		return processed;
	}

	/**
	 * The value is not checked against total, and status is not updated here.
	 */
	public void setProcessed(int processed) {
		this.processed = processed;
	}

	public TaskStatus getStatus() {
		return status;
	}

	public void setStatus(TaskStatus status) {
		this.status = status;
	}

	public String getEvaluatedBy() {
		return evaluatedBy;
	}
}
