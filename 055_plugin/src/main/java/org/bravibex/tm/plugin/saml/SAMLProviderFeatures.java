/*
 * Gives fixed answers for the SAML provider: passwords are reported as managed, missing users are
 * to be created, and the provider name is SAMLConfig's "saml".
 */
package org.bravibex.tm.plugin.saml;

import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;

public class SAMLProviderFeatures implements AuthenticationProviderFeatures {

	@Override
	public boolean isManagedPassword() {
		return true;
	}

	@Override
	public String getProviderName() {
		return SAMLConfig.SAML_PROVIDER_NAME;
	}

	@Override
	public boolean shouldCreateMissingUser() {
		return true;
	}
}
