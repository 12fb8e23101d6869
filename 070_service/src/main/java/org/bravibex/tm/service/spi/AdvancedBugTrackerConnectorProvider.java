package org.bravibex.tm.service.spi;

import org.bravibex.csp.core.bugtracker.spi.BugTrackerProviderDescriptor;
import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * What a bug-tracker plug-in registers as a bean: it serves the bug trackers of one kind, and gives a connector for
 * each.
 */
public interface AdvancedBugTrackerConnectorProvider {

	/**
	 * @return the kind of the bug trackers that this provider serves, as the bug tracker records it
	 */
	String getBugTrackerKind();

	String getLabel();

	/**
	 * @return a new connector, bound to the given bug tracker and not yet authenticated
	 */
	AdvancedBugTrackerConnector createConnector(BugTracker bugTracker);

	/**
	 * @return how the bug trackers of this kind name their projects
	 */
	default BugTrackerProviderDescriptor getDescriptor() {
		// An anonymous implementation that keeps every default of BugTrackerProviderDescriptor,
		// made anew on each call.
		return new BugTrackerProviderDescriptor() {
		};
	}

	/**
	 * @return how the bug trackers of this kind take part in OAuth 2
	 */
	default OAuth2ConfigurationHandler getOAuth2ConfigurationHandler() {
		// A new default handler on each call: empty form values, and the configured scope appended
		// as it stands.
		return new DefaultOAuth2ConfigurationHandler();
	}
}
