package org.bravibex.tm.service.testautomation.cleanup;

/** What a cleanup removes (or would remove): suites, executions, attachments and their size. */
public record AutomatedSuiteCleanupCount(long suiteCount, long executionCount, long attachmentCount, long attachmentSizeInBytes) {

	public static final AutomatedSuiteCleanupCount EMPTY = new AutomatedSuiteCleanupCount(0, 0, 0, 0);

	public static AutomatedSuiteCleanupCount ofDeletedSuites(long suiteCount, long executionCount, AttachmentCount attachments) {
		return new AutomatedSuiteCleanupCount(suiteCount, executionCount, attachments.count(), attachments.sizeInBytes());
	}

	/**
	 * Pruning removes attachments only, so the suite and execution counts stay 0.
	 */
	public static AutomatedSuiteCleanupCount ofPrunedAttachments(AttachmentCount attachments) {
		return new AutomatedSuiteCleanupCount(0, 0, attachments.count(), attachments.sizeInBytes());
	}

	/**
	 * Sums field by field, so the counts of several projects fold into one total starting from
	 * EMPTY.
	 */
	public AutomatedSuiteCleanupCount plus(AutomatedSuiteCleanupCount other) {
		return new AutomatedSuiteCleanupCount(suiteCount + other.suiteCount, executionCount + other.executionCount,
				attachmentCount + other.attachmentCount, attachmentSizeInBytes + other.attachmentSizeInBytes);
	}

	/**
	 * True only when all four fields are 0, as in EMPTY.
	 */
	public boolean isEmpty() {
		return suiteCount == 0 && executionCount == 0 && attachmentCount == 0 && attachmentSizeInBytes == 0;
	}
}
