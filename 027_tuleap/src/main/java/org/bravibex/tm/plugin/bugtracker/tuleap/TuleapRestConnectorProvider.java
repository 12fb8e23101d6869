/*
 * Hands the host a Tuleap connector for a given bug tracker. The kind string is what ties this
 * provider to trackers of that kind. Each createConnector call takes a connector from the injected
 * provider and binds it to the tracker before returning it.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.exception.NullArgumentException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.TuleapConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * This class provides the Squash application with a proper {@link TuleapConnector} configured to work
 * with a particular Tuleap bugtracker.
 *
 */
@Service("bravibex.core.bugtracker.TuleapConnectorProvider")
public class TuleapRestConnectorProvider implements AdvancedBugTrackerConnectorProvider {

	/**
	 * Matched against a tracker's kind, so changing it detaches this provider from existing
	 * trackers.
	 */
	private static final String KIND = "tuleap";
	private static final String LABEL = "Tuleap REST connector";

	@Inject
	private Provider<TuleapConnector> connectorProvider;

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
		// A null tracker is refused up front, so no connector is ever returned unbound.
		if (bugTracker == null) {
			throw new NullArgumentException("bugTracker");
		}

		// Taken from the provider on every call, not held in a field, so each call gets whatever
		// instance that provider yields.
		TuleapConnector connector = connectorProvider.get();

		connector.setBugTracker(bugTracker);

		return connector;
	}
}
