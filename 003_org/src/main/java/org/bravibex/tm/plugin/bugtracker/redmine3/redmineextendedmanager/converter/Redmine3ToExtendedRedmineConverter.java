package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.converter;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.IssuePriority;
import com.taskadapter.redmineapi.bean.Membership;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedProject;

/**
 * Builds the {@link ExtendedProject} of a project, with what its report form offers: its trackers with their fields,
 * the priorities, its versions, categories and members.
 */
public class Redmine3ToExtendedRedmineConverter {

	public ExtendedProject convertToExtendedProject(Project project, Redmine3Client client) throws RedmineException {
		return convertToExtendedProject(project, client, true);
	}

	/**
	 * @param withTrackers whether to read the project's trackers with their fields too
	 */
	public ExtendedProject convertToExtendedProject(Project project, Redmine3Client client, boolean withTrackers) throws RedmineException {
		ExtendedProject extendedProject = new ExtendedProject(project);
		// Without trackers the list is empty, not null.
		extendedProject.setExtendedTrackers(withTrackers ? client.getExtendedTrackersForProject(project) : List.of());
		List<IssuePriority> priorities = new ArrayList<>();
		// Priorities are not per project: every project gets the same full list.
		client.getAllPriorities().forEach(priorities::add);
		extendedProject.setPriority(priorities);
		extendedProject.setVersions(client.getVersionForProject(project));
		extendedProject.setCategory(client.getCategoryForProject(project));
		// Memberships are asked for by the project's numeric id, as text.
		List<Membership> members = client.getMembersForProject(String.valueOf(project.getId()));
		extendedProject.setMembers(members);
		// A membership with no user is left out of users but stays in members.
		List<User> users = members.stream().map(Membership::getUser).filter(Objects::nonNull).toList();
		extendedProject.setUsers(users);
		return extendedProject;
	}
}
