/*
 * Converts Mantis HTTP failures and other plugin error cases into bug tracker exceptions whose
 * text is looked up in the connector's message source for the current locale. mantisHttpError
 * first tries to parse the response body as a MantisError and wraps it in a MantisException. A
 * blank or unparsable body falls back to genericError, which prefixes a translated unknown-error
 * message to the original exception text. The remaining factories each translate one fixed key,
 * some with an argument.
 */
package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.exception;

import jakarta.inject.Named;

import java.io.Serial;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsDetailedException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.json.JsonMapper;

@Component("mantisExceptionHandler")
public class ExceptionHandler extends Exception {

    @Serial private static final long serialVersionUID = 8553330129360104275L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionHandler.class);

    /**
     * Built once and shared; unknown fields are ignored so that extra properties in a Mantis error
     * payload do not make parsing fail.
     */
    private static final JsonMapper MANTIS_ERROR_MAPPER =
            JsonMapper.builder()
                    .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                    .build();

    /**
     * Marked transient, so it is excluded if this object is serialised.
     */
    private final transient MessageSource messageSource;

    public ExceptionHandler(
            @Named("mantisConnectorMessageSource") MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public BugTrackerRemoteException mantisHttpError(HttpClientErrorException ex) {

        String jsonBody = ex.getResponseBodyAsString();

        // A body that is empty or only whitespace has nothing to parse, so the generic translated
        // message is used.
        if (jsonBody.isBlank()) {
            return genericError(ex);
        }

        try {
            MantisError error = MANTIS_ERROR_MAPPER.readValue(jsonBody, MantisError.class);
            return new MantisException(error);
        } catch (JacksonException e) {
            // A parse failure is logged and then treated like a blank body instead of being
            // propagated.
            LOGGER.error("Failed to deserialize Mantis error response JSON", e);
            return genericError(ex);
        }
    }

    public BugTrackerRemoteException genericError(Exception ex) {
        String translation =
                messageSource.getMessage(
                        "interface.exception.unknown-exception", null, LocaleContextHolder.getLocale());
        // With translation "T" and exception message "M" the resulting text is "T M".
        return new BugTrackerRemoteException("%s %s".formatted(translation, ex.getMessage()), ex.getCause());
    }

    public BugTrackerNoCredentialsDetailedException connexionDenied() {
        String translation =
                messageSource.getMessage(
                        "interface.exception.access-denied", null, LocaleContextHolder.getLocale());
        // Carries only the translated access-denied text, with no cause attached.
        return new BugTrackerNoCredentialsDetailedException(translation, null);
    }

    public BugTrackerRemoteException projectNotFound(String projectName) {
        String translation =
                messageSource.getMessage(
                        "interface.exception.not-found.project",
                        new Object[]{projectName},
                        LocaleContextHolder.getLocale());
        return new BugTrackerRemoteException(translation, null);
    }

    public BugTrackerRemoteException issueNotFound(String workItemId) {
        String translation =
                messageSource.getMessage(
                        "interface.exception.not-found.issue",
                        new Object[]{workItemId},
                        LocaleContextHolder.getLocale());
        return new BugTrackerRemoteException(translation, null);
    }

    /**
     * Same key as the overload above but with no argument to fill the message.
     */
    public BugTrackerRemoteException issueNotFound() {
        String translation =
                messageSource.getMessage(
                        "interface.exception.not-found.issue", null, LocaleContextHolder.getLocale());
        return new BugTrackerRemoteException(translation, null);
    }

    public BugTrackerRemoteException cantUploadFiles() {
        String translation =
                messageSource.getMessage(
                        "interface.exception.cant-upload-file", null, LocaleContextHolder.getLocale());
        return new BugTrackerRemoteException(translation, null);
    }
}
