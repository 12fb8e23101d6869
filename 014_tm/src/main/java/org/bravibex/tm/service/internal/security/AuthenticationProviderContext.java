package org.bravibex.tm.service.internal.security;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.security.authentication.OnAuthProviderPropertyCondition;

/**
 * Which authentication providers the setting {@code authentication.provider} enables.
 */
@Component
public class AuthenticationProviderContext {

	private final Environment environment;

	public AuthenticationProviderContext(Environment environment) {
		this.environment = environment;
	}

	/**
	 * Reads the setting at each call, with the same property name and default as
	 * OnAuthProviderPropertyCondition.
	 */
	public boolean isInternalProviderEnabled() {
		String providers = environment.getProperty(
			OnAuthProviderPropertyCondition.PROVIDERS_PROPERTY, OnAuthProviderPropertyCondition.DEFAULT_PROVIDERS);
		return OnAuthProviderPropertyCondition.isEnabled(providers, InternalAuthenticationProviderFeatures.NAME);
	}
}
