/*
 * Wraps a Jira REST client for one bug tracker and exposes its queries, creations and searches
 * behind JiraClient. init must run first: it picks the endpoint (the Atlassian API gateway path
 * for the resolved cloud id under OAuth 2, otherwise the tracker URL), builds the authentication
 * handler and the extended client, and derives the GreenHopper URI. Most public methods build an
 * operation object around that shared client and run it through doInCatchBlock, which traces the
 * call via callRemote and turns failures into exceptions from the handler. findIssues adds
 * recovery: on a failed batch it fetches keys one by one, stubbing the failed ones, then reorders
 * the results to match the requested keys. close releases the client only once.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import io.opentelemetry.instrumentation.annotations.SpanAttribute;
import io.opentelemetry.instrumentation.annotations.WithSpan;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import jiracloud.com.atlassian.httpclient.api.Request;
import jiracloud.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import jiracloud.com.atlassian.jira.rest.client.api.RestClientException;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Permissions;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.CannotTransformValueException;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.CloudExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.JiraProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.CustomJiraClientFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.ServerInfo;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.SimpleSprint;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.CreateIssue;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.FindIssueURL;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.ForwardAttachments;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetIssue;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetIssues;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetMyself;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetProjectForCreateById;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetProjectForCreateByKey;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetProjectKeyByName;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetReporter;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetServerInfo;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.GetUserPickerPermission;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.JiraRestClientOperation;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.LinkIssue;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.SearchAssignableUsers;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.SearchEpics;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.SearchEpicsWithGreenHopper;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.SearchSprints;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations.SearchUsers;

/**
 * Prototype scope gives each lookup its own instance, so the per-tracker state set by init
 * (client, baseUrl, bugtracker) is not shared between trackers.
 */
