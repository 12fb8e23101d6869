/*
 * Serves the page shown after a failed SAML sign-in. It takes the authentication exception that
 * Spring Security leaves in the HTTP session and follows its cause chain down a bounded number of
 * steps. The deepest throwable reached is classified as an expired IdP authentication, an invalid
 * assertion, or unknown. The resulting AutopsyReport, plus the cause's simple class name and
 * message, go into the model for the failure template; with no session or exception the report is
 * null.
 */
package org.bravibex.tm.plugin.saml.controller;

import jakarta.servlet.http.HttpSession;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.saml2.provider.service.authentication.Saml2AuthenticationException;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.bravibex.tm.plugin.saml.SAMLActivationSwitch;

@Controller
@RequestMapping("/auth/saml/authentication-failure")
@SAMLActivationSwitch
public class SquashSAMLAuthFailureController {


    /**
     * Same path as the class-level mapping; public so other code can refer to it.
     */
    public static final String FAIL_URL = "/auth/saml/authentication-failure";
    /**
     * View name returned for every request, whatever the analysis finds.
     */
    public static final String FAIL_TEMPLATE = "saml/authentication-failure.html";

    private static final Logger LOGGER = LoggerFactory.getLogger(SquashSAMLAuthFailureController.class);

    @RequestMapping(method = RequestMethod.GET)
    public String showAuthenticationFailure(HttpSession session, Model model) {
        LOGGER.debug("BEGIN saml auth failure page");

        Exception ex = extractException(session);
        AutopsyReport report = null;

        // The autopsy runs only with both a session and a stored exception; otherwise report stays
        // null and the model receives null under 'report'.
        if (session != null && ex != null) {
            report = autopsy(ex);

            // UNKNOWN is logged as an error with the full exception; recognised reasons are logged
            // at trace only.
            if (FailureReason.UNKNOWN.equals(report.reason)) {
                LOGGER.error("Couldn't find why the auth problem occurred. Original exception is :", ex);
            } else {
                LOGGER.trace("Error can be gracefully handled. Original exception is : ", ex);
            }

        } else {
            LOGGER.error("No session nor authentication exception available for analysis, cannot tell what has gone " +
                "wrong !");
        }

        model.addAttribute("report", report);

        // Cause details are added only when a report exists, so otherwise the template gets no
        // causeName or causeMessage.
        if (report != null && report.cause != null) {
            model.addAttribute("causeName", report.cause.getClass().getSimpleName());
            model.addAttribute("causeMessage", report.cause.getMessage());
        }

        LOGGER.debug("END saml auth failure page");
        return FAIL_TEMPLATE;
    }

    private Exception extractException(HttpSession session) {
        // Spring Security stores the last authentication exception under this session key; the
        // value is cast to Exception.
        return session != null ? (Exception) session.getAttribute("SPRING_SECURITY_LAST_EXCEPTION") : null;
    }


    /**
     * Finds the deepest cause reachable within the cap and picks a FailureReason for it. The first
     * matching test wins, in the order expired credentials, assertion validation, unknown.
     */
    private AutopsyReport autopsy(Exception ex) {
        LOGGER.debug("looking for the cause of the authentication failure");


        AutopsyReport report = null;

        // walk down the cause chain to its root, but only up to a capped depth

        int cap = 6;
        int cnt = 0;
        Throwable cause = ex;

        LOGGER.trace("unwinding the cause chain");
        // Each test bumps cnt before checking for a further cause: an exception with no cause
        // leaves cnt at 1, and the loop stops once cnt has reached cap, at most six steps down.
        for (; cnt++ < cap && cause.getCause() != null; cause = cause.getCause()) ;

        LOGGER.trace("building report");
        // When the counter reached the cap, the cause is not classified: the report is UNKNOWN and
        // marked not completed.
        if (cnt >= cap) {
            report = new AutopsyReport(FailureReason.UNKNOWN, cause, false);
        }
        // case 1 : the IDP authentication is expired
        else if (credentialsExpired(cause)) {
            report = new AutopsyReport(FailureReason.IDP_AUTH_EXPIRED, cause, true);
        }
        // case 2 : an assertion validation error occurred
        else if (responseValidationError(cause)) {
            report = new AutopsyReport(FailureReason.ASSERTION_VALIDATION, cause, true);
        }
        // case 3 : don't know
        else {
            report = new AutopsyReport(FailureReason.UNKNOWN, cause, true);
        }

        if (LOGGER.isTraceEnabled()) {
            logAutopsy(report);
        }

        return report;
    }

    private boolean credentialsExpired(Throwable cause) {
        // True for CredentialsExpiredException and any subclass, not only the exact class.
        return CredentialsExpiredException.class.isAssignableFrom(cause.getClass());
    }

    /**
     * Requires a Saml2AuthenticationException or subclass whose message starts with 'Invalid
     * assertion'; a null message gives false before the type result is used.
     */
    private boolean responseValidationError(Throwable cause) {
        boolean isClazz = Saml2AuthenticationException.class.isAssignableFrom(cause.getClass());
        String message = cause.getMessage();
        if (message == null) {
            return false;
        }
        if (isClazz && message.startsWith("Invalid assertion")) {
            return true;
        }
        return false;
    }


    /**
     * Only called with trace enabled; UNKNOWN adds a note when the cause chain was cut short.
     */
    private void logAutopsy(AutopsyReport report) {
        switch (report.reason) {
            case IDP_AUTH_EXPIRED:
                LOGGER.trace("The IDP assertion is expired and the user needs to reauthenticate to the IDP.");
                break;

            case ASSERTION_VALIDATION:
                LOGGER.trace("An assertion validation error occurred. The assertion is invalid.");

                break;

            case UNKNOWN:
                StringBuilder errBuilder = new StringBuilder("No business error found. The cause is thus probably a " +
                    "technical error. ");
                if (!report.completed) {
                    errBuilder.append("Note : the cause chain was longer than expected so the search had to be aborded before getting to the " +
                        "bottom of this.");
                }
                LOGGER.trace(errBuilder.toString());
                break;

            default:
                break;
        }
    }

    /**
     * Classification of a failure; UNKNOWN covers both an unrecognised cause and a chain cut off
     * at the cap.
     */
    private enum FailureReason {
        IDP_ASSERTION_REJECTED,
        IDP_AUTH_EXPIRED,
        ASSERTION_VALIDATION,
        UNKNOWN
    }

    /**
     * Result of the autopsy, read by the template through its getters; completed is false only
     * when the cause search hit the depth cap.
     */
    protected static final class AutopsyReport {
        private boolean completed;
        private FailureReason reason;
        private Throwable cause;

        AutopsyReport(FailureReason reason, Throwable cause, boolean completed) {
            this.completed = completed;
            this.reason = reason;
            this.cause = cause;
        }

        public boolean isCompleted() {
            return completed;
        }

        public FailureReason getReason() {
            return reason;
        }

        public Throwable getCause() {
            return cause;
        }

        /**
         * Equality covers all three fields, comparing the cause with Objects.equals, and hashCode
         * uses the same fields so the two stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AutopsyReport that = (AutopsyReport) o;
            return completed == that.completed &&
                reason == that.reason &&
                Objects.equals(cause, that.cause);
        }

        @Override
        public int hashCode() {
            return Objects.hash(completed, reason, cause);
        }
    }


}
