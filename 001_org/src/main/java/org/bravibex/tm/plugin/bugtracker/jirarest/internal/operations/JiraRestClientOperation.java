/*
 * Base of the operations: each subclass keeps its inputs and implements doIt to perform its
 * request through the shared client. getName reports the subclass's simple name, such as
 * CreateIssue.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public abstract class JiraRestClientOperation<RESULT> {

	protected ExtendedJiraRestClient client;


	public JiraRestClientOperation(ExtendedJiraRestClient client) {
		this.client = client;
	}

	public abstract RESULT doIt();

	public String getName() {
		return getClass().getSimpleName();
	}


}
