package org.bravibex.tm.domain.library;

/** A node of a project's library (test cases, requirements, campaigns). */
public interface LibraryNode {
}
