package org.bravibex.tm.service.security;

/**
 * Decides whether an account must change its password, and checks the single-use passwords that
 * let it log in to do so.
 */
public interface ForcedPasswordResetPolicy {

	boolean mustResetPassword(String login);

	SingleUsePasswordVerdict verifySingleUsePassword(String login, String presentedSingleUsePassword);
}
