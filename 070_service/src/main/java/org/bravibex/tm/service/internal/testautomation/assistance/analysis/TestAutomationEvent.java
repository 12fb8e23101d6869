/*
 * Published to start a test candidate analysis for the given projects and user.
 */
package org.bravibex.tm.service.internal.testautomation.assistance.analysis;

import java.util.List;

public record TestAutomationEvent (
		List<Long> projectIds,
		Long analysisId,
		String evaluatedBy) {
}
