package org.bravibex.tm.internal.service;

import java.util.List;

import org.bravibex.tm.domain.NamedReference;

/**
 * It  exposes functions that complete existing fonctionnalities above existing ones in org.bravibex.tm.service.display.user
 * for internal TM use 
 */
public interface UserAccessService {
	
	/**
	 * Named references to the users who can access the given projects.
	 */
	List<NamedReference> getUsersWhoCanAccessProjects(List<Long> projectIds);

}
