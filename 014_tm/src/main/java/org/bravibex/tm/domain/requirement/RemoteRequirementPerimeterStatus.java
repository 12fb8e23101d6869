package org.bravibex.tm.domain.requirement;

/**
 * Where the remote item of a synchronised requirement stands towards its synchronisation's selection: in it, out of
 * it, no longer found on the server, or unknown (the synchronisation failed or selects nothing).
 */
public enum RemoteRequirementPerimeterStatus {
	IN_CURRENT_PERIMETER, OUT_OF_CURRENT_PERIMETER, NOT_FOUND, UNKNOWN
}
