/*
 * Signals GraphQL client failures as an ActionException, carrying a message and an optional cause.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class GraphqlClientException extends ActionException {

    /**
     * Delegates with a null cause.
     */
    public GraphqlClientException(String message) {
        this(message, null);
    }

    public GraphqlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
