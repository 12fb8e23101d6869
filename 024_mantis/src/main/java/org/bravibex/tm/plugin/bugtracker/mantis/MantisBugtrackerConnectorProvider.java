package org.bravibex.tm.plugin.bugtracker.mantis;

import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.exception.NullArgumentException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * Gives the program a {@link MantisBugtrackerConnector} for each Mantis bug tracker.
 */
@Service("bravibex.core.bugtracker.MantisConnectorProvider")
public class MantisBugtrackerConnectorProvider implements AdvancedBugTrackerConnectorProvider {

	public static final String KIND = "mantis";
	private static final String LABEL = "Mantis REST connector";

	private final Provider<MantisBugtrackerConnector> connectorProvider;

	public MantisBugtrackerConnectorProvider(Provider<MantisBugtrackerConnector> connectorProvider) {
		this.connectorProvider = connectorProvider;
	}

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
		// A null bug tracker is refused before any connector is made, so no connector is handed
		// out unbound.
		if (bugTracker == null) {
			throw new NullArgumentException("bugTracker");
		}
		// a new prototype connector on each call, so that the bug tracker set next stays its own
		MantisBugtrackerConnector connector = connectorProvider.get();
		// The connector is bound to its bug tracker before it is returned.
		connector.setBugTracker(bugTracker);
		return connector;
	}
}
