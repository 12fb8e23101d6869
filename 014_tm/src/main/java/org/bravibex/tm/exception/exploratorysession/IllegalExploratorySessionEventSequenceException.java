package org.bravibex.tm.exception.exploratorysession;

import org.bravibex.tm.exception.DomainException;

/**
 * This exception is raised when a sequence of exploratory session event types is inconsistent.
 *
 * @see org.bravibex.tm.domain.execution.ExploratorySessionEvent
 */
public class IllegalExploratorySessionEventSequenceException extends DomainException {
    /**
     * The message and the "eventType" name are fixed; nothing about the offending sequence is
     * carried.
     */
    public IllegalExploratorySessionEventSequenceException() {
        super("The event type sequence is inconsistent.", "eventType");
    }
}
