package org.bravibex.tm.plugin.saml;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.opensaml.saml.common.assertion.ValidationContext;
import org.opensaml.saml.common.assertion.ValidationResult;
import org.opensaml.saml.saml2.assertion.impl.AuthnStatementValidator;
import org.opensaml.saml.saml2.core.Assertion;
import org.opensaml.saml.saml2.core.AuthnStatement;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.saml2.core.Saml2Error;
import org.springframework.security.saml2.core.Saml2ResponseValidatorResult;
import org.springframework.security.saml2.provider.service.authentication.OpenSaml5AuthenticationProvider;
import org.springframework.security.saml2.provider.service.authentication.Saml2AssertionAuthentication;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformation;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformationSAMLExpirationToken;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformationUser;
import org.bravibex.tm.plugin.saml.beans.FeatureAwareSAMLExpirationToken;
import org.bravibex.tm.plugin.saml.properties.SessionProperties;

/**
 * Wraps the stock OpenSAML 5 provider: the delegate does signature and assertion checks, then the
 * matching Squash user is loaded and its authorities and username go into the returned token.
 */
public class SquashSamlAuthenticationProvider implements AuthenticationProvider {
    private static final Logger LOGGER = LoggerFactory.getLogger(SquashSamlAuthenticationProvider.class);

    private final OpenSaml5AuthenticationProvider delegate;
    private final SquashSAMLUserDetailsService samlUserDetailsService;
    private final SAMLProviderFeatures features;
    private final SessionProperties sessionProperties;

    /**
     * Create the Squash SAML authentication provider
     *
     * @param delegate default SAML 2.0 provider
     * @param samlUserDetailsService userdetails service to search for Squash users matching SAML profile
     * @param features features supported by the provider
     * @param sessionProperties time related properties for the SAML session
     */
    public SquashSamlAuthenticationProvider(OpenSaml5AuthenticationProvider delegate,
                                            SquashSAMLUserDetailsService samlUserDetailsService,
                                            SAMLProviderFeatures features,
                                            SessionProperties sessionProperties) {
        this.delegate = delegate;
        this.samlUserDetailsService = samlUserDetailsService;
        this.features = features;
        this.sessionProperties = sessionProperties;

        // we want to customize the assertion validator to support skew and max assertion lifetime
        delegate.setAssertionValidator(token -> this.getSaml2ResponseValidatorResult(token));
    }

    /**
     * Default behavior can be customized by wrapping the provider, that's what we do here.
     *
     * @param assertionToken the token that needs to be validated
     *
     * @return the result of the default validation, combined with the authentication statements check
     */
    private Saml2ResponseValidatorResult getSaml2ResponseValidatorResult(OpenSaml5AuthenticationProvider.AssertionToken assertionToken) {
        // Validation runs inside the delegate's authenticate call, so an error result here makes
        // that call throw before any Squash user lookup happens.
        OpenSaml5AuthenticationProvider.AssertionToken token = assertionToken;

        // Property values are whole seconds; a clock skew of 60 gives Duration.ofSeconds(60) on
        // each side of the assertion's time bounds.
        Saml2ResponseValidatorResult result = OpenSaml5AuthenticationProvider.AssertionValidator.builder().
                clockSkew(Duration.ofSeconds(sessionProperties.getClockSkew())).
                // we add the max assertion time property
                validationContextParameters(params -> params.put("saml2.Lifetime", Duration.ofSeconds(sessionProperties.getMaxAssertionTime()))).
                build().
                convert(token);


        // A null result is treated as a failure rather than passed on to concat.
        if (result == null) {
            throw new IllegalArgumentException("Assertion validation failed");
        }

        // first, retrieve the default behavior. We leave if it has failed
        if (result.hasErrors()) {
            return result;
        }

        // here we add our max session time check, it gains a separate validator
        Saml2ResponseValidatorResult customResult = this.validateAuthnStatements(token);

        // Only reached when the default checks passed, so the combined result carries at most the
        // authn statement error.
        return result.concat(customResult);
    }

