package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

/**
 * encapsulates a rest operation 
 * 
 * @param <RESULT> the expected Jira result
 */
public abstract class JiraRestClientOperation<RESULT> {

	/**
	 * Shared by all subclasses; each operation runs its calls through this client.
	 */
	protected ExtendedJiraRestClient client;

	public JiraRestClientOperation(ExtendedJiraRestClient client){
	    this.client=client;
	}
	
	/**
	 * performs the actual work
	 */
	public abstract RESULT doIt(); 
	
	/**
	 * The simple class name identifies the operation, for example "GetIssue".
	 */
	public String getName(){
	    return this.getClass().getSimpleName();
	}
	
}
