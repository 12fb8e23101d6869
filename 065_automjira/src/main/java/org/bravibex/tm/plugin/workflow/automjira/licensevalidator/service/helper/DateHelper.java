package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.helper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Today's date, for the licence checks. Singleton, use INSTANCE.
 */
public final class DateHelper {

	public static final DateHelper INSTANCE = new DateHelper();

	private DateHelper() {
	}

	public Date getCurrentDate() {
		return new Date();
	}

	public LocalDate getCurrentLocalDate() {
		return LocalDate.now();
	}

	public LocalDate convertDateToLocalDate(Date date) {
		// Converts in the system default zone, like LocalDate.now(); the same instant can fall on
		// another day in another zone. A null date throws.
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
