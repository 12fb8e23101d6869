package org.bravibex.tm.service.internal.project;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.security.AclPermissionEvaluationService;
import org.bravibex.tm.service.project.ProjectFinder;
import org.bravibex.tm.service.security.UserContextService;

/**
 * Finds the projects (not the templates) that the current user may act on: all of them for an administrator, else
 * those whose ACL grants the user the permission.
 */
@Service
@Transactional(readOnly = true)
public class ProjectFinderImpl implements ProjectFinder {

	private static final String ROLE_ADMIN = "ROLE_ADMIN";

	private final DSLContext dsl;

	private final UserContextService userContextService;

	private final AclPermissionEvaluationService permissionEvaluationService;

	public ProjectFinderImpl(DSLContext dsl, UserContextService userContextService,
							 AclPermissionEvaluationService permissionEvaluationService) {
		this.dsl = dsl;
		this.userContextService = userContextService;
		this.permissionEvaluationService = permissionEvaluationService;
	}

	@Override
	public boolean canReadAtLeastOneProject() {
		// An administrator gets an answer without any ACL being evaluated.
		return userContextService.hasRole(ROLE_ADMIN) || !findPermittedIds(Permissions.READ).isEmpty();
	}

	@Override
	public List<Long> findAllManageableIds(UserDto currentUser) {
		// Admin status comes from the given user here, but from the security context in
		// findAllReadableIdsForAutomationHelper.
		return currentUser.isAdmin() ? findAllProjectIds() : findPermittedIds(Permissions.MANAGE_PROJECT);
	}

	@Override
	public List<Long> findAllReadableIds(UserDto currentUser) {
		return currentUser.isAdmin() ? findAllProjectIds() : findPermittedIds(Permissions.READ);
	}

	@Override
	public List<Long> findAllReadableIdsForAutomationHelper() {
		return userContextService.hasRole(ROLE_ADMIN) ? findAllProjectIds() : findPermittedIds(Permissions.READ);
	}

	@Override
	public long findByRequirementLibraryId(long requirementLibraryId) {
		// Throws when no project owns the requirement library.
		return dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.RL_ID.eq(requirementLibraryId))
			.fetchOptional(PROJECT.PROJECT_ID)
			.orElseThrow(() -> new EntityNotFoundException("No project of requirement library " + requirementLibraryId));
	}

	private List<Long> findAllProjectIds() {
		// Only rows of type "P", which leaves the templates out, with ids in ascending order.
		return dsl.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.PROJECT_TYPE.eq("P")).orderBy(PROJECT.PROJECT_ID)
			.fetchInto(Long.class);
	}

	private List<Long> findPermittedIds(Permissions permission) {
		// Sorted again so both branches return ids in ascending order.
		return permissionEvaluationService.permittedProjectIds(findAllProjectIds(), permission).stream().sorted().toList();
	}
}
