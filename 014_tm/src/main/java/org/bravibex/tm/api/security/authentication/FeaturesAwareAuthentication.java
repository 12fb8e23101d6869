package org.bravibex.tm.api.security.authentication;

/**
 * An authentication that tells the features of the provider that made it.
 */
public interface FeaturesAwareAuthentication {

	AuthenticationProviderFeatures getFeatures();
}
