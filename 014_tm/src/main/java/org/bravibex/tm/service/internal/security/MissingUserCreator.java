package org.bravibex.tm.service.internal.security;

import org.springframework.context.ApplicationListener;
import org.springframework.security.authentication.event.AuthenticationSuccessEvent;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.security.authentication.ExtraAccountInformationAuthentication;
import org.bravibex.tm.api.security.authentication.FeaturesAwareAuthentication;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * Creates the account of a user who has just authenticated with a provider whose features ask for missing users to
 * be created (single sign-on), and who has none: with the names and e-mail of the authentication, when it tells them.
 */
@Component
public class MissingUserCreator implements ApplicationListener<AuthenticationSuccessEvent> {

	private final UserManagerService userManagerService;

	public MissingUserCreator(UserManagerService userManagerService) {
		this.userManagerService = userManagerService;
	}

	@Override
	public void onApplicationEvent(AuthenticationSuccessEvent event) {
		Authentication authentication = event.getAuthentication();
		// Acts only when the provider asks for it and findCaseAwareLogin finds no account, so a
		// user it already finds gets no second one.
		if (authentication instanceof FeaturesAwareAuthentication aware && aware.getFeatures().shouldCreateMissingUser()
			&& userManagerService.findCaseAwareLogin(authentication.getName()) == null) {
			if (authentication instanceof ExtraAccountInformationAuthentication extra) {
				userManagerService.createUserFromAuthentication(authentication.getName(), extra.getFirstName(),
					extra.getLastName(), extra.getEmail());
			} else {
				// With no extra information, createUserFromAuthentication sets the first name and
				// e-mail to "" and the last name to the login.
				userManagerService.createUserFromAuthentication(authentication.getName(), null, null, null);
			}
		}
	}
}
