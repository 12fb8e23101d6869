package org.bravibex.tm.plugin.bugtracker.jiracloud;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.JiraCloudConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * Serves the bug trackers of kind {@code jira.cloud} with a new {@link JiraCloudConnector} each.
 */
@Service("bravibex.core.bugtracker.JiraCloudConnectorProvider")
public class JiraCloudConnectorProvider implements AdvancedBugTrackerConnectorProvider {

	private static final String KIND = "jira.cloud";

	private static final String LABEL = "Jira Cloud connector";

	/**
	 * createConnector sets the bug tracker on what get() returns, so get() has to hand out a new
	 * connector each time.
	 */
	@Inject
	private Provider<JiraCloudConnector> connectorProvider;

	@Override
	public String getBugTrackerKind() {
		return KIND;
	}

	@Override
	public String getLabel() {
		return LABEL;
	}

	@Override
	public AdvancedBugTrackerConnector createConnector(BugTracker bugTracker) {
		JiraCloudConnector connector = connectorProvider.get();
		connector.setBugTracker(bugTracker);
		return connector;
	}
}
