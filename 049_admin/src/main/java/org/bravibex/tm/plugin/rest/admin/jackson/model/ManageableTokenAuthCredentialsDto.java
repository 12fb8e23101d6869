package org.bravibex.tm.plugin.rest.admin.jackson.model;

import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.servers.ManageableCredentials;

public class ManageableTokenAuthCredentialsDto extends ManageableCredentialsDto {

	private String token;

	@Override
	public ManageableCredentials convertDto() {
		return new TokenAuthCredentials(token);
	}

	@Override
	public void accept(ManageableCredentialsDtoVisitor visitor) {
		visitor.visit(this);
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
