/*
 * Wraps Git plugin failures as an ScmException, passing the message, the cause and, in the
 * three-argument form, a field name unchanged to the superclass.
 */
package org.bravibex.tm.plugin.scm.git.internal.exception;

import org.bravibex.tm.core.scm.api.exception.ScmException;

public class GitPluginException extends ScmException {
    public GitPluginException(String message) {
        super(message);
    }

    public GitPluginException(String message, Throwable cause) {
        super(message, cause);
    }

    public GitPluginException(String message, Throwable cause, String field) {
        super(message, cause, field);
    }
}
