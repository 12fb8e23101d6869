package org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill;

/** One child value, tagged with its owner entity and, for step-level rows, its step (else null). */
public record SpillRow<T>(Long ownerId, Long stepId, T value) {
}
