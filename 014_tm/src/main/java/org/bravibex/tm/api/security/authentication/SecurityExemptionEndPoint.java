package org.bravibex.tm.api.security.authentication;

import java.util.List;

/**
 * Routes of a plug-in that authenticate their callers themselves: the program's login and CSRF check leave them out.
 */
public interface SecurityExemptionEndPoint {

	List<String> getIgnoreAuthUrlPatterns();

	List<String> getIgnoreCsrfUrlPatterns();
}
