package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.Date;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneStateEnum;

/**
 * The milestone of a GitLab issue.
 */
public class GitLabMilestone {

	private final String id;

	private final String title;

	private final Date dueDate;

	/**
	 * Kept as given, not worked out from the due date.
	 */
	private final boolean expired;

	private final MilestoneStateEnum state;

	public GitLabMilestone(String id, String title, Date dueDate, boolean expired, MilestoneStateEnum state) {
		this.id = id;
		this.title = title;
		this.dueDate = dueDate;
		this.expired = expired;
		this.state = state;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public boolean isExpired() {
		return expired;
	}

	public MilestoneStateEnum getState() {
		return state;
	}

	/** The title as one folder name: a slash in it would open a sub-folder, so it is escaped. */
	public String getTitleForPath() {
		// The title a/b becomes a\/b, one folder rather than folder a holding b; null stays null.
		return title == null ? null : title.replace("/", "\\/");
	}
}
