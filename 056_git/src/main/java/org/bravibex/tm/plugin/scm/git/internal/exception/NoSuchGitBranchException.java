/*
 * Reports an unknown Git branch without a cause, setting the error's field to "branch".
 */
package org.bravibex.tm.plugin.scm.git.internal.exception;

public class NoSuchGitBranchException extends GitPluginException {
    public NoSuchGitBranchException(String message) {
        super(message);
        this.setField("branch");
    }
}
