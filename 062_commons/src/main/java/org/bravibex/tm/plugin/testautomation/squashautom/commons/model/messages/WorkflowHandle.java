/*
 * Status message whose string details map can carry the identifier of a workflow.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import org.opentestfactory.messages.Status;

public class WorkflowHandle extends Status<String> {

    private static final String WORKFLOW_ID_KEY = "workflow_id";

    public WorkflowHandle(String apiVersion) {
        super(apiVersion);
    }

    /**
     * Returns the workflow_id detail, or null when the details are null or the key is absent.
     */
    public String getWorkflowId(){
        if(this.getDetails() == null){return null;}
        return this.getDetails().get(WORKFLOW_ID_KEY);
    }

}
