package org.bravibex.tm.api.automation.workflow;

import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.wizard.SynchronisationPlugin;

/**
 * A remote automation workflow: the automation requests of a project's test cases are handled on a remote server,
 * as issues there, which the plug-in keeps in sync with the requests.
 */
public interface AutomationWorkflow extends ConfigurablePlugin, SynchronisationPlugin {

	/**
	 * A workflow also has the id and configuring workspace of ConfigurablePlugin and takes part in
	 * synchronisation.
	 */
	String getWorkflowName();

	/**
	 * AUTOMATION is the only PluginType there is.
	 */
	PluginType getPluginType();

	/**
	 * @return the page where a project configures the workflow
	 */
	String getConfigurationPath(EntityReference context);

	/**
	 * @throws PluginValidationException when the project has not configured the workflow
	 */
	void validate(EntityReference reference) throws PluginValidationException;

	/**
	 * Creates the remote issue of the automation request of a test case.
	 *
	 * @return the key of the issue, null when none was made
	 */
	String createNewTicketRemoteServer(Long testCaseId);

	/**
	 * Links the automation request of a test case to its remote issue, unless it is linked already.
	 */
	void createRemoteAutomationRequestExtenderForTestCaseIfNotExist(String remoteIssueKey, Long testCaseId);
}
