package org.bravibex.tm.service.security.acls.model;

/**
 * Access-control entries on objects, and the permissions that users derive from them.
 */
public interface ObjectAclService {

	/**
	 * Brings up to date the permissions that a user holds through the teams he belongs to.
	 */
	void updateDerivedPermissions(long userId);
}
