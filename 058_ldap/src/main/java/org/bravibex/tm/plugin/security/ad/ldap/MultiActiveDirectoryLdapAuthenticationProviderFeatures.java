/*
 * Holds the one shared features object for the multi-domain AD provider. It keeps the parent's
 * managed-password and user-creation answers and only supplies its name, one of the two the
 * factory bean treats as AD.
 */
package org.bravibex.tm.plugin.security.ad.ldap;

/**
 * Features of the multi-domain AD LDAP provider.
 *
 */
public class MultiActiveDirectoryLdapAuthenticationProviderFeatures extends AbstractActiveDirectoryLdapAuthenticationProviderFeatures {

	public static final MultiActiveDirectoryLdapAuthenticationProviderFeatures INSTANCE = new MultiActiveDirectoryLdapAuthenticationProviderFeatures();

	private static final String PROVIDER_NAME = "ad.ldap-multi";

	@Override
	public String getProviderName() {
		return PROVIDER_NAME;
	}

	/**
	 * Private, so INSTANCE stays the only object of this class.
	 */
	private MultiActiveDirectoryLdapAuthenticationProviderFeatures(){}
	
	
}
