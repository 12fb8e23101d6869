/*
 * Has the same two-list shape as JiraBoards, filled with project strings for the controller's
 * project endpoint. The class and both constructors are package-private, so only code in this
 * package can create one. The no-argument constructor starts both lists empty and the project id
 * at 0, whereas the three-argument one stores whatever lists it is given, null included.
 */
package org.bravibex.tm.plugin.zalmetec.controller.execplan;

import java.util.ArrayList;
import java.util.List;

class JiraProjects {

	private long squashProjectId;
	private List<String> forSelectedProject;
	private List<String> forAllProjects;
	
	JiraProjects(){
		forSelectedProject = new ArrayList<>();
		forAllProjects = new ArrayList<>();
	}
	
	JiraProjects(long squashProjectId, List<String> forSelectedProject, List<String> forAllProjects) {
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
