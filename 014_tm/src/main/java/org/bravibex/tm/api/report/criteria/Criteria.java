package org.bravibex.tm.api.report.criteria;

/**
 * The value that a report's form gave for one of its inputs, as it was submitted.
 */
public class Criteria {

	private final Object value;

	public Criteria(Object value) {
		// The value is held as submitted, with no conversion; an absent check box gives
		// Boolean.FALSE.
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
