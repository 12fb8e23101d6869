package org.bravibex.tm.api.security.authentication;

import java.util.List;

/**
 * A bean of a plug-in naming the URL patterns that the program lets through without authentication, or without the
 * CSRF check (an endpoint that checks its callers in its own way, such as a webhook with its secret token).
 */
public interface SecurityExemptionEndPoint {

	List<String> getIgnoreAuthUrlPatterns();

	List<String> getIgnoreCsrfUrlPatterns();
}
