package org.bravibex.tm.plugin.rest.jackson.model;

/**
 * A project that a request body names by its id.
 */
public class ProjectDto extends GenericProjectDto {

	/**
	 * Stays null when the request body leaves the id out.
	 */
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
