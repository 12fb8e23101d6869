package org.bravibex.tm.service.testautomation.cleanup;

/** A project whose cleanup failed. */
public record ProjectCleanupFailure(long projectId, String projectName) {
}
