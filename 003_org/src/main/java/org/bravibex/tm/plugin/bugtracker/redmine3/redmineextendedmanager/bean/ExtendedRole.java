/*
 * Role bean with an assignable flag and the ids of the trackers in which the role may add issues,
 * as returned by Redmine3ExtendedManager.getExtendedRole and getExtendedRoles.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import com.taskadapter.redmineapi.bean.Role;

import java.util.List;

public class ExtendedRole extends Role {
	
	private boolean assignable;

	/** the trackers in which the role may add issues; null when it may in all */
	private List<Integer> addIssuesTrackerIds;

	public List<Integer> getAddIssuesTrackerIds() {
		return addIssuesTrackerIds;
	}

	public void setAddIssuesTrackerIds(final List<Integer> addIssuesTrackerIds) {
		this.addIssuesTrackerIds = addIssuesTrackerIds;
	}
	
	public boolean isAssignable() {
		return assignable;
	}
	public void setAssignable(final boolean assignable) {
		this.assignable = assignable;
	}
	@Override
	public String toString() {
		// The tracker id list is left out of this text.
		return "ExtendedRole [assignable=" + assignable + ", getId()=" + getId() + ", getName()=" + getName()
				+ ", getPermissions()=" + getPermissions() + "]";
	}
	
	
	
	
}
