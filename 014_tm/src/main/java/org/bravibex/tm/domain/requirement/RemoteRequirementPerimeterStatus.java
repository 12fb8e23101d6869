package org.bravibex.tm.domain.requirement;

/** Where a synchronised requirement's remote item stands against its synchronisation's perimeter. */
public enum RemoteRequirementPerimeterStatus {
	IN_CURRENT_PERIMETER, OUT_OF_CURRENT_PERIMETER, NOT_FOUND, UNKNOWN
}
