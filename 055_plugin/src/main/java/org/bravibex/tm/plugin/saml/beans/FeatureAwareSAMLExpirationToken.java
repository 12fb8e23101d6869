/*
 * Authentication built from an existing SAML assertion authentication, swapping in a local
 * username as principal and a new authority list. It also attaches the
 * AuthenticationProviderFeatures of the provider that produced it. Only the features are stored
 * here; credentials and relying-party registration id are taken from the source token once, in the
 * constructor.
 */
package org.bravibex.tm.plugin.saml.beans;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.saml2.provider.service.authentication.Saml2AssertionAuthentication;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;
import org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication;

/**
 * Implementation of {@link org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication}
 * @see FeaturesAwareAuthentication
 */
public class FeatureAwareSAMLExpirationToken extends Saml2AssertionAuthentication implements FeaturesAwareAuthentication {

    private static final long serialVersionUID = 1L;
    /**
     * Set once in the constructor and returned unchanged by getFeatures.
     */
    private AuthenticationProviderFeatures features;

    public FeatureAwareSAMLExpirationToken(Saml2AssertionAuthentication token, AuthenticationProviderFeatures features,
            Collection<? extends GrantedAuthority> authorities, String username) {
        // Rebuilds the token from the given token's assertion, with the program's username as
        // principal and new authorities.
        super(username, token.getCredentials(), authorities, token.getRelyingPartyRegistrationId());
        this.features = features;
    }

    @Override
    public AuthenticationProviderFeatures getFeatures() {
        return features;
    }

}
