package org.bravibex.tm.plugin.result.publisher.library.security;

import java.util.Collections;
import java.util.List;

import org.bravibex.tm.api.security.authentication.SecurityExemptionEndPoint;

/**
 * The result publisher's routes authenticate the orchestrator themselves (suite token or Basic), through
 * ResultPublisherAuthenticationService.
 */
public class ResultPublisherSecurityExemptionEndPoint implements SecurityExemptionEndPoint {

	private static final String RESULT_PUBLISHER_ROUTES = "/api/rest/latest/resultpublisher/**";

	@Override
	public List<String> getIgnoreAuthUrlPatterns() {
		return Collections.singletonList(RESULT_PUBLISHER_ROUTES);
	}

	@Override
	public List<String> getIgnoreCsrfUrlPatterns() {
		// No CSRF token is required on these routes. The callers send no browser session.
		return Collections.singletonList(RESULT_PUBLISHER_ROUTES);
	}
}
