/*
 * A TimerTask that checks a license on each run, stores the resulting License in the handler and
 * then runs the handler on a new thread. The licenseType field picks the path. For 2,
 * LicenseValidator.a is called with host, port and the current licenseID, and the returned ID is
 * carried to the next run. For 6, a response string for licenseKey is either validated as license
 * data or mapped to a status code. On the 6 path, up to maxFailureCount consecutive failures
 * report the last valid license instead. Any other type skips the check, and the handler runs with
 * the license it already holds.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j;

import java.net.InetAddress;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.exceptions.FloatingLicenseNotAvailableException;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.exceptions.FloatingLicenseNotFoundException;
import org.bravibex.tm.plugin.bugtracker.tuleap.licensevalidator.com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

public class FloatingLicenseTimerTask extends TimerTask {

	private final String publickey;
	
	/**
	 * This field starts as the given ID. Each accepted type 2 result replaces it with that
	 * license's ID, and every failure sets it to 0, so each call uses the outcome of the previous
	 * run.
	 */
	private long licenseID;
	private final String productId;
	private final String productEdition;
	private final String productVersion;
	private final String additionalInfo;
	private final InetAddress host;
	private final int port;
	private FloatingLicenseCheckTimerHandler floatingLicenseTimerTaskHandler;
	private final int licenseType;
	private final String licenseKey;
	private final String licenseServer;
	/**
	 * Counts consecutive non-valid results on the type 6 path; a valid result resets it to 0, and
	 * it never grows past maxFailureCount.
	 */
	private int failureCount = 0;
	private final int maxFailureCount;
	/**
	 * Last valid license on the type 6 path, starting with the one passed in; it is reported in
	 * place of a failure while failureCount is below the cap.
	 */
	private License originalLicense;
	private final Thread shutdownHook;
	private final Timer timer;
	private long cid;
	
	public FloatingLicenseTimerTask(String publickey, Long licenseID, String productId, String productEdition,
			String productVersion, String licenseKey, int maxFailureCount, String additionalInfo, String licenseServer, InetAddress host, int port, FloatingLicenseCheckTimerHandler floatingLicenseTimerTaskHandler, int licenseType, License origlicense, Thread shutdownHook, java.util.Timer timer, long cid) {
		this.publickey = publickey;
		// The Long argument is unboxed here, so a null ID throws NullPointerException.
		this.licenseID = licenseID;
		this.productId = productId;
		this.productEdition = productEdition;
		this.productVersion = productVersion;
		this.additionalInfo = additionalInfo;
		this.licenseKey = licenseKey;
		this.maxFailureCount = maxFailureCount;
		this.licenseServer = licenseServer;
		this.host = host;
		this.port = port;
		this.floatingLicenseTimerTaskHandler = floatingLicenseTimerTaskHandler;
		this.licenseType = licenseType;
		this.originalLicense = origlicense;
		this.shutdownHook = shutdownHook;
		this.timer = timer;
		this.cid = cid;
 	}

	public void run() {
		
		if (licenseType == 2) {
			try {
				License license;
				// A result is accepted when it is non-null and either LICENSE_VALID or
				// FLOATING_LICENSE_OVERUSED, so an overused license is still reported and its ID
				// kept.
				if ((license = LicenseValidator.a(20, publickey, licenseID, productId, productEdition, this.productVersion, new Date(), new Date(), additionalInfo, host, port, cid)) != null && (license.getValidationStatus() == ValidationStatus.LICENSE_VALID || license.getValidationStatus() == ValidationStatus.FLOATING_LICENSE_OVERUSED)) {
					licenseID = license.getLicenseText().getLicenseID();
					license.a(shutdownHook);
					license.b(timer);
					if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(license);
				}
				else {
					// For a rejected or null result, the ID is cleared and the result itself is
					// stored; a null result is replaced just below by a LICENSE_INVALID license.
					licenseID = 0;
					if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(license);
				}
				if (license == null) {
					if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(new License(ValidationStatus.LICENSE_INVALID));
				}
			} catch (FloatingLicenseNotFoundException e) {
				// Each of the three exceptions clears the ID and stores a License carrying the
				// matching status, so the handler still gets a non-null license.
				licenseID = 0;
				if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND));
			} catch (FloatingLicenseNotAvailableException e) {
				licenseID = 0;
				if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE));
			} catch (FloatingLicenseServerNotAvailableException e) {
				licenseID = 0;
				if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE));
			}
		}
		else if (licenseType == 6) {
			
			String validationResponse;
			License license;
			
			// A response longer than one character that starts with "#" is validated as license
			// data. Anything else is read as a status code: "3" gives
			// FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED, while a lone "#", "1" or an empty string
			// gives FLOATING_LICENSE_SERVER_NOT_AVAILABLE.
			if ((validationResponse = LicenseValidator.a(0, licenseKey, licenseServer)).length() > 1 && validationResponse.startsWith("#")) {
				license = LicenseValidator.validate(validationResponse, publickey, productId, productEdition, this.productVersion, new Date(), new Date());
			}
			else {
				if (validationResponse.compareToIgnoreCase("0") == 0) {
					license = new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND);
				}
				else if (validationResponse.compareToIgnoreCase("2") == 0) {
					license = new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE);
				}
				else if (validationResponse.compareToIgnoreCase("3") == 0) {
					license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED);
				}
				else if (validationResponse.compareToIgnoreCase("4") == 0) {
					license = new License(ValidationStatus.VALIDATION_REJECTED_IP_BLOCK_RESTRICTION);
				}
				else if (validationResponse.compareToIgnoreCase("5") == 0) {
					license = new License(ValidationStatus.VALIDATION_REJECTED_FEATURE_DISABLED);
				}
				else if (validationResponse.compareToIgnoreCase("6") == 0) {
					license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_TIME_REACHED);
				}
				else if (validationResponse.compareToIgnoreCase("7") == 0) {
					license = new License(ValidationStatus.LICENSE_EXPIRED);
				}
				else {
					license = new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE);
				}
			}
	
			// With maxFailureCount 3, the first three failures in a row raise failureCount to 1, 2
			// and 3 and report originalLicense. The fourth sees 3 < 3 false and reports the real
			// failing license, as do later ones until a valid result arrives.
			if (license.getValidationStatus() != ValidationStatus.LICENSE_VALID) {
				if (failureCount < maxFailureCount) {
					failureCount = failureCount + 1;
					if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(originalLicense);
				}
				else {
					if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(license);
				}
			}
			else {
				if (license.getValidationStatus() == ValidationStatus.LICENSE_VALID) {
					// A valid result clears the failure streak and becomes the fallback for later
					// failures.
					failureCount = 0;
					originalLicense = license;
					if (floatingLicenseTimerTaskHandler != null) floatingLicenseTimerTaskHandler.setLicense(license);
				}
			}
		}

        // The handler is wrapped in a new Thread on every run because a Thread can only be started
        // once; this lets the same handler run again on each timer tick with the license set
        // above.
        if (floatingLicenseTimerTaskHandler != null) {
        	(new Thread(floatingLicenseTimerTaskHandler)).start();
        }

	}
}
