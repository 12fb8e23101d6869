package org.bravibex.tm.service.user;

import java.util.List;

import org.bravibex.tm.domain.users.User;

/**
 * The program's user accounts, as the login providers and the licence validators use them.
 */
public interface UserManagerService {

	/**
	 * @return the login of the user whose login matches the given one: ignoring case when the feature
	 * CASE_INSENSITIVE_LOGIN is on, exactly otherwise; null when no user matches
	 */
	String findCaseAwareLogin(String login);

	/**
	 * Creates the account of a user who authenticated with a provider that manages the password (LDAP, Active
	 * Directory): no password of the program, member of the group of the test-management users.
	 */
	void createUserFromLogin(String login);

	/**
	 * Creates the account of a user who authenticated with a single sign-on provider (SAML): as createUserFromLogin,
	 * with the names and e-mail that the provider tells (the login stands for a missing last name), and a login
	 * account with no password, whose state tells the provider whether the user is active.
	 */
	void createUserFromAuthentication(String login, String firstName, String lastName, String email);

	/**
	 * Active users assigned to no project are left out of this count; countAllActiveUsers takes
	 * them in.
	 */
	int countAllActiveUsersAssignedToAtLeastOneProject();

	/**
	 * Counts every active user, whether assigned to a project or not.
	 */
	int countAllActiveUsers();

	/**
	 * @return the user with exactly this login, with his group; null when there is none
	 */
	User findByLogin(String login);

	/**
	 * Takes the user out of the given teams.
	 */
	void deassociateTeams(long userId, List<Long> teamIds);
}
