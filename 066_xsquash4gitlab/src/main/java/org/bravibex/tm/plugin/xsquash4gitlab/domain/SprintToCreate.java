/*
 * Gathers a GitLab milestone or iteration into one sprint shape (id, name, dates, status text and
 * two timing flags) so both sources can be handled alike. Each DTO constructor fills every field
 * except the issue list, which stays null until setGitLabIssues is called. The no-argument
 * constructor leaves all fields at Java defaults (id 0, nulls, false) so they can be filled
 * through the setters.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.Date;
import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.MilestoneDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationState;

import static org.bravibex.tm.plugin.xsquash4gitlab.service.SynchronizedSprintService.extractIdFromGitLabId;

public class SprintToCreate {

	private long id;
	private String name;
	private Date startDate;
	private Date endDate;
	private String status;
	private String iterationGroup;
	private List<GitLabIssue> gitLabIssues;
	private boolean isUpcoming;
	private boolean isExpired;

	public SprintToCreate() {
		// Default constructor
	}

	/**
	 * Milestones carry no group, so iterationGroup is null, and the upcoming and expired flags are
	 * copied straight from the DTO.
	 */
	public SprintToCreate(MilestoneDto milestoneDto) {
		this.id = extractIdFromGitLabId(milestoneDto.getId());
		this.name = milestoneDto.getTitle();
		this.startDate = milestoneDto.getStartDate();
		this.endDate = milestoneDto.getDueDate();
		// status holds the enum constant's name(), not a display label.
		this.status = milestoneDto.getState().name();
		this.iterationGroup = null;
		this.isUpcoming = milestoneDto.isUpcoming();
		this.isExpired = milestoneDto.isExpired();
	}

	public SprintToCreate(IterationDto iterationDto) {
		this.id = extractIdFromGitLabId(iterationDto.getId());
		// The group comes first, joined by " : ", so group "Team A" and generated name "Sprint 3"
		// give "Team A : Sprint 3".
		this.name = iterationDto.getIterationGroup() + " : " + iterationDto.generateIterationName();
		this.startDate = iterationDto.getStartDate();
		this.endDate = iterationDto.getDueDate();
		this.status = iterationDto.getState().name();
		this.iterationGroup = iterationDto.getIterationGroup();
		// Both flags come from the single state value, so at most one is true; any state other
		// than UPCOMING or CLOSED leaves both false.
		this.isUpcoming = iterationDto.getState() == IterationState.UPCOMING;
		this.isExpired = iterationDto.getState() == IterationState.CLOSED;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIterationGroup() {
		return iterationGroup;
	}

	public void setIterationGroup(String iterationGroup) {
		this.iterationGroup = iterationGroup;
	}

	public List<GitLabIssue> getGitLabIssues() {
		return gitLabIssues;
	}

	public void setGitLabIssues(List<GitLabIssue> gitLabIssues) {
		this.gitLabIssues = gitLabIssues;
	}

	public boolean isUpcoming() {
		return isUpcoming;
	}

	public void setUpcoming(boolean upcoming) {
		isUpcoming = upcoming;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setExpired(boolean expired) {
		isExpired = expired;
	}
}
