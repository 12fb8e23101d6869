package org.bravibex.tm.service.internal.dto.projectimporterxray.mapping;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bravibex.tm.domain.testcase.TestCaseStatus;

/** The Xray statuses that the import knows, with the test case status each becomes; DEFAULT for any other. */
public enum XrayStatus {
	/**
	 * TO_DO, IN_PROGRESS and DEFAULT all give WORK_IN_PROGRESS.
	 */
	TO_DO("To Do", TestCaseStatus.WORK_IN_PROGRESS),
	IN_PROGRESS("In Progress", TestCaseStatus.WORK_IN_PROGRESS),
	IN_REVIEW("In Review", TestCaseStatus.UNDER_REVIEW),
	DONE("Done", TestCaseStatus.APPROVED),
	DEFAULT(null, TestCaseStatus.WORK_IN_PROGRESS);

	private final String xrayValue;
	private final TestCaseStatus testCaseStatus;

	XrayStatus(String xrayValue, TestCaseStatus testCaseStatus) {
		this.xrayValue = xrayValue;
		this.testCaseStatus = testCaseStatus;
	}

	/** The status of an Xray value, its case ignored; DEFAULT when none matches. */
	public static XrayStatus getStatus(String value) {
		// DEFAULT is filtered out by its null value. A null or unknown value gives DEFAULT, and
		// "done" gives DONE.
		return Arrays.stream(values())
			.filter(status -> Objects.nonNull(status.xrayValue) && status.xrayValue.equalsIgnoreCase(value))
			.findFirst().orElse(DEFAULT);
	}

	/** The Xray values that the import knows, for the warning on another value. */
	public static String getXrayFieldMapping() {
		// In declaration order: "To Do, In Progress, In Review, Done".
		return Arrays.stream(values()).map(status -> status.xrayValue).filter(Objects::nonNull).collect(Collectors.joining(", "));
	}

	public TestCaseStatus getTestCaseStatus() {
		return testCaseStatus;
	}
}
