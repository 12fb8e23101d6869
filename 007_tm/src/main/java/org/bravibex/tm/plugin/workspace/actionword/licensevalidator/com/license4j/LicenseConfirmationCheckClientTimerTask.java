/*
 * Periodic task that passes the stored license id, product code, edition, version, host, port and
 * customer id to LicenseValidator.a. It starts the optional error handler on a new thread when
 * that call returns false or throws FloatingLicenseServerNotAvailableException.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j;

import java.net.InetAddress;
import java.util.TimerTask;

import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

/**
 *
 * LicenseConfirmationCheckClientTimerTask
 */
public class LicenseConfirmationCheckClientTimerTask  extends TimerTask
{
    private final InetAddress hostAddress;
    private final int portNumber;
    /**
     * Cleared to 0 after a failed check, so later runs then pass 0 as the id.
     */
    private long licenseId;
    private final String productCode;
    private final String edition;
    private final String version;
    private final FloatingLicenseServerConnectionErrorHandler errorHandler;
    private final long customerId;

    /**
     * Constructor with input parameters
     *
     * @param licenseID license id
     * @param productId product id
     * @param productEdition product edition
     * @param currentProductVersion software version of the product
     * @param host host address
     * @param port port number
     * @param serverConnectionErrorHandler communication error handler
     * @param cid customer id
     */
    public LicenseConfirmationCheckClientTimerTask(Long licenseID,
                                                   String productId,
                                                   String productEdition,
                                                   String currentProductVersion,
                                                   InetAddress host,
                                                   int port,
                                                   FloatingLicenseServerConnectionErrorHandler serverConnectionErrorHandler,
                                                   long cid)
    {
        this.licenseId = licenseID;
        this.productCode = productId;
        this.edition = productEdition;
        this.version = currentProductVersion;
        this.hostAddress = host;
        this.portNumber = port;
        this.errorHandler = serverConnectionErrorHandler;
        this.customerId = cid;
    }

    @Override
    public void run() {
        // Starts false so that a thrown exception also reaches the failure check below.
        boolean b = false;
        try {
            b = LicenseValidator.a(21, licenseId, productCode, edition, version, hostAddress, portNumber, customerId);
        }
        catch (FloatingLicenseServerNotAvailableException e)
        {
            // On this path the handler is started here and, since b is still false, again below,
            // giving two handler threads for one failed run.
            licenseId = 0;
            if (errorHandler != null)
            {
                new Thread(errorHandler).start();
            }
        }
        // When there is no handler, a false result leaves licenseId unchanged, because the reset
        // sits inside this condition.
        if (!b && errorHandler != null)
        {
            licenseId = 0;
            new Thread(errorHandler).start();
        }
    }
}
