/*
 * Mutable holder that pairs a payload of type T with a flag telling whether the called service
 * could be reached.
 */
package org.bravibex.tm.service.orchestrator.model;

public class OrchestratorResponse<T> {
    private T response;
    private boolean reachable;

    public OrchestratorResponse(T response, boolean reachable) {
        this.response = response;
        this.reachable = reachable;
    }

    /**
     * Leaves response null until setResponse is called.
     */
    public OrchestratorResponse(boolean reachable) {
        this.reachable = reachable;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }
}
