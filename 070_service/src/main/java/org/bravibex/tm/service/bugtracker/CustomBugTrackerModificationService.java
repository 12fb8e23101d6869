package org.bravibex.tm.service.bugtracker;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;

/**
 * What a bug tracker's connector accepts for authentication, asked of the plug-in that serves its
 * kind.
 */
public interface CustomBugTrackerModificationService {

	/**
	 * @return the protocols that the connector of the bug tracker's kind supports
	 * @throws org.bravibex.csp.core.bugtracker.core.UnknownConnectorKindException when no plug-in serves that kind
	 */
	AuthenticationProtocol[] getSupportedProtocols(BugTracker bugTracker);
}
