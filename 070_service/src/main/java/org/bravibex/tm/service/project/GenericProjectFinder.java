package org.bravibex.tm.service.project;

import org.bravibex.tm.domain.project.GenericProject;

/**
 * Finds projects and templates.
 */
public interface GenericProjectFinder {

	/**
	 * The result may be a template as well as a project.
	 */
	GenericProject findById(long projectId);
}
