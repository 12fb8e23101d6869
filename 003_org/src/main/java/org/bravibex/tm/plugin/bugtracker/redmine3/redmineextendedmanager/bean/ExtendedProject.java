/*
 * Project bean carrying the per-project data that ExtendedTracker.getFields casts to and reads as
 * possible values: trackers, priorities, categories, versions, users and memberships. Only the
 * extended trackers and the categories are non-transient, so Java serialization keeps those two
 * lists and drops the rest. A plain Project becomes an ExtendedProject through the copy
 * constructor, and withExtendedTrackers derives a variant with a different tracker list.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.IssuePriority;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.utils.CollectionUtils;

public class ExtendedProject extends Project {

	private static final long serialVersionUID = 1L;

	private List<ExtendedTracker> extendedTrackers;

	private transient List<IssuePriority> priority;

	private List<IssueCategory> category;

	private transient List<Version> versions;

	private transient List<User> users;

	private transient List<Membership> members;


	public List<IssuePriority> getPriority() {
		return CollectionUtils.unModifiableList(priority);
	}

	public void setPriority(final List<IssuePriority> priority) {
		this.priority = priority;
	}

	public List<IssueCategory> getCategory() {
		return CollectionUtils.unModifiableList(category);
	}

	public void setCategory(final List<IssueCategory> category) {
		this.category = category;
	}

	public List<ExtendedTracker> getExtendedTrackers() {
		return CollectionUtils.unModifiableList(extendedTrackers);
	}

	public void setExtendedTrackers(final List<ExtendedTracker> trackers) {
		this.extendedTrackers = trackers;
	}

	public ExtendedProject() {
		super();
	}

	/**
	 * Copies only the base Project properties listed below; all extended lists stay null until
	 * they are set.
	 */
	public ExtendedProject(final Project project) {
		super();
		this.setCreatedOn(project.getCreatedOn());
		this.setCustomFields(project.getCustomFields());
		this.setDescription(project.getDescription());
		this.setHomepage(project.getHomepage());
		this.setId(project.getId());
		this.setIdentifier(project.getIdentifier());
		this.setName(project.getName());
		this.setParentId(project.getParentId());
		this.setTrackers(project.getTrackers());
		this.setUpdatedOn(project.getUpdatedOn());
	}

	public List<Version> getVersions() {
		return CollectionUtils.unModifiableList(versions);
	}

	public void setVersions(final List<Version> versions) {
		this.versions = versions;
	}

	public List<User> getUsers() {
		return CollectionUtils.unModifiableList(users);
	}

	public void setUsers(final List<User> users) {
		this.users = users;
	}

	public List<Membership> getMembers() {
		return CollectionUtils.unModifiableList(members);
	}

	public void setMembers(final List<Membership> members) {
		this.members = members;
	}

	/**
	 * @return a copy of this project, with the given trackers
	 */
	public ExtendedProject withExtendedTrackers(final List<ExtendedTracker> trackers) {
		// The copy receives the same list references as this project, so only the tracker list
		// differs between the two.
		ExtendedProject copy = new ExtendedProject(this);
		copy.setPriority(priority);
		copy.setCategory(category);
		copy.setVersions(versions);
		copy.setUsers(users);
		copy.setMembers(members);
		copy.setExtendedTrackers(trackers);
		return copy;
	}
}
