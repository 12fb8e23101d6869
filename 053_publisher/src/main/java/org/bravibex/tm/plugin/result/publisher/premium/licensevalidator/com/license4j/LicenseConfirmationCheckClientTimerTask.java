/*
 * A repeating task that calls LicenseValidator.a with the stored license id, the product data,
 * host, port and cid, and takes the boolean result as confirmation. When the result is not
 * confirmed, it starts the optional connection-error handler on a new thread. licenseId is only
 * ever set to 0, so after a failure zeroes it, every later run sends 0 as the id.
 */
package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j;

import java.net.InetAddress;
import java.util.TimerTask;

import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.com.license4j.exceptions.FloatingLicenseServerNotAvailableException;

public class LicenseConfirmationCheckClientTimerTask extends TimerTask {

    private long licenseId;
    private final String productId;
    private final String productEdition;
    private final String currentProductVersion;
    private final InetAddress host;
    private final int port;
    private final FloatingLicenseServerConnectionErrorHandler serverConnectionErrorHandler;
    private final long cid;
    
    public LicenseConfirmationCheckClientTimerTask(Long licenseID, String productId, String productEdition, String currentProductVersion, InetAddress host, int port, FloatingLicenseServerConnectionErrorHandler serverConnectionErrorHandler, long cid) {
        this.licenseId = licenseID;
        this.productId = productId;
        this.productEdition = productEdition;
        this.currentProductVersion = currentProductVersion;
        this.host = host;
        this.port = port;
        this.serverConnectionErrorHandler = serverConnectionErrorHandler;
        this.cid = cid;
    }

    @Override
    public void run() {
        // Starts false, so a thrown server-unavailable exception also leaves the result
        // unconfirmed.
        boolean confirmed = false;
        try {
            confirmed = LicenseValidator.a(21, licenseId, productId, productEdition, currentProductVersion, this.host, port, this.cid);
        } catch (FloatingLicenseServerNotAvailableException ex) {
            this.licenseId = 0L;
            if (serverConnectionErrorHandler != null) {
                new Thread(serverConnectionErrorHandler).start();
            }
        }
        // A false result is handled like a lost server: the id is zeroed and the handler runs.
        // With no handler, a plain false result leaves licenseId unchanged.
        if (!confirmed && serverConnectionErrorHandler != null) {
            this.licenseId = 0L;
            new Thread(serverConnectionErrorHandler).start();
        }
    }

}
