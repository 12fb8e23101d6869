package org.bravibex.tm.plugin.security.ad.ldap;

import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;

/**
 * This implementation corresponds to the default behaviour of Spring LDAP provider :
 * - the password is managed by SquashTM
 * - the user is created if unknown
 * 
 * Subclasses must override {@link #getProviderName()}
 *
 */
public abstract class AbstractActiveDirectoryLdapAuthenticationProviderFeatures implements AuthenticationProviderFeatures {

	/**
	 * Each subclass returns one fixed name; the two shown return "ad.ldap" and "ad.ldap-multi",
	 * the same names the factory bean accepts.
	 */
	@Override
	public abstract String getProviderName();


	@Override
	public boolean isManagedPassword() {
		return true;
	}

	@Override
	public boolean shouldCreateMissingUser() {
		return true;
	}



}
