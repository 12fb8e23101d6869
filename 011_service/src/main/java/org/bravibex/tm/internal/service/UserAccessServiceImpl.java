/*
 * Answers the internal user-access query by passing the project id list straight to
 * UserDisplayService, with each call run in a Spring transaction from the class annotation.
 */
package org.bravibex.tm.internal.service;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.service.display.user.UserDisplayService;

@Service
@Transactional
public class UserAccessServiceImpl implements UserAccessService{
	private final UserDisplayService userDisplayService;
	public UserAccessServiceImpl(UserDisplayService userDisplayService){
		this.userDisplayService = userDisplayService;
	}

	@Override
	public List<NamedReference> getUsersWhoCanAccessProjects(List<Long> projectIds) {
		// Returns the display service's list as it is, with no filtering or sorting added here.
		return userDisplayService.getUsersWhoCanAccessProjects(projectIds);
	}

}
