package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * Where the host reads known issues for: the project of the program.
 */
public class RemoteIssueFindContext {

	private final Long tmProjectId;

	/**
	 * The program's project id, not a remote one. A null id is kept as given.
	 */
	public RemoteIssueFindContext(Long tmProjectId) {
		this.tmProjectId = tmProjectId;
	}

	public Long getTmProjectId() {
		return tmProjectId;
	}
}
