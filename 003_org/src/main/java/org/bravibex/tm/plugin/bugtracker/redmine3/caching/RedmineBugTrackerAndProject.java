/*
 * Pairs a bug tracker with one of its Redmine projects.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import com.taskadapter.redmineapi.bean.Project;

import org.bravibex.tm.domain.bugtracker.BugTracker;

public record RedmineBugTrackerAndProject(BugTracker bugTracker, Project project) {

}
