package org.bravibex.tm.service.internal.security;

import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;

/**
 * Capabilities of the single-use password provider. Its provider name is {@link #NAME}.
 */
public final class SingleUsePasswordProviderFeatures implements AuthenticationProviderFeatures {

	public static final String NAME = "single-use-password";

	/**
	 * Private constructor plus this field make INSTANCE the only object, so identity comparison is
	 * reliable.
	 */
	public static final SingleUsePasswordProviderFeatures INSTANCE = new SingleUsePasswordProviderFeatures();

	private SingleUsePasswordProviderFeatures() {
		// stateless singleton
	}

	@Override
	public boolean isManagedPassword() {
		// The single-use secret is not the account's managed password.
		return false;
	}

	@Override
	public String getProviderName() {
		return NAME;
	}

	/** No: the account must already exist. */
	@Override
	public boolean shouldCreateMissingUser() {
		return false;
	}
}
