/*
 * Carries the top-level errors of a GraphQL response alongside the message, exposed through a
 * getter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import java.util.List;

import org.bravibex.tm.core.foundation.exception.ActionException;

public class GraphqlTopLevelErrorsException extends ActionException {
    /**
     * Transient, so the list is not serialized, and a deserialized instance returns null from the
     * getter.
     */
    private final transient List<xsquash4gitlab.com.apollographql.apollo.api.Error> topLevelErrors;

    public GraphqlTopLevelErrorsException(String message, List<xsquash4gitlab.com.apollographql.apollo.api.Error> graphQlErrors) {
        super(message);
        this.topLevelErrors = graphQlErrors;
    }

    public List<xsquash4gitlab.com.apollographql.apollo.api.Error> getTopLevelErrors() {
        return topLevelErrors;
    }

}
