/*
 * Replaces any OpenSaml5AuthenticationProvider that Spring Security's configuration passes through
 * postProcess with a SquashSamlAuthenticationProvider wrapping it, built from the user details
 * service, features and session properties given at construction. Any other provider is returned
 * unchanged.
 */
package org.bravibex.tm.plugin.saml;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.config.ObjectPostProcessor;
import org.springframework.security.saml2.provider.service.authentication.OpenSaml5AuthenticationProvider;
import org.bravibex.tm.plugin.saml.properties.SessionProperties;

public class SquashSamlProviderPostProcessor implements ObjectPostProcessor<AuthenticationProvider> {

    private final SquashSAMLUserDetailsService samlUserDetailsService;
    private final SAMLProviderFeatures features;
    private final SessionProperties sessionProperties;

    public SquashSamlProviderPostProcessor(SquashSAMLUserDetailsService samlUserDetailsService,
                                           SAMLProviderFeatures features,
                                           SessionProperties sessionProperties) {
        this.samlUserDetailsService = samlUserDetailsService;
        this.features = features;
        this.sessionProperties = sessionProperties;
    }

    @Override
    public <O extends AuthenticationProvider> O postProcess(O object) {
        if (object instanceof OpenSaml5AuthenticationProvider provider) {
            // Building the wrapper also sets the custom assertion validator on the delegate
            // itself, so the original provider is modified, not only replaced.
            SquashSamlAuthenticationProvider squashSamlProvider = new SquashSamlAuthenticationProvider(provider,
                    samlUserDetailsService, features, sessionProperties);
            return (O) squashSamlProvider;
        }

        return object;
    }

}
