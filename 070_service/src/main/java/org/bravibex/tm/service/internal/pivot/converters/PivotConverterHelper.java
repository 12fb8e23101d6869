package org.bravibex.tm.service.internal.pivot.converters;

import static org.bravibex.tm.service.internal.dto.pivotdefinition.AbstractPivotObject.getPivotId;

import java.util.Arrays;
import java.util.List;

/** Turns the comma-joined id columns of the export queries into lists of pivot ids. */
public final class PivotConverterHelper {

	private PivotConverterHelper() {
	}

	/** "1,2" gives ["M1", "M2"]; null or blank gives an empty list. */
	public static List<String> convertToMilestoneIds(String milestoneIds) {
		return convertToPivotIds(milestoneIds, "M");
	}

	/** "1,2" gives ["TS1", "TS2"]; null or blank gives an empty list. */
	public static List<String> convertToTestSuiteIds(String testSuiteIds) {
		return convertToPivotIds(testSuiteIds, "TS");
	}

	private static List<String> convertToPivotIds(String ids, String basePivotId) {
		if (ids == null || ids.isBlank()) {
			// Mutable, like the list in the non-blank case.
			return new java.util.ArrayList<>();
		}
		// Each id is trimmed, so "1, 2" works. Split drops trailing empty strings, so "1," gives
		// one id, but an empty middle part, as in "1,,2", makes Long.valueOf throw
		// NumberFormatException.
		return Arrays.stream(ids.split(","))
			.map(String::trim)
			.map(id -> getPivotId(basePivotId, Long.valueOf(id)))
			.collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
	}
}
