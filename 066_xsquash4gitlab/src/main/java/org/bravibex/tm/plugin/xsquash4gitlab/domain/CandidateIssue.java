package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * An issue that a webhook event names, to be checked against a synchronisation's perimeter: its numeric id and, when
 * the event carried it, its iid (0 when unknown).
 */
public record CandidateIssue(int id, int iid) {

	public String globalId() {
		return GitLabEntityHelper.ISSUE_GID_PREFIX + id;
	}

	/**
	 * Any iid not above 0 counts as unknown, not only 0.
	 */
	public boolean hasKnownIid() {
		return iid > 0;
	}
}
