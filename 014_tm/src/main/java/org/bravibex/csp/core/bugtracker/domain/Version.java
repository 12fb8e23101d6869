package org.bravibex.csp.core.bugtracker.domain;

/**
 * A version of a bug tracker project, in the interface of the simple connectors.
 */
public class Version {
}
