package org.bravibex.tm.plugin.security.ldap;

/**
 * The role of this interface implementation is merely to mark the users that are logging in. This is done through the authentication service, which
 * will ask a boolean when the user logs in : "is the password managed ?" .
 */
public class LdapAuthenticationProviderFeatures extends AbstractLdapAuthenticationProviderFeatures {

	/**
	 * Single shared instance, guarded by the private constructor; LdapSecurityConfig exposes it as
	 * a bean.
	 */
	public static final LdapAuthenticationProviderFeatures INSTANCE = new LdapAuthenticationProviderFeatures();

	/**
	 * Same value the factory bean accepts for a real LDAP provider.
	 */
	private static final String PROVIDER_NAME = "ldap";


	private LdapAuthenticationProviderFeatures(){}

	@Override
	public String getProviderName() {
		return PROVIDER_NAME;
	}


}
