/*
 * Reports a path that is not a Git repository, setting the error's field to "path".
 */
package org.bravibex.tm.plugin.scm.git.internal.exception;

public class NotGitRepositoryException extends GitPluginException {

    public NotGitRepositoryException(String message) {
        super(message);
        this.setField("path");
    }
}
