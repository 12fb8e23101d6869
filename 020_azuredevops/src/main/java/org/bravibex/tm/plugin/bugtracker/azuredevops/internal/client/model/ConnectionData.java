package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * What an organization tells of the connection: the user that the token authenticates (none for an anonymous
 * connection) and the kind of deployment (hosted, on premises).
 */
public class ConnectionData {

	/**
	 * Null for an anonymous connection, so check it before reading the user.
	 */
	private User authenticatedUser;

	/**
	 * A String, so any deployment kind the server sends is accepted.
	 */
	private String deploymentType;

	public User getAuthenticatedUser() {
		return authenticatedUser;
	}

	public void setAuthenticatedUser(User authenticatedUser) {
		this.authenticatedUser = authenticatedUser;
	}

	public String getDeploymentType() {
		return deploymentType;
	}

	public void setDeploymentType(String deploymentType) {
		this.deploymentType = deploymentType;
	}
}
