package org.bravibex.tm.service.internal.dto.projectimporter.conflict.synchronization;

import java.util.List;

import org.bravibex.tm.service.internal.dto.pivotdefinition.ServersPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.conflict.server.ServerConflictType;

/** The archive's synchronisation servers that the instance cannot serve, for one reason. */
public record SynchronizationServerConflict(ServerConflictType type, List<String> serverPivotIds, List<String> serverNames) {

	public static SynchronizationServerConflict fromPivotServers(ServerConflictType type, List<ServersPivot> servers) {
		// The two lists run in step: the name at index i belongs to the server whose pivot id is
		// at index i. Both are unmodifiable.
		return new SynchronizationServerConflict(type, servers.stream().map(ServersPivot::getPivotId).toList(),
			servers.stream().map(ServersPivot::getName).toList());
	}
}
