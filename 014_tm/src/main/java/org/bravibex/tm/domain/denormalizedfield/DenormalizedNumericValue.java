package org.bravibex.tm.domain.denormalizedfield;

/** A copied numeric value (kept in NUMERIC_VALUE). */
public class DenormalizedNumericValue extends DenormalizedFieldValue {
	/**
	 * Adds nothing to the parent; only the subclass marks the value numeric.
	 */
	public DenormalizedNumericValue(DenormalizedFieldValueDto dto) {
		super(dto);
	}
}
