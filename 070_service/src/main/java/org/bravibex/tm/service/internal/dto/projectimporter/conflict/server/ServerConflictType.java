package org.bravibex.tm.service.internal.dto.projectimporter.conflict.server;

/** Why a server of a pivot archive cannot be used as it is. */
public enum ServerConflictType {
	/** No loaded plug-in serves its kind. */
	MISSING_PLUGIN,
	/** The instance has no server of that kind, name and URL. */
	MISSING_SERVER,
	/** The target project is bound to another server. */
	CONFLICT
}
