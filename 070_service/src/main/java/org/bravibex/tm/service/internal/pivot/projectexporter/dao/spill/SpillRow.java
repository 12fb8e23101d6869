package org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill;

/** One child value, tagged with its owner entity and, for step-level rows, its step (else null). */
public record SpillRow<T>(Long ownerId, Long stepId, T value) {

	/**
	 * Same as value().
	 */
	public T payload() {
		return value;
	}

	/** The step id, or for the rows of a session note stream, the note id. */
	public Long key2() {
		// Same as stepId().
		return stepId;
	}
}
