package com.license4j;

import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A validated licence: its status and its text.
 */
public class License {

	private final ValidationStatus validationStatus;

	private final LicenseText licenseText = new LicenseText();

	public License(ValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	public ValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public LicenseText getLicenseText() {
		return licenseText;
	}

	/**
	 * Hands the licence the shutdown hook of a floating licence; the stand-in has no floating licence.
	 */
	public void a(Thread shutdownHook) {
	}

	/**
	 * Hands the licence the timer of a floating licence; the stand-in has no floating licence.
	 */
	public void b(Timer timer) {
	}

	/**
	 * Hands the licence the scheduler of a floating licence; the stand-in has no floating licence.
	 */
	public void b(ScheduledExecutorService timer) {
	}

	/**
	 * The same as {@link #a(Thread)}, under the name that the newer helper copies call it by.
	 */
	public void setShutdownHook(Thread shutdownHook) {
		a(shutdownHook);
	}

	/**
	 * Hands the licence the scheduler of a floating licence; the stand-in has no floating licence.
	 */
	public void setTimer(ScheduledExecutorService timer) {
	}
}
