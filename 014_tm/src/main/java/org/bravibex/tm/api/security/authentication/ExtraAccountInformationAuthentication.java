package org.bravibex.tm.api.security.authentication;

/**
 * An authentication that tells the names and e-mail of the user, as the provider knows them: they go to the account
 * that the program creates for a user who logs in for the first time.
 */
public interface ExtraAccountInformationAuthentication {

	String getFirstName();

	String getLastName();

	String getEmail();
}
