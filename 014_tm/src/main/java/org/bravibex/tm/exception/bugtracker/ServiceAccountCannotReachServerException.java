package org.bravibex.tm.exception.bugtracker;

import org.bravibex.csp.core.bugtracker.core.BugTrackerManagerException;
import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * This class is useful to handle the bugtracker configured as a service account but with the target
 * server being unreachable.
 */
public class ServiceAccountCannotReachServerException extends ActionException {
    private static final long serialVersionUID = 4127809362055182357L;

    /**
     * Key of the user-facing text; the exception message below is only the cause's text.
     */
    private static final String I18N_KEY =
            "sqtm-core.exception.bugtracker.oauth-2"
                    + ".service-account-unreachable-server.label";

    /**
     * The bugtracker failure is kept as cause and its message reused, so logs show why the server
     * was unreachable.
     */
    public ServiceAccountCannotReachServerException(BugTrackerManagerException cause) {
        super(cause.getMessage(), cause);
    }

    @Override
    public String getI18nKey() {
        return I18N_KEY;
    }
}
