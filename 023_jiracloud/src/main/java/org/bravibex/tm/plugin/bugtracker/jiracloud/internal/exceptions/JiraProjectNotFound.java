/*
 * Unchecked exception carrying the identifier of a Jira project that could not be found, which
 * CloudExceptionHandler.projectNotFound puts into its localized message.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions;

public class JiraProjectNotFound extends RuntimeException {

	
	private static final long serialVersionUID = 7232712097061186665L;
	
	private String projectIdentifier;	

	/**
	 * Leaves the identifier null, so the localized message gets null as its argument.
	 */
	public JiraProjectNotFound() {};

	public JiraProjectNotFound(String identifier) {
		super();
		this.projectIdentifier = identifier;
	}
	
	public String getProjectIdentifier() {
		return projectIdentifier;
	}
	
	
}
