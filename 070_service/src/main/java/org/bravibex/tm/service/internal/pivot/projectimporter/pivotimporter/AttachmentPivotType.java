package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter;

/** The kind of object an attachment of a pivot archive belongs to: its folder in the archive. */
public enum AttachmentPivotType {
	/**
	 * Each folder path is relative to the archive root and has no trailing slash.
	 */
	TEST_CASE("attachments/test_cases"),
	ACTION_STEP("attachments/action_steps"),
	FOLDER("attachments/folders"),
	EXECUTION("attachments/executions"),
	EXECUTION_STEP("attachments/execution_steps"),
	SESSION_NOTE("attachments/session_notes");

	private final String zipFolder;

	AttachmentPivotType(String zipFolder) {
		this.zipFolder = zipFolder;
	}

	public String getZipFolder() {
		return zipFolder;
	}
}
