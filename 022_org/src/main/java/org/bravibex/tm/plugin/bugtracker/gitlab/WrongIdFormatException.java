/*
 * Signals an issue ID that is not a number, carrying a fixed English message plus a translation
 * key.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * Occurrs when the issue ID can't be parsed
 *
 */
public class WrongIdFormatException extends ActionException {

    private static final long serialVersionUID = -2325215025147956058L;

    public WrongIdFormatException() {
        super("The issue ID must be a number.");
    }

    /**
     * Returns a constant key whatever the ID was, so the localized text cannot name the offending
     * value.
     */
    @Override
    public String getI18nKey() {
        return "henix.gitlab-bugtracker.exceptions.issue-id-must-be-a-number";
    }
}
