/*
 * Serves the OIDC login failure page by taking the last authentication exception Spring Security
 * stored in the session and walking down its cause chain, up to a fixed depth. It classifies the
 * deepest cause it reaches into a FailureReason. The resulting AutopsyReport is put in the model
 * as "report" for the template. With no session or no stored exception, the report is null.
 */
package org.bravibex.tm.plugin.openid.connect.controller;

import jakarta.servlet.http.HttpSession;

import java.util.Objects;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.oauth2.core.OAuth2AuthenticationException;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class SquashOidcFailureController {

    public static final String AUTH_FAILURE_URL = "/auth/oidc/authentication-failure";
    public static final String AUTH_FAILURE_TEMPLATE_URL = "oidc/authentication-failure.html";

    @GetMapping(AUTH_FAILURE_URL)
    public String showAuthenticationFailurePage(final HttpSession session, final Model model) {
        final Exception ex = extractException(session);
        // Stays null when there is nothing to diagnose, so the template must handle a null report.
        AutopsyReport report = null;

        if (session != null && ex != null) {
            report = autopsy(ex);
        }
        model.addAttribute("report", report);
        return AUTH_FAILURE_TEMPLATE_URL;
    }

    private Exception extractException(final HttpSession session) {
        // This is Spring Security's usual key for the last authentication failure, and the cast
        // expects the stored value to be an Exception.
        return session != null ? (Exception)session.getAttribute("SPRING_SECURITY_LAST_EXCEPTION") : null;
    }

    private AutopsyReport autopsy(final Exception ex) {
        // Caps the walk so that a very long or cyclic cause chain cannot loop forever.
        int maxDepth = 6;
        int count = 0;
        Throwable cause = ex;
        AutopsyReport report;

        // iterate below causes looking for the source of error
        while ((count++ < maxDepth) && (cause.getCause() != null)) {
            cause = cause.getCause();
        }

        // count ends one past the number of steps taken. For example, ex with two causes below it
        // gives count 3, and the deepest cause is classified. A chain with five or more causes
        // below ex ends with count 6 or 7, which gives an UNKNOWN report marked as not completed.
        if (count >= maxDepth) {
            report = new AutopsyReport(FailureReason.UNKNOWN, cause, false);
        } else if (unauthorizedUser(cause)) {
            report = new AutopsyReport(FailureReason.UNAUTHORIZED_USER, cause, true);
        } else if (invalidIdpConfiguration(cause)) {
            report = new AutopsyReport(FailureReason.IDP_CONFIGURATION, cause, true);
        } else {
            report = new AutopsyReport(FailureReason.UNKNOWN, cause, true);
        }
        return report;
    }

    // oversimplified. to be refined.
    private boolean invalidIdpConfiguration(final Throwable cause) {
        // This matches OAuth2AuthenticationException and its subclasses, the same as instanceof,
        // since cause is never null here.
        return OAuth2AuthenticationException.class.isAssignableFrom(cause.getClass());
    }

    // oversimplified. to be refined.
    private boolean unauthorizedUser(final Throwable cause) {
        return AccessDeniedException.class.isAssignableFrom(cause.getClass());
    }

    private enum FailureReason {
        IDP_CONFIGURATION,
        UNAUTHORIZED_USER,
        UNKNOWN
    }

    protected static final class AutopsyReport {
        private final boolean completed;
        private final FailureReason reason;
        private final Throwable cause;

        AutopsyReport(final FailureReason reason, final Throwable cause, final boolean completed) {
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

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final AutopsyReport that = (AutopsyReport)o;

            // cause is compared with Throwable's equals, which is identity unless a subclass
            // overrides it.
            return completed == that.completed
                && reason == that.reason
                && Objects.equals(cause, that.cause);
        }

        @Override
        public int hashCode() {
            return Objects.hash(completed, reason, cause);
        }
    }
}
