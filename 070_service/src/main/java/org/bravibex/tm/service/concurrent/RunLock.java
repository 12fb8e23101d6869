package org.bravibex.tm.service.concurrent;

/** The jobs that {@link ExclusiveRunLock} lets run one at a time. */
public enum RunLock {
	/**
	 * Each constant is one lock, and two jobs that share a constant exclude each other.
	 */
	AUTOMATED_SUITE_CLEANUP
}
