package org.bravibex.tm.plugin.saml.properties;

/**
 * Which attributes of the SAML assertion name the user (settings {@code saml.user-mapping.*}): the login (the
 * NameID when no alternate username attribute is set), and the first name, last name and e-mail given to an account
 * created at first login. A blank setting maps nothing.
 */
public class UserMappingProperties {

	private String alternateUsername;

	private String firstName;

	private String lastName;

	private String email;

	/**
	 * True only for a non-blank setting, since the setter turns blank into null.
	 */
	public boolean isMappedAlternateUsername() {
		return alternateUsername != null;
	}

	/**
	 * False when all three account attributes are unset or blank: then none is read from the
	 * assertion.
	 */
	public boolean requiresExtraAttributes() {
		return firstName != null || lastName != null || email != null;
	}

	public String getAlternateUsername() {
		return alternateUsername;
	}

	public void setAlternateUsername(String alternateUsername) {
		this.alternateUsername = Utils.nullIfBlank(alternateUsername);
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = Utils.nullIfBlank(firstName);
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = Utils.nullIfBlank(lastName);
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = Utils.nullIfBlank(email);
	}
}
