package org.bravibex.tm.service.statistics.testingstatus.exception;

/** Rates of a requirement's statistics that no testing status fits: more matching items than items. */
public class IllegalStatisticRatesException extends RuntimeException {

	/**
	 * The message gives both counts, for example "5 matching items out of 3".
	 */
	public IllegalStatisticRatesException(String message) {
		super(message);
	}
}
