package org.bravibex.tm.plugin.security.ad.ldap;

import java.util.Collection;

import org.springframework.ldap.core.DirContextOperations;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator;
import org.bravibex.tm.service.internal.security.SquashUserDetailsManager;

/**
 * The authorities of an Active Directory user are those of its account in the program, not the directory's groups.
 */
public class UserDetailsServiceActiveDirectoryLdapAuthoritiesPopulator implements LdapAuthoritiesPopulator {

	private final SquashUserDetailsManager userDetailsManager;

	public UserDetailsServiceActiveDirectoryLdapAuthoritiesPopulator(SquashUserDetailsManager userDetailsManager) {
		this.userDetailsManager = userDetailsManager;
	}

	@Override
	public Collection<? extends GrantedAuthority> getGrantedAuthorities(DirContextOperations userData, String username) {
		// Authorities come from the program's account under this login; the directory entry adds
		// nothing.
		return userDetailsManager.loadAuthorities(username);
	}
}
