package org.bravibex.tm.service.internal.dto.projectimporter;

/** A line of an import's error or warning log: the archive file it concerns and what was found. */
public record ImportWarningEntry(String fileName, String message) {
}
