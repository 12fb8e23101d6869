package org.bravibex.tm.tools.unittest.permission;

import java.io.Serializable;

import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.core.Authentication;

/**
 * The ACL of a permission test: every {@code hasPermission(...)} gets the answer that the test set.
 */
public class ControllablePermissionEvaluator implements PermissionEvaluator {

	/**
	 * Volatile, so a value that the test sets shows in every thread that checks a permission;
	 * false until set, so every check is denied.
	 */
	private volatile boolean granted;

	public void setGranted(boolean granted) {
		this.granted = granted;
	}

	@Override
	public boolean hasPermission(Authentication authentication, Object targetDomainObject, Object permission) {
		return granted;
	}

	@Override
	public boolean hasPermission(Authentication authentication, Serializable targetId, String targetType, Object permission) {
		return granted;
	}

}
