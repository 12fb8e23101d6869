/*
 * Exposes a connector kind and label, and hands out connectors bound to a given bug tracker, each
 * a fresh prototype instance. It also builds an OAuth2 configuration handler on top of the default
 * one. When the configured authorization or token URL is the cloud authorization host, the handler
 * adds offline access, an audience and a consent prompt to the scope and builds client-credentials
 * token requests itself. The OAuth2 form defaults are fixed cloud URLs and scopes when the helper
 * judges the bug tracker URL to be a cloud instance. Otherwise they are the bug tracker URL plus
 * the authorize and token paths, with the WRITE scope.
 */
package org.bravibex.tm.plugin.zalmetec.dummy;

import jakarta.inject.Inject;
import jakarta.inject.Provider;

import java.net.URI;
import java.net.URISyntaxException;

import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.spi.DefaultOAuth2FormValues;
import org.bravibex.csp.core.bugtracker.spi.ScopeRequirement;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.zalmetec.helpers.JiraHelper;
import org.bravibex.tm.service.spi.BugTrackerConnector;
import org.bravibex.tm.service.spi.BugTrackerConnectorProvider;
import org.bravibex.tm.service.spi.DefaultOAuth2ConfigurationHandler;
import org.bravibex.tm.service.spi.GenericServerOAuth2Conf;
import org.bravibex.tm.service.spi.OAuth2ConfigurationHandler;
import org.bravibex.tm.service.spi.OAuth2TokenRequest;

@Service("zalmetec.DummyZalmetecBugtrackerProvider")
public class DummyZalmetecBugtrackerProvider implements BugTrackerConnectorProvider {
	private static final Logger LOGGER = LoggerFactory.getLogger(DummyZalmetecBugtrackerProvider.class);


	public static final String KIND = "jira.xsquash";
	public static final String LABEL = "JIRA Dummy Connector";
	// ---- Jira OAuth2 Constants ----
	private static final String JIRA_CLOUD_OFFLINE_ACCESS_SCOPE = "offline_access";
	/**
	 * Appended after the scope value, so it starts with an ampersand and forms a separate query
	 * parameter.
	 */
	private static final String ATLASSIAN_AUDIENCE_PARAM = "&audience=api.atlassian.com";
	private static final String JIRA_CLOUD_AUTHORIZATION_HOST = "auth.atlassian.com";
	private static final String JIRA_CLOUD_AUTHORIZATION_SERVER = "https://" + JIRA_CLOUD_AUTHORIZATION_HOST;
	private static final String JIRA_CLOUD_AUTHORIZATION_URL = JIRA_CLOUD_AUTHORIZATION_SERVER + "/authorize";
	private static final String JIRA_CLOUD_TOKEN_URL = JIRA_CLOUD_AUTHORIZATION_SERVER + "/oauth/token";
	/**
	 * A space-separated scope list, passed as both scope values of the cloud form defaults.
	 */
	private static final String JIRA_CLOUD_SCOPES = "read:jira-user read:jira-work write:jira-work " +
														"manage:jira-configuration manage:jira-project read:sprint:jira-software " +
														"read:project:jira read:issue-details:jira read:board-scope:jira-software read:jql:jira " +
														"read:board-scope.admin:jira-software";
	private static final String JIRA_DATACENTER_AUTHORIZATION_PATH = "/rest/oauth2/latest/authorize";
	private static final String JIRA_DATACENTER_TOKEN_PATH = "/rest/oauth2/latest/token";
	private static final String JIRA_DATACENTER_SCOPE = "WRITE";

	/**
	 * The connector class is prototype-scoped, so each get() yields a new, independent instance.
	 */
	@Inject
	private Provider<DummyZalmetecBugtrackerConnector> provider;

	@Inject
	private Provider<JiraHelper> providerHelper;

	@Override
	public String getBugTrackerKind() {
		return KIND;
	}

	@Override
	public String getLabel() {
		return LABEL;
	}

