package org.bravibex.tm.service.internal.dto.projectimporterxray.mapping;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bravibex.tm.domain.testcase.TestCaseImportance;

/** The Xray priorities that the import knows, with the test case importance each becomes; DEFAULT for any other. */
public enum XrayPriority {
	HIGHEST("Highest", TestCaseImportance.VERY_HIGH),
	HIGH("High", TestCaseImportance.HIGH),
	MEDIUM("Medium", TestCaseImportance.MEDIUM),
	LOW("Low", TestCaseImportance.LOW),
	/**
	 * LOWEST, LOW and DEFAULT all give LOW, so the importance alone cannot tell them apart.
	 */
	LOWEST("Lowest", TestCaseImportance.LOW),
	DEFAULT(null, TestCaseImportance.LOW);

	private final String xrayValue;
	private final TestCaseImportance importance;

	XrayPriority(String xrayValue, TestCaseImportance importance) {
		this.xrayValue = xrayValue;
		this.importance = importance;
	}

	/** The priority of an Xray value, its case ignored; DEFAULT when none matches. */
	public static XrayPriority getPriority(String value) {
		// DEFAULT is filtered out by its null value. A null or unknown value matches nothing and
		// gives DEFAULT, and "highest" gives HIGHEST.
		return Arrays.stream(values())
			.filter(priority -> Objects.nonNull(priority.xrayValue) && priority.xrayValue.equalsIgnoreCase(value))
			.findFirst().orElse(DEFAULT);
	}

	/** The Xray values that the import knows, for the warning on another value. */
	public static String getXrayFieldMapping() {
		// In declaration order: "Highest, High, Medium, Low, Lowest".
		return Arrays.stream(values()).map(priority -> priority.xrayValue).filter(Objects::nonNull).collect(Collectors.joining(", "));
	}

	public TestCaseImportance getImportance() {
		return importance;
	}
}
