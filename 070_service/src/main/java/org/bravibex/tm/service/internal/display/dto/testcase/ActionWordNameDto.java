package org.bravibex.tm.service.internal.display.dto.testcase;

/**
 * An action word as a step writes it, and its project.
 */
public class ActionWordNameDto {

	/**
	 * Both fields are final and set only by the constructor, so an instance never changes.
	 */
	private final String name;

	private final Long projectId;

	public ActionWordNameDto(String name, Long projectId) {
		this.name = name;
		this.projectId = projectId;
	}

	public String getName() {
		return name;
	}

	public Long getProjectId() {
		return projectId;
	}
}
