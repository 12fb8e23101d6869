package org.bravibex.tm.plugin.security.ldap;

import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;

/**
 * The role of this interface implementation is merely to mark the users that are logging in. This is done through the authentication service, which
 * will ask a boolean when the user logs in : "is the password managed ?" .
 */
public abstract class AbstractLdapAuthenticationProviderFeatures implements AuthenticationProviderFeatures {

	@Override
	public abstract String getProviderName();

	/**
	 * Always true, for every LDAP provider; subclasses differ only by the name they return.
	 */
	@Override
	public boolean isManagedPassword() {
		return true;
	}

	@Override
	public boolean shouldCreateMissingUser() {
		return true;
	}

}
