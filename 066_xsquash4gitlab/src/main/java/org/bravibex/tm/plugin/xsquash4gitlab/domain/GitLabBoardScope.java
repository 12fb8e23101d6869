package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;

/**
 * The scope of a Premium board, which narrows the issues of all its lists: a milestone, an iteration, an assignee
 * (whose id is the username), labels and a weight; each may be absent.
 */
public class GitLabBoardScope {

	private final GitLabNamedReferenceDto milestone;

	private final GitLabNamedReferenceDto iteration;

	/**
	 * The assignee reference carries the username as its id, not a numeric user id.
	 */
	private final GitLabNamedReferenceDto assignee;

	private final List<GitLabNamedReferenceDto> labels;

	/**
	 * Null when the board's scope sets no weight.
	 */
	private final Integer weight;

	/**
	 * Any argument may be null; nothing here checks or copies them, so labels stays the caller's
	 * list.
	 */
	public GitLabBoardScope(GitLabNamedReferenceDto milestone, GitLabNamedReferenceDto iteration,
							GitLabNamedReferenceDto assignee, List<GitLabNamedReferenceDto> labels, Integer weight) {
		this.milestone = milestone;
		this.iteration = iteration;
		this.assignee = assignee;
		this.labels = labels;
		this.weight = weight;
	}

	public GitLabNamedReferenceDto getMilestone() {
		return milestone;
	}

	public GitLabNamedReferenceDto getIteration() {
		return iteration;
	}

	public GitLabNamedReferenceDto getAssignee() {
		return assignee;
	}

	public List<GitLabNamedReferenceDto> getLabels() {
		return labels;
	}

	public Integer getWeight() {
		return weight;
	}
}
