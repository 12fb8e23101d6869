/*
 * Provisions a local account for an OIDC-authenticated principal when none exists yet.
 * createMissingSquashUser first asks the user administration service whether the login is free,
 * and keeps any existing account when that check throws. Otherwise it creates the application user
 * record, filling email and last name from the OIDC principal when present. It then registers a
 * matching Spring Security user, using the trimmed authentication name for both records.
 */
package org.bravibex.tm.plugin.openid.connect.service;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.oauth2.client.authentication.OAuth2LoginAuthenticationToken;
import org.springframework.security.oauth2.core.oidc.user.DefaultOidcUser;
import org.springframework.security.provisioning.UserDetailsManager;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.user.LoginAlreadyExistsException;
import org.bravibex.tm.service.security.OidcUserCreatorService;
import org.bravibex.tm.service.user.UserAdministrationService;

@Service
public class OidcUserCreatorServiceImpl implements OidcUserCreatorService {

	private static final Logger LOGGER = LoggerFactory.getLogger(OidcUserCreatorServiceImpl.class);

	@Inject
	private UserAdministrationService userAdministrationService;

	@Inject
	private UserDetailsManager userDetailsManager;

	public void createMissingSquashUser(Authentication authentication) {
		try {
			//If this service returns it means that the username is available for use
			userAdministrationService.checkLoginAvailability(authentication.getName());
		} catch (LoginAlreadyExistsException ex) {
			//If it throws, it means that there is a Squash account with the login of the OIDC user
			LOGGER.info("Authenticated principal matches an existing User, no new user will be created.", ex);
			// Returning here leaves the existing account untouched and creates nothing.
			return;
		}
		createUserFromPrincipal(authentication);
	}

	/**
	 * Creates both the user account (DB) and the spring security account.
	 *
	 * @param authentication The session Authentication instance
	 */
	private void createUserFromPrincipal(Authentication authentication) {
		// If createUserAccount throws LoginAlreadyExistsException, createSpringSecAccount is
		// skipped and the failure is only logged, so the caller still returns normally.
		try {
			createUserAccount(authentication);
			createSpringSecAccount(authentication);
		} catch (LoginAlreadyExistsException e) {
			LOGGER.warn("Something went wrong while trying to create missing authenticated user", e);
		}
	}

	private void createUserAccount(Authentication authentication) {
		final String username = authentication.getName().trim();
		User user = User.createFromLogin(username);
		// Only this token type carries the OIDC principal; any other Authentication yields a user
		// holding just the login.
		if (authentication instanceof OAuth2LoginAuthenticationToken loginToken) {
			populateExtraAccountInformationFromOAuth2Token(loginToken, user);
		}
		// The user gets no credentials and is placed in the group named by this string.
		userAdministrationService.createUserWithoutCredentials(user, "bravibex.authz.group.tm.User");
	}

	private void populateExtraAccountInformationFromOAuth2Token(OAuth2LoginAuthenticationToken authentication, User newUser) {
		// The cast throws ClassCastException if the principal is not a DefaultOidcUser.
		DefaultOidcUser oauthUser = (DefaultOidcUser) authentication.getPrincipal();

		// Email is copied only when the claim exists and is non-blank; otherwise the user keeps
		// its default.
		if (oauthUser.hasClaim("email") && oauthUser.getEmail() != null && !oauthUser.getEmail().isBlank()) {
			newUser.setEmail(oauthUser.getEmail());
		}

		//The name attribute is used as the lastName in our db if found
		String lastName = oauthUser.getAttribute("name");
		if (lastName != null && !lastName.isBlank()) {
			newUser.setLastName(lastName);
		}
	}

	private void createSpringSecAccount(Authentication authentication) {
		final String username = authentication.getName().trim();
		Collection<SimpleGrantedAuthority> authorities = new ArrayList<>();

		// The security record has an empty password and an empty authority list.
		org.springframework.security.core.userdetails.User userDetails = new org.springframework.security.core.userdetails.User(username, "", authorities);
		userDetailsManager.createUser(userDetails);
	}
}
