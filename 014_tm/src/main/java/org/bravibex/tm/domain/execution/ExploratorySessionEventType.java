/*
 * Lists the four kinds of event that drive an exploratory session's timing.
 */
package org.bravibex.tm.domain.execution;

public enum ExploratorySessionEventType {
    START, PAUSE, RESUME, STOP
}
