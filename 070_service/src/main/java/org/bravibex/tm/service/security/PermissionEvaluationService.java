package org.bravibex.tm.service.security;

import java.util.Collection;

/**
 * Tells whether the current user holds a role, or a permission on objects, by the ACL of the projects that hold them.
 */
public interface PermissionEvaluationService {

	boolean hasRole(String role);

	/**
	 * Whether the current user holds the role, or else the permission on the object that the id
	 * and the class name point to.
	 */
	boolean hasRoleOrPermissionOnObject(String role, String permission, Long id, String className);

	/**
	 * Throws AccessDeniedException unless the current user holds the permission on every object.
	 */
	void checkPermission(Collection<Long> ids, String permission, String className);

	/**
	 * Whether the current user is an administrator or may create test cases in at least one project.
	 */
	boolean hasAtLeastOneTestCaseCreationPermissionOrAdmin();

	/**
	 * @throws org.springframework.security.access.AccessDeniedException unless the user manages a project or is an
	 * administrator
	 */
	void checkAtLeastOneProjectManagementPermissionOrAdmin();
}
