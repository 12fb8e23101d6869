package org.bravibex.tm.service.bugtracker;

import java.util.Set;

/** The bug tracker connectors that the loaded plug-ins serve. */
public interface BugTrackersService {

	/** The kinds of bug tracker that a loaded plug-in serves. */
	Set<String> getProviderKinds();
}
