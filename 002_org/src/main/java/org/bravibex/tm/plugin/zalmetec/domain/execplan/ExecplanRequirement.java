package org.bravibex.tm.plugin.zalmetec.domain.execplan;

/**
 * A synchronised requirement version that a test case verifies: its id, reference, the key of its Jira issue and
 * the status of that issue.
 */
public class ExecplanRequirement {

	private final Long id;

	private final String reference;

	private final String remoteKey;

	/**
	 * This is the only mutable field. The issue status is set after construction and is null until
	 * then.
	 */
	private String status;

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
