package org.bravibex.tm.service.project;

/**
 * Administration of projects.
 */
public interface ProjectManagerService {

	/**
	 * Deletes an empty project with its libraries and bindings; a project that holds requirements, test cases or
	 * campaigns is refused.
	 */
	void deleteProject(long projectId);
}
