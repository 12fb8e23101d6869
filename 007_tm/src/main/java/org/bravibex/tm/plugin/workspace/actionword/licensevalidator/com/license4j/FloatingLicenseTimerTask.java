/*
 * Periodic task that rechecks a floating license and hands the outcome to an optional
 * FloatingLicenseCheckTimerHandler. The stored license type picks the path. For type 2 the stored
 * id, host, port and product fields go to LicenseValidator.a, and its result or one of three known
 * exceptions becomes a License with a status. For type 6 a reply string from LicenseValidator.a is
 * turned into a License, with up to maxFailures consecutive failures masked by the last good
 * license. After either path, or for any other type, the handler runs on a new thread.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

import java.net.InetAddress;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.FloatingLicenseNotAvailableException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.FloatingLicenseNotFoundException;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

/**
 *
 * Floating License Timer Task
 */
public class FloatingLicenseTimerTask extends TimerTask
{
    private final InetAddress host;
    private final int port;
    private final String productCode;
    private final String edition;
    private final String version;
    private final String info;
    private final String key;
    /**
     * Number of consecutive failed type 6 checks hidden from the handler; 0 means the first
     * failure is passed on.
     */
    private final int maxFailures;
    private final String publicKey;
    private final String server;
    private final Thread shutdownHookThread;
    private final ScheduledExecutorService timerService;
    /**
     * Selects the validation path in run; values other than 2 and 6 skip validation but still
     * start the handler.
     */
    private final int type;

    private FloatingLicenseCheckTimerHandler handler;
    /**
     * Replaced by the id of the license returned on a good type 2 check and reset to 0 when that
     * check fails, so the next run sends the new value.
     */
    private long licenseId;
    /**
     * Counts consecutive failed type 6 checks; any valid result resets it to 0.
     */
    private int failureCount = 0;
    /**
     * Last license known to be valid, or the one given at construction; shown to the handler while
     * failures are tolerated.
     */
    private License originalLicense;
    private long customerId;

    /**
     * Constructor with Input Parameters
     *
     * @param publickey public key
     * @param licenseID floating license id
     * @param productId product id
     * @param productEdition product edition
     * @param productVersion product version
     * @param licenseKey license key
     * @param maxFailureCount max failures tolerated before the failing license is handed to the handler
     * @param additionalInfo additional info sent to the floating license server
     * @param licenseServer license server
     * @param host host address
     * @param port port number
     * @param floatingLicenseTimerTaskHandler a custom implementation of the FloatingLicenseCheckTimerHandler class.
     * @param licenseType type of license
     * @param origlicense license used
     * @param shutdownHook shut down hook thread
     * @param timer timer service
     * @param cid customer id
     */
    public FloatingLicenseTimerTask(String publickey,
                                    Long licenseID,
                                    String productId,
                                    String productEdition,
                                    String productVersion,
                                    String licenseKey,
                                    int maxFailureCount,
                                    String additionalInfo,
                                    String licenseServer,
                                    InetAddress host,
                                    int port,
                                    FloatingLicenseCheckTimerHandler floatingLicenseTimerTaskHandler,
                                    int licenseType,
                                    License origlicense,
                                    Thread shutdownHook,
                                    ScheduledExecutorService timer,
                                    long cid)
    {
        this.publicKey = publickey;
        this.host = host;
        this.licenseId = licenseID;
        this.productCode = productId;
        this.edition = productEdition;
        this.version = productVersion;
        this.info = additionalInfo;
        this.key = licenseKey;
        this.maxFailures = maxFailureCount;
        this.server = licenseServer;
        this.port = port;
        this.handler = floatingLicenseTimerTaskHandler;
        this.type = licenseType;
        this.originalLicense = origlicense;
        this.shutdownHookThread = shutdownHook;
        this.timerService = timer;
        this.customerId = cid;
    }

