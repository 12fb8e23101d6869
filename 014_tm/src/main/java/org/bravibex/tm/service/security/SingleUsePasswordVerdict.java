package org.bravibex.tm.service.security;

/**
 * The outcome of presenting a single-use password.
 */
public sealed interface SingleUsePasswordVerdict {

	/**
	 * Refused and Expired hold no state, so these shared instances serve every caller, and records
	 * without components compare equal anyway.
	 */
	SingleUsePasswordVerdict REFUSED = new Refused();

	SingleUsePasswordVerdict EXPIRED = new Expired();

	record Accepted(long singleUsePasswordId) implements SingleUsePasswordVerdict {
	}

	record Expired() implements SingleUsePasswordVerdict {
	}

	record Refused() implements SingleUsePasswordVerdict {
	}
}
