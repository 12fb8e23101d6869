/*
 * Describes one release search: project keys and optional filters go in, and the matching
 * ProjectReleases are handed in through setResult and read back through getResult, the
 * ExecplanSearchOperation method. setResult sorts the list in place by project key. logParameters
 * renders the filters as a multi-line string.
 */
package org.bravibex.tm.plugin.zalmetec.domain.execplan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import tools.jackson.databind.annotation.JsonDeserialize;

public class ReleasesSearch implements ExecplanSearchOperation<List<ProjectReleases>> {

	/* ************************************* PARAMETERS ********************************** */
	
	private Collection<String> jiraProjects = new ArrayList<>();
	/**
	 * Null means no lower bound on release date, shown as "(no limit)" by logParameters.
	 */
	private Date releasedSince = null;
	private String nameLike = null;
	private Integer mostRecentReleasesLimit = null;

	
	/* ************************************* RESULT ********************************** */
	
	@JsonDeserialize(contentAs = ProjectReleases.class)
	private List<ProjectReleases> releases;
	
	/* ************************************** CODE ************************************************ */
	
	public Date getReleasedSince() {
		return releasedSince;
	}

	public void setReleasedSince(Date releasedSince) {
		this.releasedSince = releasedSince;
	}

	public Collection<String> getJiraProjects() {
		return jiraProjects;
	}

	public void setJiraProjects(Collection<String> jiraProjects) {
		this.jiraProjects = jiraProjects;
	}
	
	public String getNameLike() {
		return nameLike;
	}

	public Integer getMostRecentReleasesLimit() {
		return mostRecentReleasesLimit;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public void setMostRecentReleasesLimit(Integer mostRecentReleasesLimit) {
		this.mostRecentReleasesLimit = mostRecentReleasesLimit;
	}
	
	// sets the output of the search
	
	public void setResult(List<ProjectReleases> result) {
		this.releases = result;
		// Sorts the given list itself, not a copy, using ProjectReleases.compareTo.
		Collections.sort(releases); // will sort by project atm
	}

	@Override
	public List<ProjectReleases> getResult() {
		// Returns null until setResult has been called, because the field has no initial value.
		return releases;
	}

	public String logParameters(){
		String strSince = releasedSince != null ? releasedSince.toString() : "(no limit)";
		
		StringBuilder builder = new StringBuilder("Release Search parameters :");
		builder.append("\n\tprojects : ").append(jiraProjects);
		builder.append("\n\treleased since : ").append(strSince);
		// A null nameLike or limit is appended as the text "null".
		builder.append("\n\tname like : ").append(nameLike);
		builder.append("\n\tX most recent : ").append(mostRecentReleasesLimit);
		return builder.toString();
	}
		
}
