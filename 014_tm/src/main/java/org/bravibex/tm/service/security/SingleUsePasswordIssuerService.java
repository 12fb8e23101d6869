package org.bravibex.tm.service.security;

public interface SingleUsePasswordIssuerService {

	/**
	 * Issuing a new password supersedes the user's previous one, which then no longer logs in.
	 */
	GeneratedSingleUsePassword generate(long userId, int ttlDays);
}
