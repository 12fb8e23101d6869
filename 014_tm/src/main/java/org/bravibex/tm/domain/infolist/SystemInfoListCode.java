package org.bravibex.tm.domain.infolist;

/**
 * The codes of the built-in info lists, which nobody may change.
 */
public enum SystemInfoListCode {
	/**
	 * These strings are compared with InfoList.getCode(). Changing one makes the list that carries
	 * the old code modifiable.
	 */
	REQUIREMENT_CATEGORY("DEF_REQ_CAT"),
	TEST_CASE_NATURE("DEF_TC_NAT"),
	TEST_CASE_TYPE("DEF_TC_TYP");

	private final String code;

	SystemInfoListCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * @throws IllegalArgumentException when the list is a built-in one
	 */
	public static void verifyModificationPermission(InfoList infoList) {
		// A list whose code is null matches no built-in code and is allowed to change.
		for (SystemInfoListCode systemCode : values()) {
			if (systemCode.code.equals(infoList.getCode())) {
				throw new IllegalArgumentException("The built-in info list " + infoList.getCode() + " cannot be changed");
			}
		}
	}

	/** True when the code is that of a built-in list. */
	public static boolean isSystem(String code) {
		// A null code matches none of the built-in codes, so the result is false.
		for (SystemInfoListCode systemCode : values()) {
			if (systemCode.code.equals(code)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNotSystem(String code) {
		return !isSystem(code);
	}
}
