package org.bravibex.tm.core.foundation.lang;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Dates written in ISO 8601, as remote servers send them.
 */
public final class DateUtils {

	/** {@code 2024-05-02T10:15:30.000+0200}, with or without the fraction, the offset with or without a colon. */
	private static final DateTimeFormatter DATE_TIME = new DateTimeFormatterBuilder()
		.appendPattern("yyyy-MM-dd'T'HH:mm:ss")
		.optionalStart().appendPattern(".SSS").optionalEnd()
		.appendPattern("[XXX][XX][X]")
		.toFormatter();

	/**
	 * Ten: the length of the date part.
	 */
	private static final int DATE_LENGTH = "yyyy-MM-dd".length();

	private DateUtils() {
	}

	/**
	 * @return the day of a date or a date and time ({@code 2024-05-02…}), at its start in the program's time zone
	 */
	public static Date parseIso8601Date(String date) throws ParseException {
		// A null date throws NullPointerException, not ParseException.
		try {
			// Only the first ten characters are parsed, so time and offset are ignored and the day
			// is the written one, not shifted to the local zone.
			return Date.from(LocalDate.parse(date.substring(0, Math.min(date.length(), DATE_LENGTH)))
				.atStartOfDay(ZoneId.systemDefault()).toInstant());
		} catch (DateTimeParseException e) {
			// Rethrown as the checked exception that the method declares. The index falls within
			// the date part.
			throw new ParseException(date, e.getErrorIndex());
		}
	}

	/**
	 * @return the instant of a date and time with its offset
	 */
	public static Date parseIso8601DateTime(String dateTime) throws ParseException {
		try {
			// Every offset part of the pattern is optional, but OffsetDateTime needs one, so text
			// without an offset fails. Seconds are required, and a fraction must have three
			// digits.
			return Date.from(OffsetDateTime.parse(dateTime, DATE_TIME).toInstant());
		} catch (DateTimeParseException e) {
			throw new ParseException(dateTime, e.getErrorIndex());
		}
	}
}
