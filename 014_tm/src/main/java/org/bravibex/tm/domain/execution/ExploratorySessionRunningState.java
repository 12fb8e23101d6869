/*
 * Enumerates the four running states of an exploratory session, including never started.
 */
package org.bravibex.tm.domain.execution;

public enum ExploratorySessionRunningState {
    NEVER_STARTED, RUNNING, PAUSED, STOPPED
}
