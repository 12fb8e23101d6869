package org.bravibex.tm.service.internal.testautomation.security;

import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.campaign.CampaignLibrary;
import org.bravibex.tm.service.internal.repository.hibernate.AutomatedSuiteCleanupDao;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;
import org.bravibex.tm.service.testautomation.security.AutomatedSuitePermissionService;

/** An administrator may update every suite; another user the suites of the campaign libraries he may execute in. */
@Service
public class AutomatedSuitePermissionServiceImpl implements AutomatedSuitePermissionService {

	private final PermissionEvaluationService permissionEvaluationService;
	private final AutomatedSuiteCleanupDao automatedSuiteCleanupDao;

	public AutomatedSuitePermissionServiceImpl(PermissionEvaluationService permissionEvaluationService,
			AutomatedSuiteCleanupDao automatedSuiteCleanupDao) {
		this.permissionEvaluationService = permissionEvaluationService;
		this.automatedSuiteCleanupDao = automatedSuiteCleanupDao;
	}

	@Override
	public void checkPermissionsToUpdateAutomatedSuite(AutomatedSuite suite) {
		// An administrator skips the library lookup and every check.
		if (permissionEvaluationService.hasRole("ROLE_ADMIN")) {
			return;
		}
		// The DAO is keyed by suite id. A suite linked to no campaign library yields an empty set
		// instead of null.
		Set<Long> libraryIds = automatedSuiteCleanupDao.findCampaignLibraryIdsBySuiteIds(List.of(suite.getId()))
			.getOrDefault(suite.getId(), Set.of());
		// EXECUTE is required on every campaign library that the suite belongs to.
		permissionEvaluationService.checkPermission(libraryIds, "EXECUTE", CampaignLibrary.class.getName());
	}
}
