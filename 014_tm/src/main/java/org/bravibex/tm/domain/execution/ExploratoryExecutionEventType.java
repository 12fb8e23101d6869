package org.bravibex.tm.domain.execution;

/**
 * The kinds of event of an exploratory execution.
 */
public enum ExploratoryExecutionEventType {
	/**
	 * The four events an exploratory execution records.
	 */
	START, PAUSE, RESUME, STOP
}
