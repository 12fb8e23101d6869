package org.bravibex.tm.bugzilla;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang.NullArgumentException;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.csp.core.bugtracker.spi.AdvancedBugTrackerConnector;
import org.bravibex.csp.core.bugtracker.spi.AdvancedBugTrackerConnectorProvider;
import org.bravibex.tm.bugzilla.internal.BugzillaConnector;

/**
 * Registered under a fixed bean name; createConnector returns a new connector for each bug
 * tracker.
 */
@Service("bravibex.core.bugtracker.BugzillaConnectorProvider")
public class BugzillaConnectorProvider implements AdvancedBugTrackerConnectorProvider {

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
		// Checked before a connector is obtained, so a null tracker never leaves a half-configured
		// connector behind.
		if(bugTracker==null){
			throw new NullArgumentException("bugTracker");
		}
		// BugzillaConnector is prototype-scoped, so every call gets its own instance and setting
		// the tracker cannot affect another tracker's connector.
		BugzillaConnector connector = connectorProvider.get();
		connector.setBugTracker(bugTracker);
		return connector;
	}

}
