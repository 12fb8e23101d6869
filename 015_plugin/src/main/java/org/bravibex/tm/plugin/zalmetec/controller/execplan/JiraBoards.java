/*
 * Returns, for one project id, two lists of board strings, as built by the controller's board
 * endpoint: one looked up for that project and one across all projects. There is only the
 * three-argument constructor, so unlike JiraProjects it cannot be created without arguments. The
 * lists are stored as given, with no copy and no null check.
 */
package org.bravibex.tm.plugin.zalmetec.controller.execplan;

import java.util.List;

public class JiraBoards {

	private long squashProjectId;
	private List<String> forSelectedProject;
	private List<String> forAllProjects;
	
	public JiraBoards(long squashProjectId, List<String> forSelectedProject, List<String> forAllProjects) {
		this.squashProjectId = squashProjectId;
		this.forSelectedProject = forSelectedProject;
		this.forAllProjects = forAllProjects;
	}

	public long getSquashProjectId() {
		return squashProjectId;
	}

	public void setSquashProjectId(long squashProjectId) {
		this.squashProjectId = squashProjectId;
	}

	public List<String> getForSelectedProject() {
		return forSelectedProject;
	}

	public void setForSelectedProject(List<String> forSelectedProject) {
		this.forSelectedProject = forSelectedProject;
	}

	public List<String> getForAllProjects() {
		return forAllProjects;
	}

	public void setForAllProjects(List<String> forAllProjects) {
		this.forAllProjects = forAllProjects;
	}
}
