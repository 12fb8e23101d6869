package org.bravibex.tm.service.internal.dto;

import java.util.Arrays;

import org.bravibex.tm.api.security.acls.Permissions;

/**
 * The permissions that an ACL group grants, by their bit in ACL_GROUP_PERMISSION.PERMISSION_MASK; a tree node shows
 * those that the user holds as attributes named by their quality.
 */
public enum PermissionWithMask {
	READ(Permissions.READ),
	WRITE(Permissions.WRITE),
	CREATE(Permissions.CREATE),
	IMPORT(Permissions.IMPORT),
	MANAGE_PROJECT(Permissions.MANAGE_PROJECT),
	READ_UNASSIGNED(Permissions.READ_UNASSIGNED),
	WRITE_AS_AUTOMATION(Permissions.WRITE_AS_AUTOMATION);

	private final int mask;

	PermissionWithMask(Permissions permission) {
		this.mask = permission.getMask();
	}

	/** The permission of the mask, null for a mask that is none of them. */
	public static PermissionWithMask findByMask(int mask) {
		// A linear search over the seven values. If two permissions shared a mask, the first one
		// declared would win.
		return Arrays.stream(values()).filter(permission -> permission.mask == mask).findFirst().orElse(null);
	}

	/**
	 * The quality is the constant's own name, as declared here.
	 */
	public String getQuality() {
		return name();
	}
}
