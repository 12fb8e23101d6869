package org.bravibex.tm.service.testautomation.model;

import java.util.List;

/** What the orchestrator reports on the items of a suite: those whose executions completed, those it retries. */
public record ExecutionsLifecycleInfo(List<Long> completedItpisIds, List<Long> retryingItpisIds) {
}
