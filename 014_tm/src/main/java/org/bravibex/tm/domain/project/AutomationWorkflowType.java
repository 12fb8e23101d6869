package org.bravibex.tm.domain.project;

public enum AutomationWorkflowType {
    /**
     * Stored by name. Only NONE leaves allowAutomationWorkflow false.
     */
    NONE, REMOTE_WORKFLOW, NATIVE
}
