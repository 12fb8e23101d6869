package org.bravibex.tm.exception.search;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * Thrown when a user tries to save more search views than the allowed per-user-and-workspace
 * maximum.
 */
public class SavedViewLimitReachedException extends ActionException {
    private static final long serialVersionUID = 1L;

    /**
     * Kept so the translated message can show the limit.
     */
    private final int maxSavedViews;

    /**
     * The limit is passed in rather than read from SavedSearch, so the message matches whatever
     * limit the caller enforced.
     */
    public SavedViewLimitReachedException(int maxSavedViews) {
        // e.g. a limit of 10 gives "This user already has the maximum of 10 saved views for this
        // workspace".
        super(
                "This user already has the maximum of "
                        + maxSavedViews
                        + " saved views for this workspace");
        this.maxSavedViews = maxSavedViews;
    }

    @Override
    public String getI18nKey() {
        return "sqtm-core.error.saved-view.limit-reached";
    }

    @Override
    public Object[] messageArgs() {
        // Passed through messageArgs, the hook of ActionException, so the translation can show the
        // limit.
        return new Object[] {maxSavedViews};
    }

}
