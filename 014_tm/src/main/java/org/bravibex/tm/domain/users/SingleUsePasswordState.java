package org.bravibex.tm.domain.users;

/**
 * State of a single-use password at a given instant.
 */
public enum SingleUsePasswordState {
	/** Not revoked and not yet expired: it can be presented. */
	LIVE,
	/** Its expiry has passed. */
	EXPIRED,
	/** Closed when a newer one was issued to the same account. */
	REVOKED
}
