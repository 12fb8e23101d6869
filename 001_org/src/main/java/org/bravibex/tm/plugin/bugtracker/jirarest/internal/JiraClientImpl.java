package org.bravibex.tm.plugin.bugtracker.jirarest.internal;

import jakarta.inject.Inject;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jirarest.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import jirarest.com.atlassian.jira.rest.client.api.RestClientException;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;
import jirarest.com.atlassian.jira.rest.client.api.domain.Priority;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;
import jirarest.com.atlassian.jira.rest.client.auth.BasicHttpAuthenticationHandler;
import jirarest.com.atlassian.jira.rest.client.auth.BearerHttpAuthenticationHandler;
import jirarest.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.exceptions.JiraExceptionHandler;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.exceptions.JiraProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.ServerInfo;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SimpleSprint;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.CreateIssue;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.FindIssueURL;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.ForwardAttachments;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetIssue;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetIssues;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetPriorities;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetProjectForCreateByKeyOrId;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetProjectKeyByName;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetReporter;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.GetServerInfo;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.JR6SearchEpics;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.JR7SearchEpics;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.JiraRestClientOperation;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.LinkIssue;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.SearchAssignableUsers;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.SearchPossibleReporter;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations.SearchSprints;

/**
 * Runs each call to the Jira server of one bug tracker as its operation, with the credentials given to
 * {@link #init}; a failed call becomes the host's bug-tracker exception. The REST client is opened by the first call
 * after {@link #init} or {@link #close}, so that a closed client serves the next call again.
 */
