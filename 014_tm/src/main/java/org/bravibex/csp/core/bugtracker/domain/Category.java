package org.bravibex.csp.core.bugtracker.domain;

/**
 * A category of the issues of a bug tracker project, in the interface of the simple connectors.
 */
public class Category {
}
