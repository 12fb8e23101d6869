/*
 * Builds a new SquashAutomWorkflowClientImpl on each call, so callers only see the interface.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

public class WorkflowClientFactory {
    public SquashAutomWorkflowClient getClient(String receptionEndpoint, String observerEndPoint, String authToken, int timeoutSeconds) {
        return new SquashAutomWorkflowClientImpl(receptionEndpoint, observerEndPoint, authToken, timeoutSeconds);
    }
}
