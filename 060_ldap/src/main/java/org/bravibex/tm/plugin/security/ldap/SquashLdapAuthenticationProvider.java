package org.bravibex.tm.plugin.security.ldap;

import java.util.Collection;

import org.springframework.ldap.core.DirContextOperations;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.ldap.authentication.LdapAuthenticationProvider;
import org.springframework.security.ldap.authentication.LdapAuthenticator;
import org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * The LDAP provider of the program: once the directory has accepted the user, the user's account in the program is
 * found (ignoring case when case-insensitive login is on), or created when the features say that a missing user is
 * created; the authorities are those of that account.
 */
public class SquashLdapAuthenticationProvider extends LdapAuthenticationProvider {

	private AuthenticationProviderFeatures features;

	private UserManagerService userFinder;

	public SquashLdapAuthenticationProvider(LdapAuthenticator authenticator) {
		super(authenticator);
	}

	public SquashLdapAuthenticationProvider(LdapAuthenticator authenticator, LdapAuthoritiesPopulator authoritiesPopulator) {
		super(authenticator, authoritiesPopulator);
	}

	@Override
	protected Collection<? extends GrantedAuthority> loadUserAuthorities(DirContextOperations userData, String username, String password) {
		// A null login means the program has no account for that user. Otherwise it is the stored
		// login, e.g. "jdoe" for "JDoe" when case-insensitive login is on. Both setters must have
		// been called before the first login.
		String login = userFinder.findCaseAwareLogin(username);
		if (login == null && features.shouldCreateMissingUser()) {
			// The account is created under the name typed, which is then used for the authorities.
			userFinder.createUserFromLogin(username);
		}
		// The stored login, when found, is what the authorities are loaded for.
		return super.loadUserAuthorities(userData, login == null ? username : login, password);
	}

	public void setFeatures(AuthenticationProviderFeatures features) {
		this.features = features;
	}

	public void setUserFinder(UserManagerService userFinder) {
		this.userFinder = userFinder;
	}
}
