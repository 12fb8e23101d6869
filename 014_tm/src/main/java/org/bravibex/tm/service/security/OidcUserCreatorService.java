package org.bravibex.tm.service.security;

import org.springframework.security.core.Authentication;

/**
 * Creates the account of a user who signed in through an OpenID Connect provider and has none yet; the OpenID
 * Connect login plug-in provides it.
 */
public interface OidcUserCreatorService {

	/**
	 * The account is made from what this authentication holds of the signed-in user.
	 */
	void createMissingSquashUser(Authentication authentication);
}