    @Override
    public Authentication authenticate(@NonNull Authentication authentication) throws AuthenticationException {
        // this performs SAML assertions non-functional checks
        // exception is thrown as need be during the validation process
        Authentication samlAuthentication = delegate.authenticate(authentication);
        // The delegate returns a Saml2AssertionAuthentication on success; the cast relies on that
        // and the credentials below are the assertion data used for the user lookup.
        Saml2AssertionAuthentication samlAuth = (Saml2AssertionAuthentication) samlAuthentication;

        // retrieve user information from Squash, based on SAML assertions
        UserDetails userDetails = samlUserDetailsService.loadUserBySAML(samlAuth.getCredentials());

        // The returned token carries the Squash authorities and username instead of the ones
        // derived from the assertion.
        return authenticate(samlAuth, userDetails);
    }

    private FeatureAwareSAMLExpirationToken authenticate(Saml2AssertionAuthentication authentication,
                                      UserDetails user) throws AuthenticationException {
        String resolvedUsername = user.getUsername();
        FeatureAwareSAMLExpirationToken augmentedAuth;
        // Users exposing ExtraAccountInformationUser get a token that also publishes email and
        // names; others get the plain feature-aware token.
        if (containsExtraInfo(user)) {
            ExtraAccountInformation extraInformation = retrieveExtraInformation(user);

            augmentedAuth = new ExtraAccountInformationSAMLExpirationToken(authentication, features,
                    user.getAuthorities(), extraInformation, resolvedUsername);
        } else {
            augmentedAuth = new FeatureAwareSAMLExpirationToken(authentication, features,
                    user.getAuthorities(), resolvedUsername);
        }
        return augmentedAuth;
    }

    private boolean containsExtraInfo(UserDetails user) {
        return ExtraAccountInformationUser.class.isAssignableFrom(user.getClass());
    }

    private ExtraAccountInformation retrieveExtraInformation(UserDetails user) {
        return ((ExtraAccountInformationUser) user).getExtraInformation();
    }


    /**
     * Checks every authn statement against the configured max time since authentication; the first
     * invalid one fails the whole assertion.
     */
    Saml2ResponseValidatorResult validateAuthnStatements(OpenSaml5AuthenticationProvider.AssertionToken assertionToken) {

        Saml2ResponseValidatorResult successResult = Saml2ResponseValidatorResult.success();
        Saml2ResponseValidatorResult failureResult;

        Assertion assertion = assertionToken.getAssertion();

        List<AuthnStatement> authnStatements = assertion.getAuthnStatements();
        // No statements means nothing to age-check, so the max auth time is not enforced for such
        // assertions.
        if (authnStatements.isEmpty()) {
            // an assertion without any authn statement is considered valid
            return successResult;
        }

        AuthnStatementValidator authnStatementValidator = new AuthnStatementValidator();


        // Max auth time and skew are in seconds; with 3600 and 60, an AuthnInstant older than
        // about 61 minutes is rejected.
        ValidationContext context = new ValidationContext(Map.of(
                "saml2.Statement.Authn.MaxTimeSinceAuthn", Duration.ofSeconds(sessionProperties.getMaxAuthTime()),
                "saml2.ClockSkew", Duration.ofSeconds(sessionProperties.getClockSkew()),
                // the subject locality address is not checked
                "saml2.Statement.Authn.SubjectLocality.CheckAddress", Boolean.FALSE
        ));

        for(AuthnStatement authnStatement : authnStatements) {

            try {
                ValidationResult validationResult = authnStatementValidator.validate(authnStatement, assertion, context);
                // Any non-VALID outcome, including INDETERMINATE, is reported as "too old",
                // whatever the real cause.
                if (ValidationResult.VALID != validationResult) {
                    String message = "Invalid assertion for SAML response: Authentication statement is too old";
                    // The message must keep its "Invalid assertion" prefix: the failure controller
                    // uses it to classify the error.
                    failureResult = Saml2ResponseValidatorResult.failure(new Saml2Error("invalid_assertion", message));
                    return failureResult;
                }
            } catch (Exception e) {
                LOGGER.error("Error validating SAML AuthnStatement", e);

                String message = "Invalid assertion for SAML response: %s".formatted(e.getMessage());
                failureResult = Saml2ResponseValidatorResult.failure(new Saml2Error("invalid_assertion", message));
                return failureResult;
            }
        }

        return successResult;
    }

    @Override
    public boolean supports(@NonNull Class<?> authentication) {
        return delegate.supports(authentication);
    }
}
