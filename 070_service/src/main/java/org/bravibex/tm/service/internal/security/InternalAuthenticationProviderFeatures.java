/*
 * A shared, stateless feature set for the "internal" authentication provider: it reports no
 * managed password and no creation of missing users, and it is also registered as a Spring
 * component.
 */
package org.bravibex.tm.service.internal.security;

import org.springframework.stereotype.Component;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;

@Component
public final class InternalAuthenticationProviderFeatures implements AuthenticationProviderFeatures {

	/**
	 * Holds the same value that getProviderName returns.
	 */
	public static final String NAME = "internal";

	public static final InternalAuthenticationProviderFeatures INSTANCE = new InternalAuthenticationProviderFeatures();

	private InternalAuthenticationProviderFeatures() {}

	public boolean isManagedPassword() {
		return false;
	}

	@Override
	public String getProviderName() {
		return "internal";
	}

	public boolean shouldCreateMissingUser() {
		return false;
	}
}
