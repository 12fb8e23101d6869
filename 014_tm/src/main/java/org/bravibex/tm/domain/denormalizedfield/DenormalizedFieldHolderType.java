package org.bravibex.tm.domain.denormalizedfield;

/**
 * The kinds of entity that keep copies of custom field values.
 */
public enum DenormalizedFieldHolderType {
	/**
	 * Together with the holder id, names the entity that keeps the copy.
	 */
	EXECUTION, EXECUTION_STEP
}