	@Override
	public BugTrackerConnector createConnector(BugTracker bugTracker) {
		// Checked before a connector is fetched, so none is created for a null bug tracker.
		if (bugTracker == null){
			throw new NullPointerException("bugTracker");
		}

		DummyZalmetecBugtrackerConnector connector = provider.get();

		// Binding the bug tracker here lets the connector's credential methods read its URL.
		connector.setBugTracker(bugTracker);

		return connector;
	}

	@Override
	public OAuth2ConfigurationHandler getOAuth2ConfigurationHandler() {
		// The helper is fetched once per handler and captured by the anonymous class below.
		JiraHelper jiraHelper = providerHelper.get();
		return new DefaultOAuth2ConfigurationHandler() {

			@Override
			public void appendScope(String bugTrackerUrl, StringBuilder builder, GenericServerOAuth2Conf configuration) {
				builder.append("&scope=");
				builder.append(configuration.getScope());
				// The test uses the configured authorization URL, not the bug tracker URL. For
				// example, scope X with the cloud authorization server gives &scope=X, a space,
				// offline_access, then ATLASSIAN_AUDIENCE_PARAM and &prompt=consent. Any other
				// server gives only &scope=X.
				if (isAtlassianAuthorizationServer(configuration.getAuthorizationUrl())) {
					builder.append(" ")
						.append(JIRA_CLOUD_OFFLINE_ACCESS_SCOPE);

					builder.append(ATLASSIAN_AUDIENCE_PARAM);
					builder.append("&prompt=consent");
				}
			}

			@Override
			public OAuth2TokenRequest getClientCredentialsTokenRequest(
				BugTracker bugTracker,
				GenericServerOAuth2Conf configuration
			) {
				// Other token servers fall back to the default request. The cloud server gets
				// grant_type, client_id and client_secret added to the request through with().
				if (!isAtlassianAuthorizationServer(configuration.getRequestTokenUrl())) {
					return super.getClientCredentialsTokenRequest(bugTracker, configuration);
				}

				return OAuth2TokenRequest
					.to(configuration.getRequestTokenUrl())
					.with("grant_type", "client_credentials")
					.with("client_id", configuration.getClientId())
					.with("client_secret", configuration.getClientSecret());
			}

			@Override
			public DefaultOAuth2FormValues getDefaultValueForOauth2Form(String bugTrackerUrl) {
				// The branch depends on the bug tracker URL as judged by the helper. The cloud
				// branch passes the scope list twice and marks the scope requirement IGNORED.
				if (jiraHelper.isJiraCloudInstance(bugTrackerUrl)) {
					return new DefaultOAuth2FormValues(
						JIRA_CLOUD_AUTHORIZATION_URL,
						JIRA_CLOUD_TOKEN_URL,
						JIRA_CLOUD_SCOPES,
						JIRA_CLOUD_SCOPES,
						ScopeRequirement.IGNORED
					);
				} else {
					// Plain concatenation. For a base URL B, the form gets B followed by the
					// authorize path and B followed by the token path, with the scope WRITE.
					return new DefaultOAuth2FormValues(
						bugTrackerUrl + JIRA_DATACENTER_AUTHORIZATION_PATH,
						bugTrackerUrl + JIRA_DATACENTER_TOKEN_PATH,
						JIRA_DATACENTER_SCOPE
					);
				}
			}
		};
	}

	/**
	 * A null URL, an unparsable URL, a non-https scheme, another host, or a port other than the
	 * default or 443 all give false. For example, https on JIRA_CLOUD_AUTHORIZATION_HOST with no
	 * explicit port gives port -1 and true, while the same URL on port 8443 gives false. The
	 * scheme and host are compared ignoring case.
	 */
	private static boolean isAtlassianAuthorizationServer(String url) {
		if (url == null) {
			return false;
		}
		try {
			URI uri = new URI(url);
			return "https".equalsIgnoreCase(uri.getScheme())
				&& JIRA_CLOUD_AUTHORIZATION_HOST.equalsIgnoreCase(uri.getHost())
				&& (uri.getPort() == -1 || uri.getPort() == 443);
		} catch (URISyntaxException e) {
			// A malformed URL is logged only at debug level and treated as not being the cloud
			// server.
			LOGGER.debug("The configured OAuth2 url '" + url + "' is not a valid uri", e);
			return false;
		}
	}
}
