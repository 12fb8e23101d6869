/*
 * Performs one background floating license check per timer run and hands the result to an optional
 * handler. For license type 2 it requests a floating lease from a server by host and port, keeping
 * the returned license ID for the next request. For type 6 it asks a license server for the status
 * of a license file, and it reports the last good license for up to maxFailureCount consecutive
 * bad answers. Each run ends by starting the handler on a new thread, so the handler sees the
 * license set during that run.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j;

import java.net.InetAddress;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.exceptions.FloatingLicenseNotAvailableException;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.exceptions.FloatingLicenseNotFoundException;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

/**
 * Handles the floating license check on the background periodically.
 *
 */
public class FloatingLicenseTimerTask extends TimerTask {

    private final String publicKey;
    /**
     * This field changes over time. It is updated from each successful type 2 response, reset to 0
     * after any failed one, and passed as-is to the next request.
     */
    private long licenseId;
    private final String productId;
    private final String productEdition;
    private final String productVersion;
    private final String additionalInfo;
    private final InetAddress host;
    private final int port;
    private FloatingLicenseCheckTimerHandler handler;
    private final int licenseType;
    private final String licenseFile;
    private final String licenseServer;
    /**
     * Counts consecutive non-valid type 6 results, and a valid result resets it to 0.
     */
    private int failureCount = 0;
    private final int maxFailureCount;
    /**
     * Last valid type 6 license, reported in place of a failing result while failures stay within
     * maxFailureCount.
     */
    private License currentLicense;
    /**
     * The shutdown hook and the timer below are attached only to licenses returned by a successful
     * type 2 request.
     */
    private final Thread shutdownHook;
    private final ScheduledExecutorService timer;
    private long cid;

    public FloatingLicenseTimerTask(String publickey, Long licenseID, String productId, String productEdition, 
            String productVersion, String licenseFile, int maxFailureCount, String additionalInfo, String licenseServer,
            InetAddress host, int port, FloatingLicenseCheckTimerHandler floatingLicenseTimerTaskHandler, 
            int licenseType, License origlicense, Thread shutdownHook, ScheduledExecutorService timer, long cid) {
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
        
        // A licenseType other than 2 or 6 makes no request, and the handler is started with
        // whatever license it already held.
        if (this.licenseType == 2) {
             try {
                 License license;
                 if ((license = LicenseValidator.requestFloatingLicense(20,
                                 publicKey,
                                 licenseId,
                                 productId,
                                 productEdition,
                                 productVersion,
                                 new Date(),
                                 new Date(),
                                 additionalInfo,
                                 host,
                                 port,
                                 cid)) != null) {
                     
                     if (license.getValidationStatus() == ValidationStatus.LICENSE_VALID || 
                             license.getValidationStatus() == ValidationStatus.FLOATING_LICENSE_OVERUSED) {
                            // An overused license is still treated as a success: its ID is kept
                            // and it gets the shutdown hook and timer.
                            licenseId = license.getLicenseText().getLicenseID();
                            license.setShutdownHook(shutdownHook);
                            license.setTimer(timer);
                            if (handler != null) {
                               handler.setLicense(license);
                            }
                     }
                     else {
                        licenseId = 0;
                        if (handler != null) {
                           handler.setLicense(license);
                        }
                     }
                 }
                 else {
                     licenseId = 0;
                     if (handler != null) {
                         handler.setLicense(license);
                     }                        
                 }
                // A null response first passes null to the handler above, then this replaces it
                // with a LICENSE_INVALID license, so the handler does not run with null from this
                // branch.
                if (license == null) {
                    if (handler != null) {
                         handler.setLicense(new License(ValidationStatus.LICENSE_INVALID));
                    }                        
                }
             }
             catch (FloatingLicenseNotFoundException e) {
                 // Each of the three caught floating license exceptions clears the ID and maps to
                 // a matching status license instead of propagating.
                 licenseId = 0;
                 if (handler != null) {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND));
                 }                        
             }
             catch (FloatingLicenseNotAvailableException e) {
                 licenseId = 0;
                 if (handler != null) {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE));
                 }                        
             }
             catch (FloatingLicenseServerNotAvailableException e) {
                 licenseId = 0;
                 if (handler != null) {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE));
                 }                        
             }
        }
        else if (this.licenseType == 6) {
            String s;
            License license;
            // The server answers either a license text starting with '#' or a one-character status code
            if (((s = LicenseValidator.requestLicenseStatus(0, licenseFile, licenseServer)).length() <= 1) || (!s.startsWith("#"))) {
                // Any other short or unprefixed reply, including an empty one or a lone "#", is
                // reported as FLOATING_LICENSE_SERVER_NOT_AVAILABLE. For example, "3" becomes
                // FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED, while "9" falls through to the
                // server status.
                if (s.compareToIgnoreCase("0") == 0)
                    license = new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND);                 
                else if (s.compareToIgnoreCase("2") == 0)
                    license = new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE);
                else if (s.compareToIgnoreCase("3") == 0)
                    license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED);
                else if (s.compareToIgnoreCase("4") == 0)
                    license = new License(ValidationStatus.VALIDATION_REJECTED_IP_BLOCK_RESTRICTION);
                else if (s.compareToIgnoreCase("5") == 0)
                    license = new License(ValidationStatus.VALIDATION_REJECTED_FEATURE_DISABLED);
                else if (s.compareToIgnoreCase("6") == 0)
                    license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_TIME_REACHED);
                else if (s.compareToIgnoreCase("7") == 0)
                    license = new License(ValidationStatus.LICENSE_EXPIRED);
                else
                    license = new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE);
            }
            else
                license = LicenseValidator.validate(s, publicKey, productId, productEdition, this.productVersion, new Date(), new Date());
                         
             if (license.getValidationStatus() != ValidationStatus.LICENSE_VALID) {
                 // With maxFailureCount 2, the first two bad answers raise failureCount to 1 and
                 // then 2 and still report currentLicense. The third, with failureCount at 2,
                 // reports the failing license itself, and so does every later one until a valid
                 // answer resets the count.
                 if (failureCount < maxFailureCount) {
                     ++failureCount;
                     if (handler != null) {
                        // currentLicense may still be the original license passed to the
                        // constructor if no valid answer has arrived yet.
                        handler.setLicense(this.currentLicense);
                     }                        
                 }
                 else if (handler != null) {
                        handler.setLicense(license);
                 }                        
             }
            else {
                 if (license.getValidationStatus() == ValidationStatus.LICENSE_VALID) {
                     failureCount = 0;
                     this.currentLicense = license;
                     if (handler != null) {
                        handler.setLicense(license);
                     }                        
                 }
            }
        }
        if (handler != null) {
            // Wrapping the handler in a new Thread on each run avoids starting the same Thread
            // object twice, which Thread.start forbids. It also keeps handler work off the timer's
            // thread.
            new Thread(handler).start();
        }
    }
    
}
