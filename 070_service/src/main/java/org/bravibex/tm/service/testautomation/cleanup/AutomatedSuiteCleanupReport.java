package org.bravibex.tm.service.testautomation.cleanup;

import java.util.List;

/** The outcome of a cleanup run. */
public record AutomatedSuiteCleanupReport(int successfulProjectCount, int failedProjectCount, AutomatedSuiteCleanupCount deleted,
		List<ProjectCleanupFailure> failures) {
}
