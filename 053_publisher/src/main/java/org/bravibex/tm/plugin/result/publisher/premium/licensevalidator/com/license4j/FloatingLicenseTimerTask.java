/*
 * A repeating task that re-checks a license on each run, passes the outcome to an optional
 * FloatingLicenseCheckTimerHandler, and then starts that handler on a fresh thread. The
 * licenseType field selects the path. Type 2 calls LicenseValidator.a with the stored id, the
 * product data, host, port and cid, and maps the three floating-license exceptions to fixed
 * statuses. Type 6 fetches a response using the license file and server, then turns it into a
 * License. Across runs the task keeps mutable state: licenseId for type 2, and for type 6 a
 * failure counter plus the last valid license. Any other type skips both checks but still starts
 * the handler with whatever license it last held.
 */
package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

import java.net.InetAddress;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.FloatingLicenseNotAvailableException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.FloatingLicenseNotFoundException;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

public class FloatingLicenseTimerTask extends TimerTask {

    private final String publicKey;
    /**
     * Not final: the type 2 path replaces it with the id of a returned valid license or sets it to
     * 0 after any failure, and the next run sends this value.
     */
    private long licenseId;
    private final String productId;
    private final String productEdition;
    private final String productVersion;
    private final String additionalInfo;
    private final InetAddress host;
    private final int port;
    /**
     * May be null; every handler step below is guarded, so with null the task only updates its own
     * fields.
     */
    private FloatingLicenseCheckTimerHandler handler;
    private final int licenseType;
    private final String licenseFile;
    private final String licenseServer;
    /**
     * Count of consecutive type 6 failures since the last valid response; it is reset to 0 on
     * success.
     */
    private int failureCount = 0;
    private final int maxFailureCount;
    /**
     * Last valid type 6 license, starting as the license passed to the constructor; it is reported
     * instead of a failure while failureCount is below maxFailureCount.
     */
    private License currentLicense;
    private final Thread shutdownHook;
    private final ScheduledExecutorService timer;
    private long cid;

    public FloatingLicenseTimerTask(String publickey, Long licenseID, String productId, String productEdition, String productVersion, String licenseFile, int maxFailureCount, String additionalInfo,
            String licenseServer, InetAddress host, int port,
            FloatingLicenseCheckTimerHandler floatingLicenseTimerTaskHandler, int licenseType, License origlicense, Thread shutdownHook, ScheduledExecutorService timer, long cid) {
        this.publicKey = publickey;
        this.licenseId = licenseID;
        this.productId = productId;
        this.productEdition = productEdition;
        this.productVersion = productVersion;
        this.additionalInfo = additionalInfo;
        this.licenseFile = licenseFile;
        this.maxFailureCount = maxFailureCount;
        this.licenseServer = licenseServer;
        this.host = host;
        this.port = port;
        this.handler = floatingLicenseTimerTaskHandler;
        this.licenseType = licenseType;
        this.currentLicense = origlicense;
        this.shutdownHook = shutdownHook;
        this.timer = timer;
        this.cid = cid;
    }

    @Override
    public void run() {
        // license type 2: checked against the floating license server
        if (licenseType == 2) {
            License license;
            try {
                // Both LICENSE_VALID and FLOATING_LICENSE_OVERUSED count as success here; any
                // other status, or a null result, takes the else branch.
                if ((license = LicenseValidator.a(20, publicKey, licenseId, productId, productEdition, productVersion, new Date(), new Date(), additionalInfo, host, port, this.cid)) != null && (license.getValidationStatus() == ValidationStatus.LICENSE_VALID || license.getValidationStatus() == ValidationStatus.FLOATING_LICENSE_OVERUSED)) {
                    licenseId = license.getLicenseText().getLicenseID();
                    // The returned license is given the shutdown hook and executor this task was
                    // built with before the handler receives it.
                    license.a(shutdownHook);
                    license.b(timer);
                    if (handler != null) {
                        handler.setLicense(license);
                    }
                } else {
                    licenseId = 0L;
                    if (handler != null) {
                        handler.setLicense(license);
                    }
                }
                // A null result has already been passed to the handler in the else branch above;
                // this replaces it with a LICENSE_INVALID license, so this path never leaves the
                // handler holding null.
                if (license == null && handler != null) {
                    handler.setLicense(new License(ValidationStatus.LICENSE_INVALID));
                }
            } catch (FloatingLicenseNotFoundException ex) {
                licenseId = 0L;
                if (handler != null) {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND));
                }
            } catch (FloatingLicenseNotAvailableException ex) {
                licenseId = 0L;
                if (handler != null) {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE));
                }
            } catch (FloatingLicenseServerNotAvailableException ex) {
                licenseId = 0L;
                if (handler != null) {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE));
                }
            }
        // license type 6: the response is a license text starting with '#' or a status code
        } else if (licenseType == 6) {
            String response;
            License license;
            // A response longer than one character that begins with '#' is parsed as license text.
            // Anything else is compared, case-insensitively, against the status codes below, and
            // an unmatched code such as "1" counts as server not available.
            if ((response = LicenseValidator.a(0, licenseFile, licenseServer)).length() > 1 && response.startsWith("#")) {
                license = LicenseValidator.validate(response, publicKey, productId, productEdition, productVersion, new Date(), new Date());
            } else if (response.compareToIgnoreCase("0") == 0) {
                license = new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND);
            } else if (response.compareToIgnoreCase("2") == 0) {
                license = new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE);
            } else if (response.compareToIgnoreCase("3") == 0) {
                license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED);
            } else if (response.compareToIgnoreCase("4") == 0) {
                license = new License(ValidationStatus.VALIDATION_REJECTED_IP_BLOCK_RESTRICTION);
            } else if (response.compareToIgnoreCase("5") == 0) {
                license = new License(ValidationStatus.VALIDATION_REJECTED_FEATURE_DISABLED);
            } else if (response.compareToIgnoreCase("6") == 0) {
                license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_TIME_REACHED);
            } else if (response.compareToIgnoreCase("7") == 0) {
                license = new License(ValidationStatus.LICENSE_EXPIRED);
            } else {
                license = new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE);
            }
            // Failures are absorbed until maxFailureCount is used up. With maxFailureCount 3, the
            // first three consecutive failures raise failureCount to 1, 2 and 3 and report
            // currentLicense, and the fourth reports the failing license. The count is not reset
            // there, so later failures keep being reported until a valid response arrives.
            if (license.getValidationStatus() != ValidationStatus.LICENSE_VALID) {
                if (failureCount < maxFailureCount) {
                    this.failureCount++;
                    if (handler != null) {
                        handler.setLicense(currentLicense);
                    }
                } else if (handler != null) {
                    handler.setLicense(license);
                }
            } else if (license.getValidationStatus() == ValidationStatus.LICENSE_VALID) {
                this.failureCount = 0;
                this.currentLicense = license;
                if (handler != null) {
                    handler.setLicense(license);
                }
            }
        }
        // The handler extends Thread but is wrapped in a new Thread on each run, because a Thread
        // object can be started only once and this task runs repeatedly.
        if (handler != null) {
            new Thread(handler).start();
        }
    }

}
