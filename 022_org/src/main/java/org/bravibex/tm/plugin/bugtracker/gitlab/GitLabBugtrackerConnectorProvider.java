package org.bravibex.tm.plugin.bugtracker.gitlab;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * Serves the bug trackers of kind {@value #KIND}: a new connector for each.
 */
@Service("bravibex.core.bugtracker.GitLabBugtrackerConnectorProvider")
public class GitLabBugtrackerConnectorProvider implements AdvancedBugTrackerConnectorProvider {

	/** the kind that the stored bug trackers name; the value cache reads the bug trackers of this kind */
	public static final String KIND = "gitlab.bugtracker";

	@Inject
	private Provider<GitLabBugtrackerConnector> connectorProvider;

	@Override
	public String getBugTrackerKind() {
		return KIND;
	}

	@Override
	public String getLabel() {
		return "GitLab";
	}

	@Override
	public AdvancedBugTrackerConnector createConnector(BugTracker bugTracker) {
		GitLabBugtrackerConnector connector = connectorProvider.get();
		// The bug tracker is set before the connector is handed out; the connector's calls go to
		// that tracker.
		connector.setBugTracker(bugTracker);
		return connector;
	}
}
