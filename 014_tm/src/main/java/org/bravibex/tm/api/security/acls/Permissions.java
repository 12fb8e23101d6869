package org.bravibex.tm.api.security.acls;

/**
 * The permissions that an ACL group grants on a project, each with its bit in ACL_GROUP_PERMISSION.PERMISSION_MASK.
 */
public enum Permissions {
	/**
	 * Each mask is a distinct bit, declared out of numeric order, so ordinal() does not follow the
	 * masks.
	 */
	READ(1),
	WRITE(2),
	IMPORT(512),
	MANAGE_PROJECT(32),
	READ_UNASSIGNED(4096),
	WRITE_AS_AUTOMATION(32768),
	CREATE(4);

	private final int mask;

	Permissions(int mask) {
		this.mask = mask;
	}

	public int getMask() {
		return mask;
	}
}
