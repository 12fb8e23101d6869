package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How a new SCM repository is made: cloned from the server or only recorded.
 */
public class ScmRepositoryCreationParameterDto {

	/**
	 * Read from "clone_repository". It is a Boolean, so an absent key leaves null rather than
	 * false.
	 */
	@JsonProperty("clone_repository")
	private Boolean cloneRepository;

	public Boolean isCloneRepository() {
		return cloneRepository;
	}

	public void setCloneRepository(Boolean cloneRepository) {
		this.cloneRepository = cloneRepository;
	}
}
