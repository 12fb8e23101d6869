/*
 * Action exception whose only behaviour here is supplying the i18n key that translates a
 * paused-session refusal.
 */
package org.bravibex.tm.exception.exploratorysession;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class IllegalActionForPausedExploratorySessionException extends ActionException {

    @Override
    public String getI18nKey() {
        return "sqtm-core.error.exploratory-session.unauthorized-action-for-paused-session";
    }
}
