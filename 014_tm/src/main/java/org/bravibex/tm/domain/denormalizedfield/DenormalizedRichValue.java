package org.bravibex.tm.domain.denormalizedfield;

/** A copied rich-text value (kept in LARGE_VALUE). */
public class DenormalizedRichValue extends DenormalizedFieldValue {
	/**
	 * Adds nothing to the parent; only the subclass marks the value rich text.
	 */
	public DenormalizedRichValue(DenormalizedFieldValueDto dto) {
		super(dto);
	}
}
