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

	public RequirementTarget(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setRemoteKey(String remoteKey) {
		this.remoteKey = remoteKey;
	}

	/**
	 * @return the names of the folders and of the requirement, below the project
	 */
	public List<String> getNames() {
		String[] segments = path.replaceFirst("^/", "").split("(?<!\\\\)/");
		return Arrays.stream(segments).skip(1).map(segment -> segment.replace("\\/", "/")).toList();
	}

	/** The synchronisation that the remote item comes through. */
	private Long remoteSynchronisationId;

	public void setRemoteSynchronisationId(Long remoteSynchronisationId) {
		this.remoteSynchronisationId = remoteSynchronisationId;
	}
}
