/*
 * Base of the credentials DTOs, read polymorphically: Jackson reads the "_type" property and
 * builds ManageableBasicAuthCredentialsDto for "basic-auth-credentials" or
 * ManageableTokenAuthCredentialsDto for "token-auth-credentials". Each subclass converts itself to
 * a ManageableCredentials domain object and routes to the matching visit overload through accept.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import org.bravibex.tm.service.servers.ManageableCredentials;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "_type")
@JsonTypeName("credentials")
@JsonSubTypes({
	@JsonSubTypes.Type(value = ManageableBasicAuthCredentialsDto.class, name = "basic-auth-credentials"),
	@JsonSubTypes.Type(value = ManageableTokenAuthCredentialsDto.class, name = "token-auth-credentials")})
public abstract class ManageableCredentialsDto {

	private String _type;
	private Long id;

	public abstract ManageableCredentials convertDto();

	public abstract void accept(ManageableCredentialsDtoVisitor manageableCredentialsVisitor);

	public String get_type() {
		return _type;
	}

	public Long getId() {
		return id;
	}

}
