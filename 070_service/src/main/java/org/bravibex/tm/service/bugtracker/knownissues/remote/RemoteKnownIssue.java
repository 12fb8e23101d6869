package org.bravibex.tm.service.bugtracker.knownissues.remote;

import org.bravibex.tm.bugtracker.definition.RemoteIssue;

/**
 * An issue that the program records on one of its entities (an execution, a step…): the issue of the bug tracker,
 * known here by the id that the bug tracker gave it, and its bug tracker.
 */
public class RemoteKnownIssue {

	/**
	 * Final and public: the pair is set once, in the constructor, and read directly.
	 */
	public final RemoteIssue remoteIssue;

	/**
	 * The bug tracker that gave the issue its id.
	 */
	public final long bugTrackerId;

	public RemoteKnownIssue(RemoteIssue remoteIssue, long bugTrackerId) {
		this.remoteIssue = remoteIssue;
		this.bugTrackerId = bugTrackerId;
	}
}
