package org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan;

/**
 * A synchronised requirement version that a test case of the execution plan covers: its id, reference and the GitLab
 * issue it stands for.
 */
public class ExecplanRequirement {

	/**
	 * Database id of the requirement version. It may be null, since nothing here checks it.
	 */
	private final Long id;

	private final String reference;

	/**
	 * Key of the GitLab issue. fetchGitLabIssue in GitLabClient appends such a key to the issue
	 * global id prefix.
	 */
	private final String remoteKey;

	public ExecplanRequirement(Long id, String reference, String remoteKey) {
		this.id = id;
		this.reference = reference;
		this.remoteKey = remoteKey;
	}

	public Long getId() {
		return id;
	}

	public String getReference() {
		return reference;
	}

	public String getRemoteKey() {
		return remoteKey;
	}
}
