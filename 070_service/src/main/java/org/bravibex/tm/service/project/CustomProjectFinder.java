package org.bravibex.tm.service.project;

import java.util.List;

import org.bravibex.tm.service.internal.dto.UserDto;

/**
 * Project ids by permission, for a given user or for the current one.
 */
public interface CustomProjectFinder {

	/**
	 * Ids of the projects that the user may manage: all of them for an administrator.
	 */
	List<Long> findAllManageableIds(UserDto currentUser);

	/**
	 * Ids of the projects that the user may read: all of them for an administrator.
	 */
	List<Long> findAllReadableIds(UserDto currentUser);

	/**
	 * Ids of the projects that the current user may read, for the automation helper.
	 */
	List<Long> findAllReadableIdsForAutomationHelper();
}
