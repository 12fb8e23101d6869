package org.bravibex.tm.exception.bugtracker;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * This class is useful to handle the bugtracker configured as a service account in the particular
 * case where the target server refused to give an access token for the stored credentials.
 */
public class ServiceAccountTokenRefusedException extends ActionException {
    private static final long serialVersionUID = 2643318907415562091L;

    /**
     * Users see the text behind this key rather than the token failure's own message.
     */
    private static final String I18N_KEY =
            "sqtm-core.exception.bugtracker.oauth-2"
                    + ".service-account-token-refused.label";

    /**
     * Only a token failure can be wrapped; its message and stack are kept for logs.
     */
    public ServiceAccountTokenRefusedException(CannotObtainOauth2TokensException cause) {
        super(cause.getMessage(), cause);
    }

    @Override
    public String getI18nKey() {
        return I18N_KEY;
    }
}
