package org.bravibex.tm.plugin.security.ad.ldap;

/**
 * This implementation corresponds to the default behaviour of Spring AD LDAP provider :
 * - the password is managed by SquashTM
 * - the user is created if unknown
 *
 */
public class ActiveDirectoryLdapAuthenticationProviderFeatures extends AbstractActiveDirectoryLdapAuthenticationProviderFeatures {

	/**
	 * The single shared instance. The private constructor prevents any other instance, and the
	 * configuration bean returns this same object.
	 */
	public static final ActiveDirectoryLdapAuthenticationProviderFeatures INSTANCE = new ActiveDirectoryLdapAuthenticationProviderFeatures();

	/**
	 * Equal to the factory's AD_PROVIDER, so this name selects a real provider.
	 */
	private static final String PROVIDER_NAME = "ad.ldap";

	private ActiveDirectoryLdapAuthenticationProviderFeatures() {}
	
	@Override
	public String getProviderName() {
		return PROVIDER_NAME;
	}

}