@Component
@Scope("prototype")
public class JiraCloudClientImpl implements JiraClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraCloudClientImpl.class);

	/**
	 * Prefix for the log and exception messages written here, so every entry from this client
	 * starts the same way.
	 */
	private static final String LOG_HEADER = "JIRA REST client : ";

	private static final String AN_ERROR_OCCURED = "an error occured during operation : ";

	/**
	 * Header name written by both authentication handlers below.
	 */
	private static final String HTTP_AUTHORIZATION = "Authorization";
	
	/** the Atlassian API, whose gateway serves the sites to OAuth 2 tokens under {@code /ex/jira/<cloud id>} */
	@Value("${plugin.bugtracker.jiracloud.api-url:https://api.atlassian.com}")
	private String atlassianApiUrl;

	/**
	 * Static, so it is shared by every instance; while false, the search methods call the remote,
	 * otherwise they return empty lists without any request.
	 */
	private static boolean disabledExtension = false;

	/**
	 * Kept by init; searchAvailableEpics reads its authentication protocol to choose the epic
	 * search operation.
	 */
	private BugTracker bugtracker;
	
	/**
	 * Maps the exceptions caught in doInCatchBlock to the exceptions actually thrown to callers.
	 */
	@Inject
	private CloudExceptionHandler exceptionHandler;

	/**
	 * Passed with the descriptor locale to each StubIssue, the placeholder for an issue that could
	 * not be fetched.
	 */
	@Inject
	@Named("jiraCloudConnectorMessageSource")
	private MessageSource messageSource;

	/**
	 * getLocale casts this to JiraCloudBugTrackerInterfaceDescriptor, so another implementation
	 * injected here would fail with a ClassCastException.
	 */
	@Inject
	@Named("jiraCloudBugTrackerInterfaceDescriptor")
	private BugTrackerInterfaceDescriptor descriptor;
	
	/**
	 * Consulted only by init, and only for OAuth 2 trackers.
	 */
	@Inject
	private CloudIdResolver cloudIdResolver;

	/**
	 * Always built from the tracker URL, even under OAuth 2, and used only by the GreenHopper epic
	 * search.
	 */
	private URI greenHopperURI;

	/**
	 * Either the gateway URL or the tracker URL; also handed to SearchSprints so sprint queries
	 * target the same host as the client.
	 */
	private String baseUrl;

	/**
	 * Null until init and again after close; every operation is built around it.
	 */
	private ExtendedJiraRestClient client;

	/**
	 * Set by close so a second close does nothing.
	 */
	private boolean disposed = false;

	private Locale getLocale() {
		return ((JiraCloudBugTrackerInterfaceDescriptor) descriptor).getLocale();
	}

	@Override
	public void init(BugTracker bugTracker, Credentials credentials) {

		this.bugtracker = bugTracker;

		LOGGER.debug("creating the jira client");

		// 1. search for the relevant resource id of the issue tracker
		if (bugTracker.getAuthenticationProtocol() == AuthenticationProtocol.OAUTH_2) {
					
			// Under OAuth 2 the credentials must be OAuth2Credentials, otherwise this cast throws
			// a ClassCastException.
			var cloudId = cloudIdResolver.resolve(bugTracker, (OAuth2Credentials)credentials);
						
			if (cloudId == null) {
				// logAndThrowLocalException only builds and logs the exception, so it must be
				// thrown here to stop init.
				throw logAndThrowLocalException(LOG_HEADER + "could not resolve the cloud id of '" + bugTracker.getUrl() + "'"
						+ " : neither the accessible resources of the access token nor the tenant info of the site provided it "
						+ "(see the log for their answers). Check that the url is that of a reachable Jira Cloud site.", null);
			} else {
				baseUrl = atlassianApiUrl + "/ex/jira/" + cloudId;
			}
			
		} else {
			baseUrl = bugTracker.getUrl();
		}

 		URI uri;

		try {
			// An invalid URL ends init before any handler or client exists, leaving client null.
			uri = new URI(baseUrl);
		} catch (URISyntaxException exception) {
			throw logAndThrowLocalException(LOG_HEADER + "url " + baseUrl + " is invalid", exception);
		}

		// Throws UnsupportedAuthenticationModeException for any protocol but basic auth and OAuth
		// 2, before the client is created.
		AuthenticationHandler authHandler = createAuthHandler(credentials);
		client = new CustomJiraClientFactory().create(uri, authHandler);

		String btUrl = bugTracker.getUrl().replaceAll("\\/*$", "");
		greenHopperURI = UriBuilder.fromUri(btUrl + "/rest/greenhopper/1.0").build();
	}

	@Override
	public ServerInfo findServerInfo() {

		LOGGER.debug("fetching remote JIRA server info");

		// Like the other single-call methods, a fresh operation is bound to the current client and
		// run through doInCatchBlock, so remote failures reach the caller as handler exceptions.
		JiraRestClientOperation<ServerInfo> operation = new GetServerInfo(client);

		return doInCatchBlock(operation);
	}

	@Override
	public String findProjectKeyByName(String projectName) {

		LOGGER.debug("fetching project named '{}'", projectName);

		JiraRestClientOperation<String> operation = new GetProjectKeyByName(client, projectName);

		return doInCatchBlock(operation);
	}

	@Override
	public String getReporter() {

		LOGGER.debug("fetching reporter username");

		JiraRestClientOperation<String> operation = new GetReporter(client);

		return doInCatchBlock(operation);

	}

	@Override
	public CimProject findProjectForCreateById(Long projectId) {

		LOGGER.debug("fetching issue creation metadata (project id : '{}')", projectId);

		JiraRestClientOperation<CimProject> operation = new GetProjectForCreateById(client, projectId);

		return doInCatchBlock(operation);

	}

	@Override
	public CimProject findProjectForCreateByKey(String projectKey) {

		LOGGER.debug("fetching issue creation metadata (project key : '{}')", projectKey);

		JiraRestClientOperation<CimProject> operation = new GetProjectForCreateByKey(client, projectKey);

		return doInCatchBlock(operation);
	}

	@Override
	public Issue findIssue(String issueKey) {

		LOGGER.debug("fetching issue '{}'", issueKey);

		JiraRestClientOperation<Issue> operation = new GetIssue(client, issueKey);

		return doInCatchBlock(operation);
	}

	/**
	 * Returns one issue per requested key, in the requested order, recovering from a failed batch
	 * fetch instead of propagating it.
	 */
	@Override
	public Iterable<Issue> findIssues(List<String> issueKeys) {

		LOGGER.debug("fetching issues : {}", issueKeys);

		GetIssues operation = new GetIssues(client, issueKeys);

		// Starts as an empty ArrayList so that, if the batch call throws and the assignment never
		// happens, findDeletedIssues can cast it and append to it.
		Iterable<Issue> issues = new ArrayList<>();

		try {
			issues = callRemote(operation.getName(), operation::doIt);
		}

		// if an exception is thrown it's because one (or more) element was deleted, not
		// because there were no element. Or because another error occured but that last
		// case is less likely
		catch (RestClientException ex) {
			// Logged at trace level only, since the failure is handled by the per-key fallback
			// below.
			LOGGER.trace(LOG_HEADER + AN_ERROR_OCCURED + operation.toString(), ex);

			findDeletedIssues(issueKeys, issues);
		}

		// let's look it's possible movement
		return findMovedIssues(issues, issueKeys);

	}

	/**
	 * Fetches each key on its own, in order; a key whose fetch fails gets a StubIssue carrying
	 * that key, so the list holds one entry per key.
	 */
	private void findDeletedIssues(List<String> issueKeys, Iterable<Issue> issues) {

		LOGGER.debug("looking for deleted issues among {}", issueKeys);

		for (String issueKey : issueKeys) {
			GetIssue getIssue = new GetIssue(client, issueKey);
			try {
				((ArrayList<Issue>) issues).add(callRemote(getIssue.getName(), getIssue::doIt));
				LOGGER.trace("\tissue : {} - alive", issueKey);
			} catch (RestClientException e) {
				// Any RestClientException for a single key counts as a deletion here, whatever its
				// cause.
				LOGGER.trace("\tissue : {} - deleted", issueKey);
				((ArrayList<Issue>) issues).add(new StubIssue(issueKey, messageSource, getLocale()));
			}
		}

	}

	/**
	 * Builds the result in the order of issueKeys: a returned issue with a matching key is kept,
	 * any other key is fetched again through findMovedIssue.
	 */
	private List<Issue> findMovedIssues(Iterable<Issue> issues, List<String> issueKeys) {

		LOGGER.debug("looking for moved issues among {}", issueKeys);

		/*
		 * The list of issues received from JIRA will follow the same order of the list
		 * of issues sent BUT if moved issues can still be found we need to ensure the
		 * JIRA issue we fetch is at the right position in the list. So let's build a
		 * sorted list for that.
		 */

		List<Issue> issuesWithCorrectKey = new ArrayList<>();

		// Keys actually returned; for keys [A-1, A-2] and results [A-1], A-1 is kept in place and
		// A-2 goes to findMovedIssue.
		List<String> btIssueKeys = new ArrayList<>();
		for (Issue issue : issues) {
			btIssueKeys.add(issue.getKey());
		}

		for (String issueKey : issueKeys) {
			if (btIssueKeys.contains(issueKey)) {

				// Takes the first issue with that key, so a key requested twice yields the same
				// issue twice.
				for (Issue issue : issues) {
					if (issue.getKey().equals(issueKey)) {
						issuesWithCorrectKey.add(issue);
						LOGGER.trace("\tissue : {} - still in place", issueKey);
						break;
					}
				}
			} else {
				LOGGER.trace("\tissue : {} - probably moved, investigating further", issueKey);
				// Errors from this fetch are not caught here and propagate to the caller of
				// findIssues.
				issuesWithCorrectKey.add(findMovedIssue(issueKey));
			}
		}

		return issuesWithCorrectKey;
	}

	/**
	 * Fetches the issue by its old key with its changelog and wraps it with the requested key;
	 * remote failures pass through callRemote untranslated.
	 */
	public MovedIssue findMovedIssue(String issueKey) {

		LOGGER.debug("\tlooking for (presumably) moved issue '{}'", issueKey);

		/*
		 * A "deleted or moved" issue is an issue that was not returned by the previous
		 * call to the bug tracker (which return the list of valid id in the resultset).
		 * So it's either deleted or moved. Besides, it might have went through a full
		 * cycle of move / deletion / recreation.
		 *
		 * JIRA doesn't provide an easy way to comprehend what happened either. Jira
		 * will only tell that this issue doesn't exists. But the Changelog allows to
		 * figure out. We may find evidence of an old move in them, but they don't mean
		 * the issue hasn't been deleted after a move.
		 *
		 * Therefore, algorithm is as follow : 1 - check if the issue still exists with
		 * that key. If it does exists, it's not been moved since the last check in
		 * Squash (either it is new, or it was never moved) : return it. 2 - attempt to
		 * find its previous position by looking in the changelog. It is either 2a - an
		 * id that can be retrieved 2b - the issue has been deleted either in the
		 * current or in an older cycle : return issue Deleted.
		 */

		// step 1 : return the issue if it exists
		GetIssue operation = new GetIssue(client, issueKey);
		return new MovedIssue(callRemote(operation.getName(), operation::doItWithChangelog), issueKey);

	}

	@Override
	public BasicIssue createIssue(IssueInput issueInput) {

		LOGGER.debug("creating new issue");

		JiraRestClientOperation<BasicIssue> operation = new CreateIssue(client, issueInput);

		return doInCatchBlock(operation);
	}

	@Override
	public URL findIssueURL(String issueKey) {

		LOGGER.debug("finding URL for issue {}", issueKey);

		JiraRestClientOperation<URL> operation = new FindIssueURL(client, issueKey);

		return doInCatchBlock(operation);

	}

	/**
	 * The operation yields Void, so the result of doInCatchBlock is discarded and only its
	 * exceptions matter.
	 */
	@Override
	public void forwardAttachments(String issueKey, Collection<AttachmentInput> attachments) {

		LOGGER.debug("forwarding attachments for issue {}", issueKey);

		JiraRestClientOperation<Void> operation = new ForwardAttachments(client, issueKey, attachments);

		doInCatchBlock(operation);

	}

	@Override
	public Iterable<BasicUser> searchAssignableUsers(String projectKey, String namePrefix) {

		LOGGER.debug("searching assignable users in project '{}' having names starting with '{}'", projectKey, namePrefix);

		// The same gate guards the sprint and epic searches below.
		if (!disabledExtension) {

			LOGGER.trace("\textension client enabled, proceeding");

			JiraRestClientOperation<Iterable<BasicUser>> operation = new SearchAssignableUsers(client, projectKey, namePrefix);
			return doInCatchBlock(operation);

		} else {

			LOGGER.trace("\textension client disabled, cannot search the assignable users. Returning empty list.");
			// Returns an empty, immutable list rather than null, so callers can iterate without
			// checks.
			return Collections.emptyList();
		}
	}

	@Override
	public Iterable<BasicUser> searchPossisbleReporter(String namePrefix) {

		LOGGER.debug("searching reporters having name starting with '{}'", namePrefix);

		if (!disabledExtension) {

			LOGGER.trace("\textension client enabled, proceeding");

			JiraRestClientOperation<Iterable<BasicUser>> operation = new SearchUsers(client, namePrefix);
			return doInCatchBlock(operation);

		} else {

			LOGGER.trace("\textension client disabled, cannot search the reporters. Returning empty list.");
			return Collections.emptyList();

		}
	}

	@Override
	public Iterable<SimpleSprint> searchAvailableSprints(String projectKey) {

		LOGGER.debug("searching available sprints for project '{}'", projectKey);

		if (!disabledExtension) {

			LOGGER.trace("\textension client enabled, proceeding");

			JiraRestClientOperation<Iterable<SimpleSprint>> operation = new SearchSprints(client, baseUrl, projectKey);
			return doInCatchBlock(operation);

		} else {

			LOGGER.trace("\textension client disabled, cannot search the sprints. Returning empty list.");
			return Collections.emptyList();

		}
	}

	@Override
	public Iterable<BasicEntity> searchAvailableEpics(String projectKey, String searchString) {

		LOGGER.debug("searching available epics for project '{}' with name like '{}'", projectKey, searchString);

		// Read before the gate although only the enabled branch uses it.
		var protocol = bugtracker.getAuthenticationProtocol();

		if (!disabledExtension) {

			LOGGER.trace("\textension client enabled, proceeding");

			JiraRestClientOperation<Iterable<BasicEntity>> operation;

			// OAuth 2 trackers search epics through the client without the project key; others
			// query the GreenHopper endpoint scoped to projectKey.
			if (AuthenticationProtocol.OAUTH_2.equals(protocol)) {
				operation = new SearchEpics(client, searchString);
			} else {
				operation = new SearchEpicsWithGreenHopper(client, greenHopperURI, projectKey, searchString);
			}

			return doInCatchBlock(operation);

		} else {

			LOGGER.trace("\textension client disabled, cannot search the epics. Returning empty list.");
			return Collections.emptyList();

		}

	}

	@Override
	public void linkIssue(LinkIssuesInput input) {
		LOGGER.debug("Creation of link {} from issue {} to issue {}", input.getLinkType(),
				input.getFromIssueKey(), input.getToIssueKey());
		JiraRestClientOperation<Void> operation = new LinkIssue(client, input);
		doInCatchBlock(operation);
	}

	/**
	 * Reuses SearchUsers with the username as the search text and, unlike searchPossisbleReporter,
	 * is not gated by disabledExtension.
	 */
	@Override
	public Iterable<BasicUser> findUserByUsername(String username) {
		JiraRestClientOperation<Iterable<BasicUser>> operation = new SearchUsers(client, username);
		return doInCatchBlock(operation);
	}

	@Override
	public Permissions getUserPickerPermission() {
		JiraRestClientOperation<Permissions> operation = new GetUserPickerPermission(client);
		return doInCatchBlock(operation);
	}

	@Override
	public BasicUser getMyself() {
		JiraRestClientOperation<BasicUser> operation = new GetMyself(client);
		return doInCatchBlock(operation);
	}

	/**
	 * The OpenTelemetry annotations mark a span named squashtm.bugtracker.remote-call with the
	 * operation name as an attribute; the supplier runs on the calling thread and its exceptions
	 * pass through unchanged.
	 */
	@WithSpan("squashtm.bugtracker.remote-call")
	private <T> T callRemote(@SpanAttribute("squashtm.bugtracker.operation") String operation,
							 Supplier<T> call) {
		return call.get();
	}


	/**
	 * Runs the operation and converts every Exception into the handler's matching exception after
	 * logging it at error level; java.lang.Error is not caught.
	 */
	private <ANY> ANY doInCatchBlock(JiraRestClientOperation<? extends ANY> operation) {

		try {
			return callRemote(operation.getName(), operation::doIt);
		}

		catch (JiraProjectNotFound ex) {
			// Caught before RestClientException so a missing project gets its own mapping and
			// message.
			LOGGER.error(LOG_HEADER + "project identified by " + ex.getMessage() + " was not found", ex);
			throw exceptionHandler.projectNotFound(ex);
		} catch (RestClientException ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.handleRestException(ex);
		} catch (NumberFormatException ex) {
			// Number parsing, value transformation and any other failure all map to the same
			// generic error; only the catch order differs.
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.genericError(ex);
		} catch (CannotTransformValueException ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.genericError(ex);
		} catch (Exception ex) {
			LOGGER.error(LOG_HEADER + AN_ERROR_OCCURED + operation.getName(), ex);
			throw exceptionHandler.genericError(ex);
		}

	}

	/**
	 * Idempotent: once disposed, or when init never created a client, it only logs.
	 */
	@Override
	public void close() throws IOException {
		if (!disposed && client != null) {
			try {
				LOGGER.debug("closing client");
				client.close();
			} finally {
				// Done in finally so that even if client.close throws, the instance is marked
				// disposed and a second call does not retry.
				disposed = true;
				client = null;
			}
		} else {
			LOGGER.debug("client was null or already disposed, nothing to close");
		}
	}

	/**
	 * Returns the exception instead of throwing it so callers can write throw
	 * logAndThrowLocalException(...); only the message is logged, not the cause.
	 */
	private BugTrackerLocalException logAndThrowLocalException(String message, Exception cause) {
		LOGGER.error(message);
		return new BugTrackerLocalException(message, cause);
	}
	
	private static AuthenticationHandler createAuthHandler(Credentials credentials) {
		
		AuthenticationHandler handler;
		
		// Dispatches on the protocol the credentials implement, not on the tracker's configured
		// protocol.
		switch(credentials.getImplementedProtocol()) {
		case BASIC_AUTH : 
			BasicAuthenticationCredentials basicCreds = (BasicAuthenticationCredentials) credentials;
			// The char[] password is copied into a String for the handler.
			handler = new Latin1BasicAuthHandler(basicCreds.getUsername(), new String(basicCreds.getPassword()));
			break;		
		
		case OAUTH_2:
			OAuth2Credentials oauth2Creds = (OAuth2Credentials)credentials;
			handler = new OAuth2Handler(oauth2Creds);
			break;
		default :
			// Any other protocol is rejected with its name as the message.
			throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		}
		
		return handler;
	}
	
	/**
	 * Sets the Authorization header on each request from the current token type and access token
	 * of the credentials object it holds.
	 */
	private static final class OAuth2Handler implements AuthenticationHandler {

		private final OAuth2Credentials credentials;

		public OAuth2Handler(OAuth2Credentials credentials) {
			this.credentials = credentials;
		}

		@Override
		public void configure(Request.Builder builder) {
			// careful with the Authorization format
			// it should be in the form " Bearer tokeniChose.extr@Coolg04lk"
			// nothing else in the header

			String tokenType = StringUtils.capitalize(credentials.getTokenType());
			// Capitalizing turns a token type of bearer into Bearer, giving a header such as
			// Bearer <access token>.
			builder.setHeader(HTTP_AUTHORIZATION, "%s %s".formatted(tokenType, credentials.getAccessToken()));
		}
		
	}
	


	/**
	 * Basic authentication handler encoding the credentials in ISO-8859-1.
	 */
	private static final class Latin1BasicAuthHandler implements AuthenticationHandler {

		private String username;
		private String password;


		/**
		 * The credentials are kept as given and encoded again on every configure call.
		 */
		Latin1BasicAuthHandler(String username, String password) {
			this.username = username;
			this.password = password;
		}

		@Override
		public void configure(Request.Builder builder){

			// careful with the Authorization format
			// it should be in the form " Basic dhjsiYbDguYByD="
			// nothing else in the header

			byte[] encoded = encode(username, password);
			// The Base64 output is ASCII only, so decoding it with the default charset leaves it
			// unchanged.
			builder.setHeader(HTTP_AUTHORIZATION, "Basic " + new String(encoded));
		}


		/**
		 * Joins with a colon and encodes as ISO-8859-1: user and pw give user:pw, then
		 * dXNlcjpwdw==; characters outside Latin-1 become '?' before encoding.
		 */
		private byte[] encode(String username, String password) {
			String toEncode = username + ":" + password;
			return Base64.encodeBase64(toEncode.getBytes(StandardCharsets.ISO_8859_1));
		}


	}

}
