/*
 * Finds a bug tracker's Jira Cloud site id. getCloudIdForOauth2ApiRequest sends the OAuth2 access
 * token to the endpoint that lists the sites the token can reach, and parses the JSON array it
 * returns. retrieveCloudIdByInstance then matches each listed site's url against the bug tracker's
 * url.
 */
package org.bravibex.tm.plugin.workflow.automjira.helpers;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.OAuth2Credentials;

import workflowautomjira.org.codehaus.jackson.JsonNode;
import workflowautomjira.org.codehaus.jackson.map.ObjectMapper;

/**
 * Prototype scope gives each injection point its own instance rather than one shared singleton.
 */
@Component
@Scope("prototype")
public final class JiraHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraHelper.class);

	private static final String HTTP_AUTHORIZATION = "Authorization";

	/** the Atlassian API's sites that a token reaches; the setting points it elsewhere (a stand-in) */
	@Value("${plugin.workflow.automjira.atlassian-api-url:https://api.atlassian.com}/oauth/token/accessible-resources")
	private String atlassianTokenAccessibleResourcesApiEndpoint;

	public String getCloudIdForOauth2ApiRequest(BugTracker bugtracker, OAuth2Credentials credentials) {
		HttpClient httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_2).build();
		String cloudId = null;
		// Builds the Authorization scheme from the token type, so "bearer" becomes "Bearer".
		String tokenType = StringUtils.capitalize(credentials.getTokenType());
		try {
			HttpRequest request = HttpRequest.newBuilder().header(HTTP_AUTHORIZATION, tokenType + " " + credentials.getAccessToken()).uri(new URI(atlassianTokenAccessibleResourcesApiEndpoint)).GET().build();
			HttpResponse<String> httpResponse = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
			String responseBody = httpResponse.body();
			int statusCode = httpResponse.statusCode();
			// A non-200 status, or any URI, I/O or interruption error caught below, leaves cloudId
			// null, so callers receive null instead of an exception.
			if (statusCode == 200) {
				ObjectMapper mapper = new ObjectMapper();
				JsonNode jsJiraInstances = mapper.readTree(responseBody);
				cloudId = retrieveCloudIdByInstance(bugtracker, jsJiraInstances);
			}
		} catch (URISyntaxException | InterruptedException | IOException e) {
			LOGGER.error("[AUTOM-JIRA-SYNC] - [BUGTRACKER ID:{}] Error while retrieving Oauth2 Jira Cloud ID", bugtracker.getId(), e);
		}
		return cloudId;
	}

	private static String retrieveCloudIdByInstance(BugTracker server, JsonNode jsJiraInstances) {
		for (int i = 0; i < jsJiraInstances.size(); i++) {
			JsonNode obj = jsJiraInstances.get(i);
			String btUrl = server.getUrl().replaceAll("\\/*$", "");
			String jiraInstanceUrl = obj.get("url").asText();
			if (jiraInstanceUrl.equals(btUrl)) {
				// The first matching site wins; if no site matches, null is returned below.
				return obj.get("id").asText();
			}
		}
		return null;
	}


}
