package org.bravibex.tm.service.internal.testautomation.assistance.candidate;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.repository.TestAutomationCandidateDao;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.testautomation.assistance.candidate.TestCandidatePermissionEvaluationService;

/**
 * An administrator may work on every project; another user on the projects where he may write test cases (or write
 * them as automation), checked on one test case of each project. A project with no eligible test case is granted.
 */
@Service
public class TestCandidatePermissionEvaluationServiceImpl implements TestCandidatePermissionEvaluationService {

	private final PermissionEvaluationService permissionEvaluationService;
	private final TestAutomationCandidateDao testAutomationCandidateDao;

	public TestCandidatePermissionEvaluationServiceImpl(PermissionEvaluationService permissionEvaluationService,
			TestAutomationCandidateDao testAutomationCandidateDao) {
		this.permissionEvaluationService = permissionEvaluationService;
		this.testAutomationCandidateDao = testAutomationCandidateDao;
	}

	@Override
	public boolean hasPermissionOnProjects(List<Long> projectIds) {
		// An administrator passes without the project query being run.
		if (permissionEvaluationService.hasRole("ROLE_ADMIN")) {
			return true;
		}
		// Holds at most one test case per project. A project with no eligible test case has no
		// entry, so nothing is checked for it.
		Map<Long, Long> testCaseIdByProjectId = testAutomationCandidateDao.findOneTestCaseIdPerProject(projectIds);
		// allMatch over no values is true: an empty project list, or projects without test cases,
		// are granted.
		return testCaseIdByProjectId.values().stream().allMatch(this::canWrite);
	}

	private boolean canWrite(Long testCaseId) {
		// Either WRITE or WRITE_AS_AUTOMATION on the sampled test case is enough for its project.
		return permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN", Permissions.WRITE.name(), testCaseId, TestCase.class.getName())
				|| permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN", Permissions.WRITE_AS_AUTOMATION.name(), testCaseId,
						TestCase.class.getName());
	}
}
