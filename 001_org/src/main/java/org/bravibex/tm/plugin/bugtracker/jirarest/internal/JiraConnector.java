package org.bravibex.tm.plugin.bugtracker.jirarest.internal;

import jakarta.inject.Inject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.conversion.EntityConverter;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;

/**
 * The connector of a bug tracker of kind {@code jira.rest}: one for each use (prototype), authenticated before any
 * other call. Each operation closes the REST client when it is done; the next one opens it again.
 */
@Component("org.bravibex.tm.plugin.bugtracker.jirarest.JiraConnector")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class JiraConnector implements AdvancedBugTrackerConnector {

	private static final Logger LOGGER = LoggerFactory.getLogger(JiraConnector.class);

	private static final AuthenticationProtocol[] PROTOCOLS = {AuthenticationProtocol.BASIC_AUTH,
		AuthenticationProtocol.TOKEN_AUTH};

	/**
	 * Issue pages are at the tracker url plus "/browse/" plus the key. For example, a url ending
	 * in "/jira/" and the key "PRJ-12" give a url ending in "/jira/browse/PRJ-12".
	 */
	private static final String ISSUE_URL_SUFFIX = "/browse/";

	/** the link type of the links from an issue to the requirements it was reported for */
	private static final String LINK_TYPE = "Blocks";

	@Inject
	private JiraBugTrackerInterfaceDescriptor descriptor;

	@Inject
	private EntityConverter converter;

	@Inject
	private JiraClient client;

	private BugTracker bugTracker;

	/**
	 * Hands the client to the converter, which reads the values of some fields with it.
	 */
	public void init() {
		// Must run before any conversion that meets a sprint field, because the converter has no
		// client until then.
		converter.setJiraClient(client);
	}

	@Override
	public void setBugTracker(BugTracker bugTracker) {
		this.bugTracker = bugTracker;
	}

	@Override
	public AuthenticationProtocol[] getSupportedAuthProtocols() {
		return PROTOCOLS;
	}

	@Override
	public void authenticate(Credentials credentials) {
		// Only prepares the client; nothing reaches the server until the next call.
		client.init(bugTracker, credentials);
	}

	/**
	 * Asks Jira for the session of the credentials' user: Jira refuses wrong credentials.
	 */
	@Override
	public void checkCredentials(Credentials credentials) {
		try {
			authenticate(credentials);
			client.getReporter();
		} finally {
			// The client is closed even when the credentials are refused, so no client opened with
			// them is kept.
			close();
		}
	}

	@Override
	public BugTrackerInterfaceDescriptor getInterfaceDescriptor() {
		return descriptor;
	}

	@Override
	public URL makeViewIssueUrl(String issueId) {
		try {
			// Strips only one trailing slash. The key is not encoded: if a key makes an invalid
			// URI, the server is asked for the URL instead.
			return new URI(bugTracker.getUrl().replaceAll("/$", "") + ISSUE_URL_SUFFIX + issueId).toURL();
		} catch (URISyntaxException | MalformedURLException | IllegalArgumentException e) {
			LOGGER.trace("Failed to construct issue URL ({}). Falling back to findIssueURL.", e.getMessage());
			try {
				// This path needs authenticate to have run first, and it closes the client
				// afterwards.
				return client.findIssueURL(issueId);
			} finally {
				close();
			}
		}
	}

	@Override
	public Map<String, URL> makeViewIssueUrls(List<String> issueIds) {
		Map<String, URL> urls = new LinkedHashMap<>();
		// The URLs keep the order of the ids. For a repeated id the first URL stays, but each
		// occurrence is still computed, possibly with a call to the server.
		issueIds.forEach(issueId -> urls.putIfAbsent(issueId, makeViewIssueUrl(issueId)));
		return urls;
	}

	/**
	 * @param projectName the name of the Jira project
	 */
	@Override
	public AdvancedProject findProject(String projectName) {
		try {
			// Makes two requests: the key for the name, then the create metadata for that key.
			return converter.jira2SquashProject(client.findProjectForCreateByKey(client.findProjectKeyByName(projectName)));
		} finally {
			close();
		}
	}

	@Override
	public AdvancedProject findProjectById(String projectId) {
		try {
			// A non-numeric id throws NumberFormatException before any request, outside the
			// client's exception mapping.
			return converter.jira2SquashProject(client.findProjectForCreateById(Long.valueOf(projectId)));
		} finally {
			close();
		}
	}

	/**
	 * @return a new issue in the project's first field scheme, its reporter the current user, its other fields empty
	 */
	@Override
	public RemoteIssue createReportIssueTemplate(String projectName, AbstractRemoteIssueContext context) {
		try {
			AdvancedProject project = converter.jira2SquashProject(
				client.findProjectForCreateByKey(client.findProjectKeyByName(projectName)));
			// Takes the first issue type Jira listed, since the converter keeps schemes in that
			// order. A project with no issue type throws NoSuchElementException.
			String scheme = project.getSchemeMap().keySet().iterator().next();

			JiraAdvancedIssue issue = new JiraAdvancedIssue();
			issue.setProject(project);
			issue.setBugtracker(bugTracker.getName());
			issue.setCurrentScheme(scheme);
			for (Field field : project.getFieldScheme(scheme)) {
				if ("reporter".equals(field.getId())) {
					// The reporter is the user of the credentials, with that name used as both id
					// and label.
					String reporter = client.getReporter();
					FieldValue value = new FieldValue(reporter, reporter);
					value.setTypename("user");
					issue.setFieldValue(field.getId(), value);
				} else {
					issue.setFieldValue(field.getId(), null);
				}
			}
			return issue;
		} finally {
			close();
		}
	}

	/**
	 * Creates the issue in the project and issue type of its scheme ({@code issuetype:<name>}), and reads it back.
	 */
	@Override
	public AdvancedIssue createIssue(RemoteIssue remoteIssue) {
		try {
			// Only issues of the advanced domain are accepted; any other RemoteIssue throws
			// ClassCastException.
			AdvancedIssue issue = (AdvancedIssue) remoteIssue;
			String projectKey = issue.getProject().getId();
			// Keeps the text after the first colon, so "issuetype:Bug" gives "Bug". With no colon,
			// indexOf returns -1 and the whole scheme name is taken.
			String issueTypeName = issue.getCurrentScheme().substring(issue.getCurrentScheme().indexOf(':') + 1);
			BasicIssue created = client.createIssue(
				converter.squash2jiraIssue(issue, getIssueTypeId(projectKey, issueTypeName)), Map.of());
			// The issue is read back by key so the result holds the values Jira stored.
			return converter.jira2SquashIssue(client.findIssue(created.getKey()));
		} finally {
			close();
		}
	}

	/**
	 * Fetches the project's create metadata again and matches the type name exactly, case
	 * included. The first match wins.
	 */
	private Long getIssueTypeId(String projectKey, String issueTypeName) {
		CimProject project = client.findProjectForCreateByKey(projectKey);
		for (CimIssueType issueType : project.getIssueTypes()) {
			if (issueType.getName().equals(issueTypeName)) {
				return issueType.getId();
			}
		}
		throw new BugTrackerLocalException("JIRA REST client : project " + projectKey + " has no issue type " + issueTypeName, null);
	}

	@Override
	public AdvancedIssue findIssue(String issueId) {
		try {
			Issue jiraIssue = client.findIssue(issueId);
			AdvancedIssue issue = converter.jira2SquashIssue(jiraIssue);
			// The stub's scheme takes the issue's scheme name so the read-only fields are found
			// under it.
			AdvancedProject project = converter.createReadOnlyProjectStub(issue.getCurrentScheme(), descriptor);
			project.setId(jiraIssue.getProject().getKey());
			project.setName(jiraIssue.getProject().getName());
			issue.setProject(project);
			return issue;
		} finally {
			close();
		}
	}

	@Override
	public List<AdvancedIssue> findIssues(List<String> issueIds) {
		try {
			return converter.jira2SquashIssues(client.findIssues(issueIds));
		} finally {
			close();
		}
	}

	@Override
	public void forwardAttachments(String issueId, List<Attachment> attachments) {
		try {
			client.forwardAttachments(issueId, converter.convertToJiraAttachments(attachments));
		} finally {
			close();
		}
	}

	/**
	 * Links the issue to each of the others; a link that Jira refuses is left out.
	 */
	@Override
	public void linkIssues(String issueId, List<String> issueIds) {
		try {
			for (String otherId : issueIds) {
				try {
					// Each link runs from the issue to the other one.
					client.linkIssue(new LinkIssuesInput(issueId, otherId, LINK_TYPE));
				} catch (BugTrackerRemoteException e) {
					LOGGER.debug("Failed to link {} with {}", issueId, otherId, e);
				}
			}
		} finally {
			close();
		}
	}

	/**
	 * Searches the users assignable to a project, the users who may report, or the epics of a project, whose names
	 * start with the command's argument.
	 *
	 * @return the users or epics found, as the values of one composite value; an empty value for another command
	 */
	@Override
	public Object executeDelegateCommand(DelegateCommand command) {
		try {
			// A non-String argument throws ClassCastException; the client is still closed.
			String argument = (String) command.getArgument();
			if (DelegateCommands.isSearchAssignableCommand(command)) {
				return converter.convertToUserCompositeFieldValue(
					client.searchAssignableUsers(DelegateCommands.getProject(command), argument));
			} else if (DelegateCommands.isSearchReporterCommand(command)) {
				return converter.convertToUserCompositeFieldValue(client.searchPossisbleReporter(argument));
			} else if (DelegateCommands.isSearchEpicsCommand(command)) {
				return converter.convertToEpicCompositeFieldValue(
					client.searchAvailableEpics(DelegateCommands.getProject(command), argument));
			}
			return new FieldValue();
		} finally {
			close();
		}
	}

	/**
	 * Because it is thrown from finally blocks, this exception replaces any exception the
	 * operation was throwing.
	 */
	private void close() {
		try {
			client.close();
		} catch (IOException e) {
			throw new BugTrackerLocalException("JIRA REST client : could not close the client", e);
		}
	}
}
