/*
 * Registers the "redmine3.rest" bug tracker kind and builds connectors for it. Each
 * createConnector call takes a new prototype-scoped connector from the injected Provider and binds
 * it to the given bug tracker, so connectors never share tracker state.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

@Service("bravibex.core.bugtracker.Redmine3RestConnectorProvider")
public class Redmine3RestConnectorProvider implements AdvancedBugTrackerConnectorProvider {

	public static final String KIND = "redmine3.rest";

	private static final String LABEL = "Redmine 3 REST connector";

	@Inject
	private Provider<Redmine3Connector> connectorProvider;

	@Override
	public String getBugTrackerKind() {
		return KIND;
	}

	@Override
	public String getLabel() {
		return LABEL;
	}

	@Override
	public AdvancedBugTrackerConnector createConnector(final BugTracker bugTracker) {
		if (bugTracker == null) { //NOSONAR
			throw new NullPointerException("bugTracker");
		}
		Redmine3Connector connector = connectorProvider.get();
		connector.setBugTracker(bugTracker);
		return connector;
	}

}
