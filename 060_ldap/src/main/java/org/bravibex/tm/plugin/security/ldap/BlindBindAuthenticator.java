package org.bravibex.tm.plugin.security.ldap;

import javax.naming.Name;
import javax.naming.directory.DirContext;

import org.springframework.ldap.core.DirContextAdapter;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.ldap.core.support.BaseLdapPathContextSource;
import org.springframework.ldap.core.support.LdapContextSource;
import org.springframework.ldap.support.LdapUtils;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.Authentication;
import org.springframework.security.ldap.authentication.AbstractLdapAuthenticator;
import org.springframework.util.StringUtils;

/**
 * A bind authenticator that reads nothing of the user's entry once bound: for directories where a user may bind but
 * not read its own attributes. The user is found by the DN patterns, then by the user search.
 */
public class BlindBindAuthenticator extends AbstractLdapAuthenticator {

	public BlindBindAuthenticator(LdapContextSource contextSource) {
		super(contextSource);
	}

	@Override
	public DirContextOperations authenticate(Authentication authentication) {
		String username = authentication.getName();
		String password = (String) authentication.getCredentials();
		// Refused before any bind: a directory may take a bind with an empty password as an
		// unauthenticated bind and accept it, which would let anyone in.
		if (!StringUtils.hasLength(password)) {
			throw new BadCredentialsException(messages.getMessage("BindAuthenticator.emptyPassword", "Empty Password"));
		}
		// The DN patterns are tried in their order and the first bind the directory accepts wins;
		// the user search runs only when every pattern was refused.
		for (String dn : getUserDns(username)) {
			DirContextOperations user = bind(LdapUtils.newLdapName(dn), password);
			if (user != null) {
				return user;
			}
		}
		if (getUserSearch() != null) {
			DirContextOperations user = bind(getUserSearch().searchForUser(username).getDn(), password);
			if (user != null) {
				return user;
			}
		}
		throw new BadCredentialsException(messages.getMessage("BindAuthenticator.badCredentials", "Bad credentials"));
	}

	/**
	 * @return the user's entry, without attributes; null when the directory refuses the bind
	 */
	private DirContextOperations bind(Name userDn, String password) {
		BaseLdapPathContextSource contextSource = (BaseLdapPathContextSource) getContextSource();
		DirContext context = null;
		try {
			// The patterns and search results are relative to the base, so the base is added for
			// the bind: uid=jdoe,ou=people with base dc=example,dc=com binds as
			// uid=jdoe,ou=people,dc=example,dc=com.
			context = contextSource.getContext(LdapUtils.prepend(userDn, contextSource.getBaseLdapName()).toString(), password);
			// No attribute is read: the entry holds only the DN.
			return new DirContextAdapter(null, userDn, contextSource.getBaseLdapName());
		} catch (org.springframework.ldap.AuthenticationException | org.springframework.ldap.OperationNotSupportedException e) {
			// Only a refused bind or an unsupported operation means "try the next DN"; other
			// directory errors propagate.
			return null;
		} finally {
			// Closed on success too, since nothing is read through the context.
			LdapUtils.closeContext(context);
		}
	}
}
