package org.bravibex.tm.service.internal.security;

import org.springframework.security.provisioning.UserDetailsManager;

/**
 * The program's store of the accounts that log in, on the user tables.
 */
public interface SquashUserDetailsManager extends UserDetailsManager {
}
