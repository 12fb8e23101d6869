package org.bravibex.tm.service.user;

import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.user.LoginAlreadyExistsException;

/**
 * The administration of the program's user accounts, as the login plug-ins use it.
 */
public interface UserAdministrationService {

	/**
	 * @throws LoginAlreadyExistsException when a user holds the login (ignoring case when the feature
	 * CASE_INSENSITIVE_LOGIN is on)
	 */
	void checkLoginAvailability(String login);

	/**
	 * Creates the account of the user, with no password of the program, member of the group of that qualified name.
	 */
	void createUserWithoutCredentials(User user, String usersGroupQualifiedName);
}
