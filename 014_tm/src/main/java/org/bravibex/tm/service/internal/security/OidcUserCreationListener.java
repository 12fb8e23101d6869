package org.bravibex.tm.service.internal.security;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.ApplicationListener;
import org.springframework.security.authentication.event.AuthenticationSuccessEvent;
import org.springframework.security.core.AuthenticatedPrincipal;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication;
import org.bravibex.tm.service.security.OidcUserCreatorService;

/**
 * A user whom an identity provider has just authenticated (the principal is the provider's, not an account of the
 * user tables) is handed to the OpenID Connect login plug-in's user creator, when that plug-in is loaded: on the first
 * login, the user gets an account. Authentications that tell their provider's features are {@link MissingUserCreator}'s.
 */
@Component
public class OidcUserCreationListener implements ApplicationListener<AuthenticationSuccessEvent> {

	private final ObjectProvider<OidcUserCreatorService> userCreator;

	public OidcUserCreationListener(ObjectProvider<OidcUserCreatorService> userCreator) {
		this.userCreator = userCreator;
	}

	@Override
	public void onApplicationEvent(AuthenticationSuccessEvent event) {
		// A FeaturesAwareAuthentication is left to MissingUserCreator, so the two listeners do not
		// both create the same user.
		if (event.getAuthentication().getPrincipal() instanceof AuthenticatedPrincipal
			&& !(event.getAuthentication() instanceof FeaturesAwareAuthentication)) {
			// ifAvailable does nothing when no user creator bean is loaded.
			userCreator.ifAvailable(creator -> creator.createMissingSquashUser(event.getAuthentication()));
		}
	}
}
