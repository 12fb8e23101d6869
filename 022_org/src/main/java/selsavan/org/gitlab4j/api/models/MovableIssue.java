package selsavan.org.gitlab4j.api.models;

/**
 * An issue with the id of the issue it was moved to ({@code moved_to_id}), null while it has not moved.
 */
public class MovableIssue extends Issue {

	/**
	 * A Long rather than a long, so that null marks an issue that has not moved.
	 */
	private Long movedToId;

	public Long getMovedToId() {
		return movedToId;
	}

	public void setMovedToId(Long movedToId) {
		this.movedToId = movedToId;
	}
}
