package org.bravibex.tm.service.internal.dto.projectimporterxray;

import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * The Xray notions that the import tells apart: issue types, the custom fields it reads by their
 * key, and the kinds of link between items.
 */
public final class XrayField {

	/** The length of the staged key columns (and of the pivot's names). */
	public static final int STAGED_LENGTH = 255;

	private XrayField() {
	}

	/** Null stays null; a longer value is cut to the staged length. */
	public static String truncateToStagedLength(String value) {
		// Example: a 300-character value keeps its first 255 characters; shorter values come back
		// unchanged.
		return StringUtils.truncate(value, STAGED_LENGTH);
	}

	/** The Xray issue types, read from the item's type as exported ("Test", "Pre-Condition", "Test Plan"...). */
	public enum Type {
		TEST("test"),
		PRECONDITION("precondition"),
		TEST_SET("testset"),
		TEST_PLAN("testplan"),
		TEST_EXECUTION("testexecution"),
		SUB_TEST_EXECUTION("subtestexecution"),
		OTHER("");

		private final String xrayName;

		Type(String xrayName) {
			this.xrayName = xrayName;
		}

		/** Case, spaces, hyphens and underscores are ignored: "Pre-Condition" is PRECONDITION. */
		public static Type ofXrayType(String type) {
			// Null becomes "", which matches no named type and so gives OTHER. Locale.ROOT keeps
			// lower-casing independent of the default locale. Example: "Sub Test_Execution"
			// becomes "subtestexecution", which is SUB_TEST_EXECUTION.
			String compact = Objects.toString(type, "").toLowerCase(Locale.ROOT).replaceAll("[\\s_-]", "");
			for (Type value : values()) {
				// OTHER is never matched by name; it is only the fallback.
				if (value != OTHER && value.xrayName.equals(compact)) {
					return value;
				}
			}
			return OTHER;
		}
	}

	/** The custom fields that the import reads, by the end of their Xray key. */
	public enum CustomFieldKey {
		TEST_REPOSITORY_PATH("test-repository-path-custom-field"),
		PRECONDITION_VALUE("conditions-custom-field"),
		TEST_PRECONDITIONS("test-precondition-custom-field"),
		TEST_PLAN_TESTS("test-plan-tests-custom-field"),
		TEST_EXECUTION_TESTS("test-execution-tests-custom-field"),
		TEST_EXECUTION_TEST_PLANS("test-plan-custom-field"),
		OTHER("");

		private final String keySuffix;

		CustomFieldKey(String keySuffix) {
			this.keySuffix = keySuffix;
		}

		/** "com.xpandit.plugins.xray:test-repository-path-custom-field" is TEST_REPOSITORY_PATH. */
		public static CustomFieldKey ofKey(String key) {
			// Only the part after the last colon counts, compared ignoring case. A null key or one
			// with no colon gives "", which is OTHER.
			String suffix = StringUtils.substringAfterLast(Objects.toString(key, ""), ":");
			for (CustomFieldKey value : values()) {
				if (value != OTHER && value.keySuffix.equalsIgnoreCase(suffix)) {
					return value;
				}
			}
			return OTHER;
		}
	}

	/** The links between items: plain issue links, and those that the Xray custom fields hold. */
	public enum LinkKind {
		/**
		 * ISSUE_LINK has no custom field, so ofCustomFieldKey never returns it.
		 */
		ISSUE_LINK(null),
		PRECONDITION(CustomFieldKey.TEST_PRECONDITIONS),
		TEST_PLAN_TESTS(CustomFieldKey.TEST_PLAN_TESTS),
		EXEC_TESTS(CustomFieldKey.TEST_EXECUTION_TESTS),
		EXEC_TEST_PLAN(CustomFieldKey.TEST_EXECUTION_TEST_PLANS);

		private final CustomFieldKey customFieldKey;

		LinkKind(CustomFieldKey customFieldKey) {
			this.customFieldKey = customFieldKey;
		}

		/** The link kind whose values a custom field holds, or null when the field holds no link. */
		public static LinkKind ofCustomFieldKey(CustomFieldKey key) {
			for (LinkKind value : values()) {
				// The null check keeps a null key from matching ISSUE_LINK. TEST_REPOSITORY_PATH,
				// PRECONDITION_VALUE and OTHER give null.
				if (value.customFieldKey != null && value.customFieldKey == key) {
					return value;
				}
			}
			return null;
		}
	}
}
