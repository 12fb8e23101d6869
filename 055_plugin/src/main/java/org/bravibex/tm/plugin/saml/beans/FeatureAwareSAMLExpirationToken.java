package org.bravibex.tm.plugin.saml.beans;

import java.util.Collection;

import org.springframework.security.core.AuthenticatedPrincipal;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.saml2.provider.service.authentication.Saml2Authentication;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;
import org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication;

/**
 * Implementation of {@link org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication}
 * @see FeaturesAwareAuthentication
 */
public class FeatureAwareSAMLExpirationToken extends Saml2Authentication implements FeaturesAwareAuthentication {

    private static final long serialVersionUID = 1L;
    private AuthenticationProviderFeatures features;

    public FeatureAwareSAMLExpirationToken(Saml2Authentication token, AuthenticationProviderFeatures features, Collection<? extends
            GrantedAuthority> authorities) {
        // Rebuilds the token from the given token's principal and SAML response, with new
        // authorities. The cast throws ClassCastException unless the principal is an
        // AuthenticatedPrincipal.
        super((AuthenticatedPrincipal) token.getPrincipal(), token.getSaml2Response(), authorities);
        this.features = features;
    }

    @Override
    public AuthenticationProviderFeatures getFeatures() {
        return features;
    }

}
