package org.bravibex.csp.core.bugtracker.domain;

/**
 * An issue of a bug tracker, in the interface of the simple connectors.
 */
public class BTIssue {
}
