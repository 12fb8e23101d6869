package org.bravibex.tm.domain.execution;

/**
 * The kinds of note taken during an exploratory session.
 */
public enum SessionNoteKind {
	/**
	 * The five kinds a session note can be tagged with.
	 */
	COMMENT, SUGGESTION, BUG, QUESTION, POSITIVE
}
