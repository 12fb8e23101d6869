package org.bravibex.tm.api.utils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.bravibex.tm.service.project.ProjectFinder;

/**
 * What plug-ins ask about the current user.
 */
@Component
public class CurrentUserHelper {

	private final ProjectFinder projectFinder;

	public CurrentUserHelper(ProjectFinder projectFinder) {
		this.projectFinder = projectFinder;
	}

	/**
	 * @return the ids of the projects that the current user may read (all of them for an administrator), in a list
	 * that the caller may change
	 */
	public List<Long> findReadableProjectIds() {
		// Copied into a new list, so the caller's changes never reach the finder's result.
		return new ArrayList<>(projectFinder.findAllReadableIdsForAutomationHelper());
	}
}
