package org.bravibex.tm.service.internal.security;

import java.io.Serializable;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.core.Authentication;
import org.bravibex.tm.service.security.PermissionEvaluationService;

/**
 * Method security's {@code hasPermission(#id, '<class name>', '<permission>')}: by the ACL of the projects, through the
 * {@link PermissionEvaluationService} (administrators hold every permission).
 */
public class AclPermissionEvaluator implements PermissionEvaluator {

	/**
	 * Resolved at each check rather than at construction.
	 */
	private final ObjectProvider<PermissionEvaluationService> permissionEvaluationService;

	public AclPermissionEvaluator(ObjectProvider<PermissionEvaluationService> permissionEvaluationService) {
		this.permissionEvaluationService = permissionEvaluationService;
	}

	@Override
	public boolean hasPermission(Authentication authentication, Serializable targetId, String targetType, Object permission) {
		// The id must be a Number, or the cast throws. Holding the admin role passes without any
		// ACL lookup.
		return permissionEvaluationService.getObject().hasRoleOrPermissionOnObject(AclPermissionEvaluationService.ROLE_ADMIN,
			permission.toString(), ((Number) targetId).longValue(), targetType);
	}

	/** The guards name their objects by id and class: an object alone grants nothing. */
	@Override
	public boolean hasPermission(Authentication authentication, Object targetDomainObject, Object permission) {
		// Returning false refuses every expression that names an object instead of an id and a
		// class.
		return false;
	}
}
