package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;

/**
 * What the configuration pages offer as filters for one perimeter: its members, labels, milestones, boards, issue
 * types and, on a Premium instance, its epics and iterations.
 */
public class GitLabPerimeterInfoDto {

	/**
	 * The lists start empty, so a field that is never set is sent empty rather than null. The
	 * setters still accept null.
	 */
	private List<GitLabUserDto> users = new ArrayList<>();

	/**
	 * A set, so duplicate labels collapse and their order is not kept.
	 */
	private Set<String> labels = new HashSet<>();

	/**
	 * No default, so this stays null until it is set.
	 */
	private Mappings.Labels detailedLabels;

	private List<MilestoneDto> milestones = new ArrayList<>();

	private List<GitLabNamedReferenceDto> boards = new ArrayList<>();

	private List<GitLabNamedReferenceDto> epics = new ArrayList<>();

	private List<IterationDto> iterations = new ArrayList<>();

	private List<GitLabIssueType> issueTypes = new ArrayList<>();

	/**
	 * False unless set, which is the Premium case.
	 */
	private boolean communityInstance;

	public List<GitLabUserDto> getUsers() {
		return users;
	}

	public void setUsers(List<GitLabUserDto> users) {
		this.users = users;
	}

	public Set<String> getLabels() {
		return labels;
	}

	public void setLabels(Set<String> labels) {
		this.labels = labels;
	}

	public Mappings.Labels getDetailedLabels() {
		return detailedLabels;
	}

	public void setDetailedLabels(Mappings.Labels detailedLabels) {
		this.detailedLabels = detailedLabels;
	}

	public List<MilestoneDto> getMilestones() {
		return milestones;
	}

	public void setMilestones(List<MilestoneDto> milestones) {
		this.milestones = milestones;
	}

	public List<GitLabNamedReferenceDto> getBoards() {
		return boards;
	}

	public void setBoards(List<GitLabNamedReferenceDto> boards) {
		this.boards = boards;
	}

	public List<GitLabNamedReferenceDto> getEpics() {
		return epics;
	}

	public void setEpics(List<GitLabNamedReferenceDto> epics) {
		this.epics = epics;
	}

	public List<IterationDto> getIterations() {
		return iterations;
	}

	public void setIterations(List<IterationDto> iterations) {
		this.iterations = iterations;
	}

	public List<GitLabIssueType> getIssueTypes() {
		return issueTypes;
	}

	public void setIssueTypes(List<GitLabIssueType> issueTypes) {
		this.issueTypes = issueTypes;
	}

	public boolean isCommunityInstance() {
		return communityInstance;
	}

	public void setCommunityInstance(boolean communityInstance) {
		this.communityInstance = communityInstance;
	}
}
