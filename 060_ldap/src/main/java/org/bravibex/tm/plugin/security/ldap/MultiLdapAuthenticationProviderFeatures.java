package org.bravibex.tm.plugin.security.ldap;

/**
 * The role of this interface implementation is merely to mark the users that are logging in. This is done through the authentication service, which
 * will ask a boolean when the user logs in : "is the password managed ?" .
 */
public class MultiLdapAuthenticationProviderFeatures extends AbstractLdapAuthenticationProviderFeatures {

	/**
	 * Single shared instance; the private constructor prevents any other.
	 */
	public static final MultiLdapAuthenticationProviderFeatures INSTANCE = new MultiLdapAuthenticationProviderFeatures();

	/**
	 * Same value the factory bean accepts, alongside "ldap", for a real LDAP provider.
	 */
	private static final String PROVIDER_NAME = "ldap-multi";


	private MultiLdapAuthenticationProviderFeatures(){}

	@Override
	public String getProviderName() {
		return PROVIDER_NAME;
	}


}
