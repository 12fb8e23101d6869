package org.bravibex.tm.plugin.xsquash4gitlab.domain;

/**
 * A comment of a GitLab issue: its global id, its body, whether the reader may change it, and the discussion it
 * belongs to (both null when the query that read it did not ask).
 */
public record GitLabNote(String globalId, String body, UserPermissions userPermissions, String discussionId) {

	/**
	 * For a query that reads only id and body; permissions and discussion stay null.
	 */
	public GitLabNote(String globalId, String body) {
		this(globalId, body, null, null);
	}

	/**
	 * adminNote tells whether the reader may change the note.
	 */
	public record UserPermissions(boolean adminNote) {
	}
}
