/*
 * Spring Security User that also holds the ExtraAccountInformation read from a SAML assertion, so
 * a stub account can pass names and email on to whatever builds the authentication token.
 */
package org.bravibex.tm.plugin.saml.beans;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class ExtraAccountInformationUser extends User {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor; holds null if null is passed.
	 */
	private ExtraAccountInformation extraInformation;

	public ExtraAccountInformationUser(
			String username, String password, Collection<? extends GrantedAuthority> authorities,
			ExtraAccountInformation extraInformation) {
		super(username, password, authorities);
		this.extraInformation = extraInformation;
	}

	public ExtraAccountInformation getExtraInformation() {
		return extraInformation;
	}

}
