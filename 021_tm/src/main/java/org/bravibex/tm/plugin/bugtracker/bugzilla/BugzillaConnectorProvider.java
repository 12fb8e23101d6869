/*
 * Registers Bugzilla as a bug tracker kind and hands out connectors for it. createConnector gets a
 * BugzillaConnector from the injected provider and binds it to the given tracker before returning
 * it, so callers receive a connector that already knows its tracker.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.exception.NullArgumentException;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.BugzillaConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

@Service("bravibex.core.bugtracker.BugzillaConnectorProvider")
public class BugzillaConnectorProvider implements AdvancedBugTrackerConnectorProvider {

	/**
	 * Returned by getBugTrackerKind as the identifier of the tracker kind this provider serves.
	 */
	private static final String KIND = "bugzilla";
	private static final String LABEL = "Bugzilla connector";
	
	@Inject
	private Provider<BugzillaConnector> connectorProvider;
	
	@Override
	public String getBugTrackerKind() {
		return KIND;
	}
	
	@Override
	public String getLabel(){
		return LABEL;
	}

	@Override
	public AdvancedBugTrackerConnector createConnector(BugTracker bugTracker) {
		// A null tracker is rejected before any connector is obtained.
		if(bugTracker==null){
			throw new NullArgumentException("bugTracker");
		}
		BugzillaConnector connector = connectorProvider.get();
		connector.setBugTracker(bugTracker);
		return connector;
	}

}
