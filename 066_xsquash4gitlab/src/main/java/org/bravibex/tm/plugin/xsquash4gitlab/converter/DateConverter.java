package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Date;

/**
 * Reads the dates that GitLab's GraphQL API sends: ISO 8601 date-times (createdAt, updatedAt) and dates (dueDate,
 * startDate), which may also come as date-times.
 */
public final class DateConverter {

	private DateConverter() {
	}

	/**
	 * Throws DateTimeParseException if the value has no offset.
	 */
	public static Date parseDateTime(String value) {
		return Date.from(OffsetDateTime.parse(value).toInstant());
	}

	/**
	 * A plain date is taken at midnight UTC; a date-time keeps its instant.
	 */
	public static Date parseDate(String value) {
		// A bare date "yyyy-MM-dd" is exactly 10 characters. Anything longer is read as a
		// date-time.
		if (value.length() > 10) {
			return parseDateTime(value);
		}
		return Date.from(LocalDate.parse(value).atStartOfDay(ZoneOffset.UTC).toInstant());
	}
}