    /**
     * Main method for the Floating License Timer Task
     */
    @Override
    public void run()
    {
        if (type == 2)
        {
            final License license;
            try
            {
                // The result counts as good only when it is non-null with status LICENSE_VALID or
                // FLOATING_LICENSE_OVERUSED; any other status, or no result, takes the else
                // branch.
                if ((license = LicenseValidator.a(20, publicKey, licenseId, productCode, edition, version, new Date(), new Date(), info, host, port, customerId)) != null && (license.getValidationStatus() == ValidationStatus.LICENSE_VALID || license.getValidationStatus() == ValidationStatus.FLOATING_LICENSE_OVERUSED))
                {
                    licenseId = license.getLicenseText().getLicenseID();
                    // A good license gets this task's shutdown hook thread and timer service
                    // before the handler sees it.
                    license.a(shutdownHookThread);
                    license.b(timerService);
                    if (handler != null)
                    {
                        handler.setLicense(license);
                    }
                }
                else
                {
                    licenseId = 0;
                    if (handler != null)
                    {
                        // This may pass null when no result came back; the check below then
                        // replaces it.
                        handler.setLicense(license);
                    }
                }

                // Turns a missing result into a License with status LICENSE_INVALID, so on this
                // path the handler is not left holding null.
                if (license == null && handler != null)
                {
                    handler.setLicense(new License(ValidationStatus.LICENSE_INVALID));
                }
            }
            catch (FloatingLicenseNotFoundException e)
            {
                // Each known exception clears the id and gives the handler a License with the
                // matching status; type 2 has no failure tolerance, unlike type 6.
                licenseId = 0;
                if (handler != null)
                {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND));
                }
            }
            catch (FloatingLicenseNotAvailableException e)
            {
                licenseId = 0;
                if (handler != null)
                {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE));
                }
            }
            catch (FloatingLicenseServerNotAvailableException e)
            {
                licenseId = 0;
                if (handler != null)
                {
                    handler.setLicense(new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE));
                }
            }
        }

        else if (type == 6)
        { //online floating license validation
            String s;
            final License license;

            // A reply longer than one character that starts with # is passed to
            // LicenseValidator.validate with the public key, product code, edition, version and
            // current date; anything else is read as a status code.
            if ((s = LicenseValidator.a(0, key, server)).length() > 1 && s.startsWith("#"))
            {
                license = LicenseValidator.validate(s, publicKey, productCode, edition, version, new Date(), new Date());
            }
            else
            {
                // The codes map to statuses as written below, and the comparison ignores letter
                // case.
                if (s.compareToIgnoreCase("0") == 0)
                {
                    license = new License(ValidationStatus.FLOATING_LICENSE_NOT_FOUND);
                }
                else if (s.compareToIgnoreCase("2") == 0)
                {
                    license = new License(ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE);
                }
                else if (s.compareToIgnoreCase("3") == 0)
                {
                    license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED);
                }
                else if (s.compareToIgnoreCase("4") == 0)
                {
                    license = new License(ValidationStatus.VALIDATION_REJECTED_IP_BLOCK_RESTRICTION);
                }
                else if (s.compareToIgnoreCase("5") == 0)
                {
                    license = new License(ValidationStatus.VALIDATION_REJECTED_FEATURE_DISABLED);
                }
                else if (s.compareToIgnoreCase("6") == 0)
                {
                    license = new License(ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_TIME_REACHED);
                }
                else if (s.compareToIgnoreCase("7") == 0)
                {
                    license = new License(ValidationStatus.LICENSE_EXPIRED);
                }
                else
                {
                    // Any other reply, including 1, is treated as the server being unavailable.
                    license = new License(ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE);
                }
            }
            
            if (license.getValidationStatus() != ValidationStatus.LICENSE_VALID)
            {
                // With maxFailures 2, the first and second failing runs raise failureCount to 1
                // and then 2 and show the handler the last good license. The third run passes the
                // failing license itself, and failureCount stays at 2 until a valid result resets
                // it.
                if (failureCount < maxFailures)
                {
                    failureCount++;
                    if (handler != null)
                    {
                        handler.setLicense(originalLicense);
                    }
                }
                else if (handler != null)
                {
                    handler.setLicense(license);
                }
            }
            else if (license.getValidationStatus() == ValidationStatus.LICENSE_VALID)
            {
                failureCount = 0;
                // A valid result becomes the fallback for later tolerated failures.
                originalLicense = license;
                if (handler != null)
                {
                    handler.setLicense(license);
                }
            }
        }
        if (handler != null)
        {
            // The handler extends Thread but is wrapped in a new Thread here, so its run executes
            // on a fresh thread each time while the handler itself is not started.
            new Thread(handler).start();
        }
    }
}
