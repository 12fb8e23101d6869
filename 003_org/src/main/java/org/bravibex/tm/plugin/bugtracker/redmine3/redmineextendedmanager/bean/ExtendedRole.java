package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import com.taskadapter.redmineapi.bean.Role;

/**
 * Adds the assignable flag, which the base role bean does not expose.
 */
public class ExtendedRole extends Role {
	
	private boolean assignable;
	
	public boolean isAssignable() {
		return assignable;
	}
	public void setAssignable(final boolean assignable) {
		this.assignable = assignable;
	}
	@Override
	public String toString() {
		return "ExtendedRole [assignable=" + assignable + ", getId()=" + getId() + ", getName()=" + getName()
				+ ", getPermissions()=" + getPermissions() + "]";
	}
	
	
	
	
}
