package org.bravibex.tm.domain.customfield;

/**
 * Where, besides the entity's own page, a bound custom field is shown.
 */
public enum RenderingLocation {
	/**
	 * Stored by name in CUSTOM_FIELD_RENDERING_LOCATION, so renaming a constant breaks stored
	 * rows.
	 */
	STEP_TABLE,
	TEST_PLAN,
	LINK_TABLE
}
