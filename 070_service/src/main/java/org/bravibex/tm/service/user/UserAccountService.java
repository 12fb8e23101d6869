package org.bravibex.tm.service.user;

import org.bravibex.tm.domain.users.User;

public interface UserAccountService {

	/**
	 * The user who is logged in.
	 */
	User findCurrentUser();
}
