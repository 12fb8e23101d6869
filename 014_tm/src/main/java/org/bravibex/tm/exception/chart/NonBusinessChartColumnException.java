package org.bravibex.tm.exception.chart;

import org.bravibex.tm.exception.DomainException;

/**
 * A chart names a column that is missing or that users may not choose.
 */
public class NonBusinessChartColumnException extends DomainException {

	private static final long serialVersionUID = 1L;

	public NonBusinessChartColumnException(Long columnId) {
		super("The column " + columnId + " is not a business column", "column");
		// The column id is recorded as the field value, next to the field name "column".
		setFieldValue(columnId);
	}

	/**
	 * Private: this case is built only through missingPrototype(), and it sets no field value.
	 */
	private NonBusinessChartColumnException() {
		super("A chart column names no column prototype", "column");
	}

	public static NonBusinessChartColumnException missingPrototype() {
		return new NonBusinessChartColumnException();
	}
}
