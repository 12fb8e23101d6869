package org.bravibex.tm.service.internal.dto.projectimporter.conflict.synchronization;

import java.util.Set;

/** The synchronisations of the archive whose plug-in is missing, with the servers they use (by pivot id). */
public record SynchronizationPluginConflict(Set<String> impactedServerPivotIds) {

	/** True when a synchronisation whose plug-in is missing uses the server. */
	public boolean isImpacted(String serverPivotId) {
		// The set must not be null; an empty set impacts no server.
		return impactedServerPivotIds.contains(serverPivotId);
	}
}
