package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An SCM repository as the admin routes receive it.
 */
public class ScmRepositoryDto {

	private Long id;

	private String name;

	/**
	 * The path and branch fields use snake_case keys in JSON; id, name and params keep their Java
	 * names.
	 */
	@JsonProperty("repository_path")
	private String repositoryPath;

	@JsonProperty("working_folder_path")
	private String workingFolderPath;

	@JsonProperty("working_branch")
	private String workingBranch;

	/**
	 * A nested object, null when the request has no "params", so check it before calling
	 * isCloneRepository.
	 */
	private ScmRepositoryCreationParameterDto params;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRepositoryPath() {
		return repositoryPath;
	}

	public void setRepositoryPath(String repositoryPath) {
		this.repositoryPath = repositoryPath;
	}

	public String getWorkingFolderPath() {
		return workingFolderPath;
	}

	public void setWorkingFolderPath(String workingFolderPath) {
		this.workingFolderPath = workingFolderPath;
	}

	public String getWorkingBranch() {
		return workingBranch;
	}

	public void setWorkingBranch(String workingBranch) {
		this.workingBranch = workingBranch;
	}

	public ScmRepositoryCreationParameterDto getParams() {
		return params;
	}

	public void setParams(ScmRepositoryCreationParameterDto params) {
		this.params = params;
	}
}
