package org.bravibex.csp.core.bugtracker.domain;

/**
 * A user of a bug tracker, in the interface of the simple connectors.
 */
public class User {
}
