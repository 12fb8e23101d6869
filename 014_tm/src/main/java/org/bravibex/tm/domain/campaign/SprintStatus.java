package org.bravibex.tm.domain.campaign;

/**
 * The states of a sprint; FUTURE and ACTIVE are the states of a remote sprint, which a sprint takes as UPCOMING and OPEN.
 */
public enum SprintStatus {
	UPCOMING, OPEN, CLOSED, DELETED, FUTURE, ACTIVE
}
