/*
 * Reports a bad repository path with its cause, then sets the error's field to "path".
 */
package org.bravibex.tm.plugin.scm.git.internal.exception;

public class InvalidRepositoryPathException extends GitPluginException {
    public InvalidRepositoryPathException(String message, Throwable cause) {
        super(message, cause);
        this.setField("path");
    }
}
