package org.bravibex.tm.service.display.user;

import java.util.List;

import org.bravibex.tm.domain.NamedReference;

public interface UserDisplayService {

	/**
	 * The active users who hold a permission on one of the given projects, themselves or through
	 * one of their teams.
	 */
	List<NamedReference> getUsersWhoCanAccessProjects(List<Long> projectIds);
}
