package org.bravibex.tm.plugin.report.dto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A custom field value that a report shows: the field's label and input type, and the value as stored.
 */
public class CufData {

	/**
	 * The input type of date fields, whose values are stored as {@code yyyy-MM-dd}.
	 */
	private static final String DATE_PICKER = "DATE_PICKER";

	private String label;

	private String type;

	private String value;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the value of a date field as a date, null for another field or an empty value
	 */
	public static Date computeValueAsDate(String type, String value) throws ParseException {
		// A field that is not a date, or a null or blank value, gives null rather than an
		// exception.
		if (!DATE_PICKER.equals(type) || value == null || value.isBlank()) {
			return null;
		}
		// A new format is built per call. Parsing is lenient, reads from the start of the text and
		// may ignore any trailing text. The date falls at midnight in the default time zone, and
		// text that does not start with a date throws ParseException.
		return new SimpleDateFormat("yyyy-MM-dd").parse(value);
	}
}
