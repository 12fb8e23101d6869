package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import jiracloud.org.codehaus.jettison.json.JSONArray;
import jiracloud.org.codehaus.jettison.json.JSONException;
import jiracloud.org.codehaus.jettison.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.OAuth2Credentials;

/**
 * Finds the cloud id of a Jira Cloud site, which the Atlassian API gateway ({@code <api>/ex/jira/<cloud id>}) serves
 * it under for OAuth 2 tokens: among the resources that the access token may reach
 * ({@code <api>/oauth/token/accessible-resources}), the one at the site's url; else from the site's own tenant info
 * ({@code <site>/_edge/tenant_info}). The Atlassian API is at the setting {@code plugin.bugtracker.jiracloud.api-url}.
 */
@Component
public class CloudIdResolver {

	private static final Logger LOGGER = LoggerFactory.getLogger(CloudIdResolver.class);

	private static final Duration TIMEOUT = Duration.ofSeconds(15);

	@Value("${plugin.bugtracker.jiracloud.api-url:https://api.atlassian.com}")
	private String apiUrl;

	/**
	 * @return the site's cloud id, null where neither answer gives it
	 */
	public String resolve(BugTracker bugTracker, OAuth2Credentials credentials) {
		String siteUrl = bugTracker.getUrl().replaceAll("/*$", "");
		// The token type is capitalised for the header; for example, "bearer" becomes "Bearer".
		String authorization = StringUtils.capitalize(credentials.getTokenType()) + " " + credentials.getAccessToken();
		// A failed call gives null and falls through to the tenant info.
		String resources = get(apiUrl + "/oauth/token/accessible-resources", authorization);
		try {
			if (resources != null) {
				JSONArray sites = new JSONArray(resources);
				for (int i = 0; i < sites.length(); i++) {
					JSONObject site = sites.getJSONObject(i);
					// Sites are compared by url, both without trailing slashes. The first match
					// wins.
					if (siteUrl.equals(site.optString("url").replaceAll("/*$", ""))) {
						return site.getString("id");
					}
				}
			}
			// The tenant info is read without the token.
			String tenantInfo = get(siteUrl + "/_edge/tenant_info", null);
			// An empty or missing cloudId gives null, never an empty id.
			return tenantInfo == null ? null : StringUtils.defaultIfEmpty(new JSONObject(tenantInfo).optString("cloudId"), null);
		} catch (JSONException e) {
			// Malformed JSON from either answer is logged and gives null.
			LOGGER.warn("Could not read the cloud id of {}", siteUrl, e);
			return null;
		}
	}

	/**
	 * @return the answer's body, null where it is not a success (logged with its answer)
	 */
	private static String get(String url, String authorization) {
		// A new client for each call, closed on leaving. The 15-second limit applies both to
		// connecting and to the whole request.
		try (HttpClient client = HttpClient.newBuilder().connectTimeout(TIMEOUT).build()) {
			HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).timeout(TIMEOUT)
				.header("Accept", "application/json");
			if (authorization != null) {
				request.header("Authorization", authorization);
			}
			HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
			// Only 200 counts. Any other status, other 2xx included, is logged and gives null.
			if (response.statusCode() == 200) {
				return response.body();
			}
			LOGGER.warn("{} answered {}: {}", url, response.statusCode(), response.body());
		} catch (IOException e) {
			LOGGER.warn("{} could not be reached", url, e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag for the caller and gives null.
			Thread.currentThread().interrupt();
		}
		return null;
	}
}
