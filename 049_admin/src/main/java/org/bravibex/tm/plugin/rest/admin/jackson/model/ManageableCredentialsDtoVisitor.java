/*
 * Double-dispatch target with one visit overload per credentials DTO subtype, called from
 * ManageableCredentialsDto.accept.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

public interface ManageableCredentialsDtoVisitor {
	void visit(ManageableBasicAuthCredentialsDto basicAuthCredentialsDto);

	void visit(ManageableTokenAuthCredentialsDto tokenAuthCredentialsDto);
}
