package org.bravibex.tm.service.internal.pivot.projectexporter.dao.spill;

/** Names one stream of child rows of an export slice; T is the type of its values. */
public record SpillKey<T>(String name) {
}
