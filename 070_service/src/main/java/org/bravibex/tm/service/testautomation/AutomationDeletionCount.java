package org.bravibex.tm.service.testautomation;

/** Counts of the old automated suites of a project, their executions and attachments. */
public class AutomationDeletionCount {

	/**
	 * Both old counts are boxed, so they stay null until set; the attachment count and size are
	 * primitives, so they read 0 until set.
	 */
	private Long oldAutomatedSuiteCount;
	private Long oldAutomatedExecutionCount;
	private long attachmentCount;
	private long attachmentSizeInBytes;

	public Long getOldAutomatedSuiteCount() {
		return oldAutomatedSuiteCount;
	}

	public void setOldAutomatedSuiteCount(Long oldAutomatedSuiteCount) {
		this.oldAutomatedSuiteCount = oldAutomatedSuiteCount;
	}

	public Long getOldAutomatedExecutionCount() {
		return oldAutomatedExecutionCount;
	}

	public void setOldAutomatedExecutionCount(Long oldAutomatedExecutionCount) {
		this.oldAutomatedExecutionCount = oldAutomatedExecutionCount;
	}

	public long getAttachmentCount() {
		return attachmentCount;
	}

	public void setAttachmentCount(long attachmentCount) {
		this.attachmentCount = attachmentCount;
	}

	public long getAttachmentSizeInBytes() {
		return attachmentSizeInBytes;
	}

	public void setAttachmentSizeInBytes(long attachmentSizeInBytes) {
		this.attachmentSizeInBytes = attachmentSizeInBytes;
	}
}
