package org.bravibex.tm.service.internal.bugtracker;

/**
 * A requirement synchronised from a bug tracker, as the bug tracker knows it: the id of its issue there, and the
 * remote project that holds it.
 */
public record RemoteRequirementAndProjectId(String remoteReqId, String remoteProjectId) {
}
