package org.bravibex.tm.service.internal.bugtracker;

import java.util.List;
import java.util.Optional;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.core.BugTrackerManagerException;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

@Service
public class BugTrackersLocalServiceImpl implements BugTrackersLocalService {

	private final ObjectProvider<AdvancedBugTrackerConnectorProvider> providers;

	private final CredentialsProvider credentialsProvider;

	@PersistenceContext
	private EntityManager entityManager;

	public BugTrackersLocalServiceImpl(ObjectProvider<AdvancedBugTrackerConnectorProvider> providers,
		CredentialsProvider credentialsProvider) {
		this.providers = providers;
		this.credentialsProvider = credentialsProvider;
	}

	@Override
	public void validateCredentials(BugTracker bugTracker, Credentials credentials) {
		connector(bugTracker).checkCredentials(credentials);
	}

	@Override
	public RemoteIssue createReportIssueTemplate(String projectName, BugTracker bugTracker, Credentials credentials,
		AbstractRemoteIssueContext context) {
		return authenticatedConnector(bugTracker, credentials).createReportIssueTemplate(projectName, context);
	}

	@Override
	public RemoteIssue createIssue(RemoteIssue issue, List<Attachment> attachments, BugTracker bugTracker,
		Credentials credentials) {
		AdvancedBugTrackerConnector connector = authenticatedConnector(bugTracker, credentials);
		RemoteIssue created = connector.createIssue(issue);
		if (!attachments.isEmpty()) {
			connector.forwardAttachments(created.getId(), attachments);
		}
		return created;
	}

	@Override
	public RemoteIssue getIssue(String issueId, BugTracker bugTracker, Credentials credentials) {
		return authenticatedConnector(bugTracker, credentials).findIssue(issueId);
	}

	@Override
	public AuthenticationStatus checkAuthenticationStatus(Long bugTrackerId) {
		org.bravibex.csp.core.bugtracker.domain.BugTracker bugTracker =
			entityManager.find(org.bravibex.csp.core.bugtracker.domain.BugTracker.class, bugTrackerId);
		Optional<Credentials> credentials = bugTracker.getAuthenticationPolicy() == AuthenticationPolicy.APP_LEVEL
			? credentialsProvider.getAppLevelCredentials(bugTracker)
			: credentialsProvider.getCurrentUserCredentials(bugTracker);
		return credentials.isPresent() ? AuthenticationStatus.AUTHENTICATED : AuthenticationStatus.NON_AUTHENTICATED;
	}

	private AdvancedBugTrackerConnector authenticatedConnector(BugTracker bugTracker, Credentials credentials) {
		AdvancedBugTrackerConnector connector = connector(bugTracker);
		connector.authenticate(credentials);
		return connector;
	}

	private AdvancedBugTrackerConnector connector(BugTracker bugTracker) {
		AdvancedBugTrackerConnectorProvider provider = providers.orderedStream()
			.filter(candidate -> candidate.getBugTrackerKind().equals(bugTracker.getKind()))
			.findFirst()
			.orElseThrow(() -> new BugTrackerManagerException(
				"No loaded plug-in serves the bug trackers of kind " + bugTracker.getKind()));
		return provider.createConnector(bugTracker);
	}
}
