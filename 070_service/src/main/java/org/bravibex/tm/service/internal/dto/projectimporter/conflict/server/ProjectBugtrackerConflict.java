package org.bravibex.tm.service.internal.dto.projectimporter.conflict.server;

import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.service.internal.dto.pivotdefinition.ServersPivot;

/**
 * The archive's bug tracker that the target project cannot take: the instance lacks its plug-in or the server, or
 * the project is bound to another one (named here, or null).
 */
public record ProjectBugtrackerConflict(ServerConflictType type, String pivotServerName, String pivotServerKind,
										String pivotServerUrl, String projectBugtrackerName) {

	/**
	 * Missing plug-in and missing server carry no project bug tracker name; only ofConflict may
	 * set one.
	 */
	public static ProjectBugtrackerConflict ofMissingPlugin(ServersPivot pivotServer) {
		return of(ServerConflictType.MISSING_PLUGIN, pivotServer, null);
	}

	public static ProjectBugtrackerConflict ofMissingServer(ServersPivot pivotServer) {
		return of(ServerConflictType.MISSING_SERVER, pivotServer, null);
	}

	public static ProjectBugtrackerConflict ofConflict(ServersPivot pivotServer, BugTracker projectBugtracker) {
		// Null when the project is bound to no bug tracker.
		return of(ServerConflictType.CONFLICT, pivotServer, projectBugtracker == null ? null : projectBugtracker.getName());
	}

	/**
	 * pivotServer must not be null. Its name, kind and URL are read once here, so later changes to
	 * the pivot server do not reach the record.
	 */
	private static ProjectBugtrackerConflict of(ServerConflictType type, ServersPivot pivotServer, String projectBugtrackerName) {
		return new ProjectBugtrackerConflict(type, pivotServer.getName(), pivotServer.getKind(), pivotServer.getUrl(),
			projectBugtrackerName);
	}
}
