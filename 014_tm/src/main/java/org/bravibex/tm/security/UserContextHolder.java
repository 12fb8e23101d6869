package org.bravibex.tm.security;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/** The user of the current thread, as Spring Security holds it. */
public final class UserContextHolder {

	private UserContextHolder() {
	}

	/** The current user's login, or null when nobody is authenticated. */
	public static String getUsername() {
		// With Spring Security's default thread-local strategy, work done on another thread sees
		// that thread's context, not the caller's.
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication == null ? null : authentication.getName();
	}
}
