package org.bravibex.tm.service.internal.security;

import java.util.List;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;
import org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication;

/**
 * Authentication produced by {@link SingleUsePasswordAuthenticationProvider} for a successful authentication with a
 * <i>single-use password</i>. Keeps the id of the used single-use password.
 *
 * <p>It is {@link FeaturesAwareAuthentication}: its features are {@link SingleUsePasswordProviderFeatures}.
 */
public class SingleUsePasswordAuthenticationToken extends UsernamePasswordAuthenticationToken implements FeaturesAwareAuthentication {

	private static final long serialVersionUID = 1L;

	private final long singleUsePasswordId;

	public SingleUsePasswordAuthenticationToken(UserDetails principal, long singleUsePasswordId) {
		// no credential kept after the final authentication; no authority at this stage.
		super(principal, null, List.of());
		// The id lets later steps act on the exact single-use password that was used.
		this.singleUsePasswordId = singleUsePasswordId;
	}

	public long getSingleUsePasswordId() {
		return singleUsePasswordId;
	}

	@Override
	public AuthenticationProviderFeatures getFeatures() {
		// Every token shares the same stateless features object.
		return SingleUsePasswordProviderFeatures.INSTANCE;
	}
}
