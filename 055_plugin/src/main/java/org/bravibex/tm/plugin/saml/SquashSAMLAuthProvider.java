/*
 * Turns a completed Saml2Authentication and the matching local user into a
 * FeatureAwareSAMLExpirationToken that carries the user's authorities and the SAML provider
 * features. When the user object is an ExtraAccountInformationUser, it builds an
 * ExtraAccountInformationSAMLExpirationToken instead, which also holds the user's extra account
 * information. That token is assignable to the declared return type.
 */
package org.bravibex.tm.plugin.saml;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.saml2.provider.service.authentication.Saml2Authentication;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformation;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformationSAMLExpirationToken;
import org.bravibex.tm.plugin.saml.beans.ExtraAccountInformationUser;
import org.bravibex.tm.plugin.saml.beans.FeatureAwareSAMLExpirationToken;

public class SquashSAMLAuthProvider {

	private final SAMLProviderFeatures features;

	public SquashSAMLAuthProvider(SAMLProviderFeatures features) {
		this.features = features;
	}

	public FeatureAwareSAMLExpirationToken authenticate(Saml2Authentication authentication, UserDetails user)
		throws AuthenticationException {

		final FeatureAwareSAMLExpirationToken augmentedAuth;
		if (containsExtraInfo(user)) {
			ExtraAccountInformation extraInformation = retrieveExtraInformation(user);
			augmentedAuth = new ExtraAccountInformationSAMLExpirationToken(authentication, features, user.getAuthorities(),
				extraInformation);
		} else {
			augmentedAuth = new FeatureAwareSAMLExpirationToken(authentication, features, user.getAuthorities());
		}
		return augmentedAuth;
	}

	private boolean containsExtraInfo(UserDetails user) {
		// Checking the runtime class gives the same result as instanceof for any non-null user. A
		// null user throws NullPointerException here.
		return ExtraAccountInformationUser.class.isAssignableFrom(user.getClass());
	}

	private ExtraAccountInformation retrieveExtraInformation(UserDetails user) {
		return ((ExtraAccountInformationUser) user).getExtraInformation();
	}
}
