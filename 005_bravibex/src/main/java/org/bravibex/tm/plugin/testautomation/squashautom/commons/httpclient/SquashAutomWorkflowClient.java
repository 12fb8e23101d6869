/*
 * Contract for talking to the Orchestrator: posting a workflow to launch it, listing the execution
 * environments reachable for a server, and reading one workflow by its id. Each call declares
 * MessageRefusedException for an error status sent back by the Orchestrator.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import java.util.List;

import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.Workflow;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages.WorkflowHandle;
import org.bravibex.tm.service.internal.dto.WorkflowDto;
import org.bravibex.tm.service.testautomation.model.AutomatedExecutionEnvironment;

public interface SquashAutomWorkflowClient {
	WorkflowHandle launch(Workflow workflow) throws MessageRefusedException;

	List<AutomatedExecutionEnvironment> getAllAccessibleEnvironments(TestAutomationServer server) throws MessageRefusedException;

	WorkflowDto getWorkflow(String workflowId) throws MessageRefusedException;
}