@Component("org.bravibex.tm.plugin.bugtracker.jirarest.JiraClientImpl")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class JiraClientImpl implements JiraClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraClientImpl.class);

	/** Jira 7 and later answer the epic picker in lists */
	private static final int JIRA_7 = 7;

	@Inject
	private JiraExceptionHandler exceptionHandler;

	private URI serverUri;

	private URI greenHopperURI;

	private AuthenticationHandler authenticationHandler;

	private ExtendedJiraRestClient client;

	/**
	 * Only stores the url and the authentication handler, and nothing is sent to the server. An
	 * open client is not replaced: the new values are used once it has been closed.
	 */
	@Override
	public void init(BugTracker bugTracker, Credentials credentials) {
		// Strips every trailing slash, not just one, so the paths appended here and by the
		// operations get a single separator. For example, a url ending in "jira//" becomes one
		// ending in "jira".
		String url = bugTracker.getUrl().replaceAll("/*$", "");
		try {
			serverUri = new URI(url);
		} catch (URISyntaxException e) {
			// On a malformed url, serverUri and the handler keep the values they had before.
			throw new BugTrackerLocalException("JIRA REST client : url " + url + " is invalid", e);
		}
		greenHopperURI = URI.create(url + "/rest/greenhopper/1.0");
		// This pattern switch has no null case, so null credentials throw NullPointerException.
		// The basic password is turned from its char array into a String for the handler.
		authenticationHandler = switch (credentials) {
			case BasicAuthenticationCredentials basic ->
				new BasicHttpAuthenticationHandler(basic.getUsername(), new String(basic.getPassword()));
			case TokenAuthCredentials token -> new BearerHttpAuthenticationHandler(token.getToken());
			// Any other kind of credentials is refused, and the exception names its protocol.
			default -> throw new UnsupportedAuthenticationModeException(credentials.getImplementedProtocol().toString());
		};
	}

	/**
	 * Opens the client lazily from serverUri and the handler, so init must come first. Before
	 * init, serverUri is null.
	 */
	private ExtendedJiraRestClient client() {
		if (client == null) {
			client = new ExtendedJiraRestClient(serverUri,
				new AsynchronousHttpClientFactory().createClient(serverUri, authenticationHandler));
		}
		return client;
	}

	@Override
	public ServerInfo findServerInfo() {
		return doInCatchBlock(new GetServerInfo(client()));
	}

	@Override
	public Iterable<Priority> getAllPriorities() {
		return doInCatchBlock(new GetPriorities(client()));
	}

	@Override
	public String findProjectKeyByName(String projectName) {
		return doInCatchBlock(new GetProjectKeyByName(client(), projectName));
	}

	@Override
	public String getReporter() {
		return doInCatchBlock(new GetReporter(client()));
	}

	@Override
	public CimProject findProjectForCreateById(Long projectId) {
		// One operation serves both key and id. The id is passed as its decimal text, so 10000
		// goes as "10000".
		return doInCatchBlock(new GetProjectForCreateByKeyOrId(client(), String.valueOf(projectId)));
	}

	@Override
	public CimProject findProjectForCreateByKey(String projectKey) {
		return doInCatchBlock(new GetProjectForCreateByKeyOrId(client(), projectKey));
	}

	@Override
	public Issue findIssue(String remoteIssueKey) {
		return doInCatchBlock(new GetIssue(client(), remoteIssueKey));
	}

	@Override
	public Iterable<Issue> findIssues(List<String> remoteIssueKeys) {
		return doInCatchBlock(new GetIssues(client(), remoteIssueKeys));
	}

	@Override
	public BasicIssue createIssue(IssueInput issueInput, Map<String, String> extraFields) {
		// Copies the input's fields and keeps their order. An extra field with an id already
		// present replaces that value; an extra field with a new id is added after them.
		Map<String, FieldInput> fields = new LinkedHashMap<>(issueInput.getFields());
		// Each extra value goes as a plain string field.
		extraFields.forEach((id, value) -> fields.put(id, new FieldInput(id, value)));
		return doInCatchBlock(new CreateIssue(client(), new IssueInput(fields)));
	}

	@Override
	public URL findIssueURL(String remoteIssueKey) {
		return doInCatchBlock(new FindIssueURL(client(), remoteIssueKey));
	}

	@Override
	public void forwardAttachments(String issueKey, Collection<AttachmentInput> attachments) {
		doInCatchBlock(new ForwardAttachments(client(), issueKey, attachments));
	}

	@Override
	public Iterable<BasicUser> searchAssignableUsers(String projectKey, String sPattern) {
		return doInCatchBlock(new SearchAssignableUsers(client(), projectKey, sPattern));
	}

	@Override
	public Iterable<BasicUser> searchPossisbleReporter(String sPattern) {
		return doInCatchBlock(new SearchPossibleReporter(client(), sPattern));
	}

	@Override
	public Iterable<SimpleSprint> searchAvailableSprints() {
		return doInCatchBlock(new SearchSprints(client(), greenHopperURI));
	}

	@Override
	public Iterable<BasicEntity> searchAvailableEpics(String projectKey, String squashEpicKey) {
		// The server version is fetched first, in its own call. If that call fails, its error
		// surfaces and no epic search is made. Major version 7 or more selects the JR7 operation.
		JiraRestClientOperation<Iterable<BasicEntity>> operation = findServerInfo().getMajorVersion() >= JIRA_7
			? new JR7SearchEpics(client(), greenHopperURI, projectKey, squashEpicKey)
			: new JR6SearchEpics(client(), greenHopperURI, projectKey, squashEpicKey);
		return doInCatchBlock(operation);
	}

	@Override
	public void linkIssue(LinkIssuesInput remoteLinkInput) {
		doInCatchBlock(new LinkIssue(client(), remoteLinkInput));
	}

	/**
	 * Runs the operation; its failure becomes the host's exception, with the connector's message.
	 */
	private <T> T doInCatchBlock(JiraRestClientOperation<T> operation) {
		// The catches are tried in this order. The handler's exception is thrown, and the
		// underlying one is logged with it. Errors are not caught.
		try {
			return operation.doIt();
		} catch (JiraProjectNotFound e) {
			LOGGER.error("JIRA REST client : project identified by {} was not found", e.getProjectIdentifier(), e);
			throw exceptionHandler.projectNotFound(e);
		} catch (RestClientException e) {
			LOGGER.error("JIRA REST client : an error occured during operation : {}", operation.getName(), e);
			throw exceptionHandler.handleRestException(e);
		} catch (RuntimeException e) {
			LOGGER.error("JIRA REST client : an error occured during operation : {}", operation.getName(), e);
			throw exceptionHandler.genericError(e);
		}
	}

	/**
	 * The client is dropped in finally, so a failed close still lets the next call open a new one.
	 * Closing when no client is open does nothing.
	 */
	@Override
	public void close() throws IOException {
		if (client != null) {
			try {
				client.close();
			} finally {
				client = null;
			}
		}
	}
}
