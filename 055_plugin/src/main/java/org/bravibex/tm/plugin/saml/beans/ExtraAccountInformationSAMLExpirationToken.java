/*
 * Authentication token that carries both the provider features of its parent class and the extra
 * account details (email, first and last name) read from a SAML assertion. The three getters
 * delegate to the ExtraAccountInformation given at construction, so that object must not be null
 * or every getter throws NullPointerException.
 */
package org.bravibex.tm.plugin.saml.beans;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.saml2.provider.service.authentication.Saml2AssertionAuthentication;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;
import org.bravibex.tm.api.security.authentication.ExtraAccountInformationAuthentication;

public class ExtraAccountInformationSAMLExpirationToken extends FeatureAwareSAMLExpirationToken
	implements ExtraAccountInformationAuthentication {

	private static final long serialVersionUID = 1L;
	private final ExtraAccountInformation extraInformation;

	/**
	 * The username becomes the principal through the parent constructor; the extra information is
	 * kept as given.
	 */
	public ExtraAccountInformationSAMLExpirationToken(
		Saml2AssertionAuthentication token,
		AuthenticationProviderFeatures features,
		Collection<? extends GrantedAuthority> authorities,
		ExtraAccountInformation extraInformation,
		String username) {
		super(token, features, authorities, username);
        this.extraInformation = extraInformation;
    }

    @Override
    public String getEmail() {
        return extraInformation.getEmail();
    }

    @Override
    public String getFirstName() {
        return extraInformation.getFirstName();
    }

    @Override
    public String getLastName() {
        return extraInformation.getLastName();
    }

}
