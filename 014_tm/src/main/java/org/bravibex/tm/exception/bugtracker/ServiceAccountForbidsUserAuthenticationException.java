package org.bravibex.tm.exception.bugtracker;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * This class is useful to handle the particular case where a user tries to authenticate with the
 * targeted bugtracker.
 *
 * <p>Here the user authentication is impossible because the bugtracker is configured as a service
 * account.
 */
public class ServiceAccountForbidsUserAuthenticationException extends ActionException {
    private static final long serialVersionUID = -5893017442671028114L;

    /**
     * Users see the text behind this key; the fixed English message is only for logs.
     */
    private static final String I18N_KEY =
            "sqtm-core.exception.bugtracker.oauth-2"
                    + ".service-account-forbids-user-authentication.label";

    /**
     * Carries no cause, since the refusal comes from the stored configuration rather than a failed
     * call.
     */
    public ServiceAccountForbidsUserAuthenticationException() {
        super("the stored configuration is a service account");
    }

    @Override
    public String getI18nKey() {
        return I18N_KEY;
    }
}
