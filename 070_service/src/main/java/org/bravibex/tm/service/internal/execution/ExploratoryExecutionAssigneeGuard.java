package org.bravibex.tm.service.internal.execution;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Component;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.execution.ExploratoryExecution;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.security.UserContextService;

/**
 * Guards the modification of an exploratory execution: an administrator or a user granted
 * {@code READ_UNASSIGNED} on it may modify it, anyone else only if assigned to it.
 */
@Component
public class ExploratoryExecutionAssigneeGuard {

	private final PermissionEvaluationService permissionEvaluationService;

	private final UserContextService userContextService;

	@PersistenceContext
	private EntityManager entityManager;

	public ExploratoryExecutionAssigneeGuard(PermissionEvaluationService permissionEvaluationService, UserContextService userContextService) {
		this.permissionEvaluationService = permissionEvaluationService;
		this.userContextService = userContextService;
	}

	public void checkCurrentUserMayModify(long executionId) {
		// an administrator or a user allowed to READ_UNASSIGNED may modify the execution
		if (currentUserMayActOnUnassigned(executionId)) {
			return;
		}

		// Only reached after the role check fails, avoiding a load for administrators.
		ExploratoryExecution execution = entityManager.find(ExploratoryExecution.class, executionId);
		// An id that matches no exploratory execution is denied rather than reported as missing.
		if (execution != null && execution.isAssignedToUser(userContextService.getUsername())) {
			return;
		}

		// anything else is denied
		throw new AccessDeniedException("The user cannot modify the execution because they are not assigned to it.");
	}

	private boolean currentUserMayActOnUnassigned(long executionId) {
		// True when the user holds ROLE_ADMIN or READ_UNASSIGNED on this execution id.
		return permissionEvaluationService.hasRoleOrPermissionOnObject("ROLE_ADMIN", Permissions.READ_UNASSIGNED.name(),
				executionId, Execution.class.getName());
	}

}
