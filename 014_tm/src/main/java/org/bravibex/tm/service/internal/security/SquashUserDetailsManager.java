package org.bravibex.tm.service.internal.security;

import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.provisioning.UserDetailsManager;

/**
 * The program's store of the accounts that log in, on the user tables.
 */
public interface SquashUserDetailsManager extends UserDetailsManager {

	/**
	 * The authorities of a user, whether the program holds its password or not (a user of a login plug-in): its own
	 * and those of its group.
	 */
	List<GrantedAuthority> loadAuthorities(String login);
}
