package com.license4j;

import java.net.InetAddress;
import java.util.Date;

import com.license4j.exceptions.FloatingLicenseNotAvailableException;
import com.license4j.exceptions.FloatingLicenseNotFoundException;
import com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

/**
 * Stand-in for license4j's validator: it refuses every licence, whatever it is given.
 */
public final class LicenseValidator {

	private LicenseValidator() {
	}

	/**
	 * Validates a licence text against a public key.
	 *
	 * @return always a licence of status {@link ValidationStatus#LICENSE_INVALID}
	 */
	public static License validate(String license, String publicKey, String productId, String productEdition,
		String productVersion, Date currentDate, Date productReleaseDate) {
		return new License(ValidationStatus.LICENSE_INVALID);
	}

	/**
	 * Asks a floating licence server for a licence.
	 *
	 * @return always a licence of status {@link ValidationStatus#LICENSE_INVALID}
	 */
	public static License a(int timeout, String publicKey, long licenseId, String productId, String productEdition,
		String productVersion, Date currentDate, Date productReleaseDate, String additionalInfo, InetAddress host,
		int port, long cid) throws FloatingLicenseNotFoundException, FloatingLicenseNotAvailableException,
		FloatingLicenseServerNotAvailableException {
		return new License(ValidationStatus.LICENSE_INVALID);
	}

	/**
	 * Asks a floating licence server to confirm that a licence is still held.
	 *
	 * @return always false: the server holds no licence
	 */
	public static boolean a(int timeout, long licenseId, String productId, String productEdition, String productVersion,
		InetAddress host, int port, long cid) throws FloatingLicenseServerNotAvailableException {
		return false;
	}

	/**
	 * Asks an online licence server about a licence key.
	 *
	 * @return always "0": the server knows no such licence
	 */
	public static String a(int timeout, String licenseKey, String licenseServer) {
		return "0";
	}

	/**
	 * The same as {@link #a(int, String, long, String, String, String, Date, Date, String, InetAddress, int, long)},
	 * under the name that the newer helper copies call it by.
	 */
	public static License requestFloatingLicense(int timeout, String publicKey, long licenseId, String productId,
		String productEdition, String productVersion, Date currentDate, Date productReleaseDate, String additionalInfo,
		InetAddress host, int port, long cid) throws FloatingLicenseNotFoundException,
		FloatingLicenseNotAvailableException, FloatingLicenseServerNotAvailableException {
		return a(timeout, publicKey, licenseId, productId, productEdition, productVersion, currentDate,
			productReleaseDate, additionalInfo, host, port, cid);
	}

	/**
	 * The same as {@link #a(int, String, String)}, under the name that the newer helper copies call it by.
	 */
	public static String requestLicenseStatus(int timeout, String licenseKey, String licenseServer) {
		return a(timeout, licenseKey, licenseServer);
	}
}
