package org.bravibex.tm.plugin.xsquash4gitlab.controller.integration;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;
import org.bravibex.tm.api.security.authentication.SecurityExemptionEndPoint;

/**
 * Exempts the GitLab integration endpoint from authentication and CSRF checks;
 * requests are checked against the webhook secret token instead.
 */
@Component
public class GitLabIntegrationSecurityExemptionEndPoint implements SecurityExemptionEndPoint {
	@Override
	public List<String> getIgnoreAuthUrlPatterns() {
		// Reuses MAPPING so the exemption tracks the controller's path.
		return Collections.singletonList(GitLabIntegrationController.MAPPING);
	}

	@Override
	public List<String> getIgnoreCsrfUrlPatterns() {
		// Webhook POSTs carry no CSRF token, so the CSRF check must be skipped too.
		return Collections.singletonList(GitLabIntegrationController.MAPPING);
	}
}
