package org.bravibex.tm.service.internal.batchimport.instruction.targets;

import java.util.Arrays;
import java.util.List;

/**
 * A requirement by its path: /project name/folder names/requirement name, a '/' within a name written "\/". It may
 * carry the key of the remote item that it is synchronised from.
 */
public class RequirementTarget {

	private final String path;

	private String remoteKey;

	/**
	 * Null until set. The setter takes a long, so once set it cannot go back to null.
	 */
	private Long remoteSynchronisationId;

	public RequirementTarget(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public String getRemoteKey() {
		return remoteKey;
	}

	public void setRemoteKey(String remoteKey) {
		this.remoteKey = remoteKey;
	}

	public Long getRemoteSynchronisationId() {
		return remoteSynchronisationId;
	}

	/**
	 * Names the synchronisation that the requirement is synchronised by, whose remote key finds it whatever its path.
	 */
	public void setRemoteSynchronisationId(long remoteSynchronisationId) {
		this.remoteSynchronisationId = remoteSynchronisationId;
	}

	/**
	 * @return the names of the folders and of the requirement, below the project
	 */
	public List<String> getNames() {
		// Splits only on a '/' that has no backslash before it. Example: "/p/f\/g/r" gives [p,
		// f\/g, r]. Dropping the project and unescaping gives [f/g, r]. A path with no leading '/'
		// gives the same result.
		String[] segments = path.replaceFirst("^/", "").split("(?<!\\\\)/");
		return Arrays.stream(segments).skip(1).map(segment -> segment.replace("\\/", "/")).toList();
	}
}
