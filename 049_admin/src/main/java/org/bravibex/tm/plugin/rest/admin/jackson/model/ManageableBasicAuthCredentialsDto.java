package org.bravibex.tm.plugin.rest.admin.jackson.model;

import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.service.servers.ManageableCredentials;

public class ManageableBasicAuthCredentialsDto extends ManageableCredentialsDto {

	private String username;

	private String password;

	@Override
	public ManageableCredentials convertDto() {
		// The password must be set, since toCharArray on null throws. Each call builds new
		// credentials with a new char array.
		return new BasicAuthenticationCredentials(username, password.toCharArray());
	}

	@Override
	public void accept(ManageableCredentialsDtoVisitor visitor) {
		// Passing this typed as the token subclass selects the visitor's overload for token
		// credentials.
		visitor.visit(this);
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
