package org.bravibex.tm.service.statistics.testingstatus;

import org.bravibex.tm.service.statistics.testingstatus.exception.IllegalStatisticRatesException;

/** The testing status of a synchronised remote item, read from its requirements' statistics. */
public enum RemoteTestingStatus {
	NOT_INITIALIZED, CONCEPTION, TO_EXECUTE, VALIDATION_IN_PROGRESS, VALID, INVALID;

	/**
	 * No verifying test case: not initialized; some not written yet: conception; none executed: to execute; some
	 * executed: validation in progress; all executed: valid when all succeeded, else invalid.
	 */
	public static RemoteTestingStatus findStatus(RemoteRequirementStatistics stats) {
		// Checked first, so impossible counts throw rather than fall onto a status.
		check(stats.redactionRate);
		check(stats.verificationRate);
		check(stats.validationRate);
		if (stats.redactionRate.totalCount == 0) {
			return NOT_INITIALIZED;
		}
		if (stats.redactionRate.matchingCount < stats.redactionRate.totalCount) {
			return CONCEPTION;
		}
		// Also reached with no planned items at all: 0 of 0 ran still reads as to execute.
		if (stats.verificationRate.matchingCount == 0) {
			return TO_EXECUTE;
		}
		if (stats.verificationRate.matchingCount < stats.verificationRate.totalCount) {
			return VALIDATION_IN_PROGRESS;
		}
		// Validation counts only items that ran. For example, 3 ran and 3 succeeded is valid; 3
		// ran and 2 succeeded is invalid.
		return stats.validationRate.matchingCount == stats.validationRate.totalCount ? VALID : INVALID;
	}

	private static void check(RemoteRequirementStatistics.Rate rate) {
		if (rate.matchingCount < 0 || rate.matchingCount > rate.totalCount) {
			throw new IllegalStatisticRatesException(
				"%d matching items out of %d".formatted(rate.matchingCount, rate.totalCount));
		}
	}
}
