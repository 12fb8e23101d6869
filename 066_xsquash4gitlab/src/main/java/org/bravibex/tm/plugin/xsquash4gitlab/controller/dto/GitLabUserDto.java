package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

/**
 * A member of a GitLab project or group, offered as author or assignee filter.
 */
public class GitLabUserDto {

	/**
	 * Fixed at construction: there are no setters, and the username is what identifies the member.
	 */
	private final String username;

	private final String name;

	public GitLabUserDto(String username, String name) {
		this.username = username;
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public String getName() {
		return name;
	}
}
