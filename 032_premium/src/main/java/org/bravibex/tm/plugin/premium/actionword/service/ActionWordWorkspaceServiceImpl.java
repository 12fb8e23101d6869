/*
 * Answers whether every given action word library node is associated with keyword test steps. It
 * runs the licence check, then a READ permission check on all node ids as ActionWordLibraryNode
 * objects, and only then asks the workspace DAO. The class-level transaction is read-only, and the
 * class holds no state besides its injected collaborators.
 */
package org.bravibex.tm.plugin.premium.actionword.service;

import java.util.ArrayList;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.actionword.ActionWordLibraryNode;
import org.bravibex.tm.plugin.premium.actionword.dao.ActionWordWorkspaceDao;
import org.bravibex.tm.plugin.premium.service.UltimateLicenseChecker;
import org.bravibex.tm.service.actionword.ActionWordWorkspaceService;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.security.PermissionEvaluationService;

@Service
@Transactional(readOnly = true)
public class ActionWordWorkspaceServiceImpl implements ActionWordWorkspaceService {

	private final ActionWordWorkspaceDao actionWordWorkspaceDao;
	private final UltimateLicenseChecker ultimateLicenseChecker;
	private final PermissionEvaluationService permissionEvaluationService;

	public ActionWordWorkspaceServiceImpl(
			ActionWordWorkspaceDao actionWordWorkspaceDao,
			UltimateLicenseChecker ultimateLicenseChecker,
			PermissionEvaluationService permissionEvaluationService) {
		this.actionWordWorkspaceDao = actionWordWorkspaceDao;
		this.ultimateLicenseChecker = ultimateLicenseChecker;
		this.permissionEvaluationService = permissionEvaluationService;
	}

	@Override
	@IsUltimateLicenseAvailable
	public boolean areAllAssociatedToKeywordTestSteps(Set<Long> nodeIds) {
		// Besides the licence annotation, the check is also called directly, so it runs before the
		// permission check and the query.
		ultimateLicenseChecker.checkIfAvailable();
		// The id set is copied into a list for the permission check, which covers every node
		// before the DAO query runs.
		permissionEvaluationService.checkPermission(new ArrayList<>(nodeIds),
				Permissions.READ.name(), ActionWordLibraryNode.class.getName());

		return actionWordWorkspaceDao.areAllAssociatedToKeywordTestSteps(nodeIds);
	}
}
