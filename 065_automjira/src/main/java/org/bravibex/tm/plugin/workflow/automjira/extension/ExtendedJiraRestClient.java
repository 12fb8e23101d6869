/*
 * Declares a Jira REST client that also gives access to an extension client.
 */
package org.bravibex.tm.plugin.workflow.automjira.extension;

import workflowautomjira.com.atlassian.jira.rest.client.api.JiraRestClient;

public interface ExtendedJiraRestClient extends JiraRestClient {
	ExtensionClient getExtensionClient();
}
