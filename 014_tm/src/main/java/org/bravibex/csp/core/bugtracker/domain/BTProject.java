package org.bravibex.csp.core.bugtracker.domain;

/**
 * A project of a bug tracker, in the interface of the simple connectors.
 */
public class BTProject {
}
