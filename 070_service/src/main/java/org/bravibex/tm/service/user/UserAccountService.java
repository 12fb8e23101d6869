package org.bravibex.tm.service.user;

import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.service.internal.dto.UserDto;

/**
 * The account of the user who is logged in.
 */
public interface UserAccountService {

	/**
	 * The user who is logged in.
	 */
	User findCurrentUser();

	/**
	 * The user who is logged in, with whether they are an administrator.
	 */
	UserDto findCurrentUserDto();
}
