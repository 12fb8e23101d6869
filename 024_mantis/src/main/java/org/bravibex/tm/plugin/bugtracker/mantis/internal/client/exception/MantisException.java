/*
 * Remote exception built from a parsed MantisError, whose message is used both as the exception
 * text and as the internationalisation key.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.exception;

import java.io.Serial;

import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.core.foundation.i18n.Internationalizable;

public class MantisException extends BugTrackerRemoteException implements Internationalizable {

    @Serial private static final long serialVersionUID = 6731335522634989870L;

    /**
     * Transient, so the parsed error is not kept when the exception is serialised.
     */
    public transient final MantisError error;

    public MantisException(MantisError error) {
        super(error.getMessage(), null);
        this.error = error;
    }

    @Override
    public String getI18nKey() {
        return error.getMessage();
    }
}
