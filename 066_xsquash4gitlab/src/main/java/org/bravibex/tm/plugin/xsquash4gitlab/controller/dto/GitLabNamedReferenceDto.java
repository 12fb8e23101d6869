package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

/**
 * A GitLab object that the configuration pages offer by name: a board, an epic, a label, or a board scope's
 * milestone, iteration or assignee (whose id is the username).
 */
public class GitLabNamedReferenceDto {

	/**
	 * A string so that it can hold an assignee's username as well as a numeric id.
	 */
	private String id;

	private String title;

	public GitLabNamedReferenceDto() {
		// for the JSON mapper
	}

	public GitLabNamedReferenceDto(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
