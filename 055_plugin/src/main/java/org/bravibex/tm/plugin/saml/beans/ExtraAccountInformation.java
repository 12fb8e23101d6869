package org.bravibex.tm.plugin.saml.beans;

import java.io.Serializable;

/**
 * The first name, last name and e-mail of an account, read from the attributes of a SAML assertion (see
 * user-mapping settings); unmapped ones are empty, mapped ones missing from the assertion are null.
 */
public class ExtraAccountInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String firstName;

	private final String lastName;

	private final String email;

	/**
	 * The three values are stored as given, with no check: any may be null or empty, as the class
	 * comment explains.
	 */
	public ExtraAccountInformation(String firstName, String lastName, String email) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}
}
