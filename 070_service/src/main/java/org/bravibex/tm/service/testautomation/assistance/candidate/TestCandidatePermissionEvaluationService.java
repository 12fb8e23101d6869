package org.bravibex.tm.service.testautomation.assistance.candidate;

import java.util.List;

/** Who may score and decide on the automation candidates of projects. */
public interface TestCandidatePermissionEvaluationService {

	/**
	 * Whether the current user may score the candidates of these projects.
	 */
	boolean hasPermissionOnProjects(List<Long> projectIds);
}
