/*
 * Signals that a user already has the largest allowed number of saved searches in one workspace.
 * The limit passed in goes into the plain message and is kept for messageArgs, so the localized
 * text can show the same number.
 */
package org.bravibex.tm.exception.search;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * Thrown when a user tries to save more search views than the allowed per-user-and-workspace
 * maximum.
 */
public class SavedSearchLimitReachedException extends ActionException {
    private static final long serialVersionUID = -6431920355871225093L;

    private final int maxSavedSearches;

    public SavedSearchLimitReachedException(int maxSavedSearches) {
        super(
                "This user already has the maximum of "
                        + maxSavedSearches
                        + " saved searches for this workspace");
        this.maxSavedSearches = maxSavedSearches;
    }

    @Override
    public String getI18nKey() {
        return "sqtm-core.error.saved-search.limit-reached";
    }

    @Override
    public Object[] messageArgs() {
        // The single argument is the limit, for example 20.
        return new Object[] {maxSavedSearches};
    }

}
