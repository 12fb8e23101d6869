package org.bravibex.tm.service.spi;

/**
 * A connector to a bug tracker: the name under which connectors log.
 */
public interface BugTrackerConnector {
}
