package org.bravibex.tm.domain.infolist;

/** The roles in which a project uses an info list, each with the built-in list of that role. */
public enum InfoListProjectBindingType {
	REQUIREMENT_CATEGORY(SystemInfoListCode.REQUIREMENT_CATEGORY),
	TEST_CASE_NATURE(SystemInfoListCode.TEST_CASE_NATURE),
	TEST_CASE_TYPE(SystemInfoListCode.TEST_CASE_TYPE);

	/**
	 * Each role maps to exactly one built-in list.
	 */
	private final SystemInfoListCode systemInfoListCode;

	InfoListProjectBindingType(SystemInfoListCode systemInfoListCode) {
		this.systemInfoListCode = systemInfoListCode;
	}

	public SystemInfoListCode getSystemInfoListCode() {
		return systemInfoListCode;
	}

	/** The role of a built-in list, by its code. */
	public static InfoListProjectBindingType fromSystemInfoListCode(String code) {
		for (InfoListProjectBindingType type : values()) {
			// Exact, case-sensitive match on the built-in list's code; no match throws
			// IllegalArgumentException.
			if (type.systemInfoListCode.getCode().equals(code)) {
				return type;
			}
		}
		throw new IllegalArgumentException("No built-in info list has the code " + code);
	}
}
