package org.bravibex.tm.service.internal.bugtracker;

import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE_LIST;

import java.util.List;
import java.util.Optional;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.core.BugTrackerManagerException;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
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
import org.bravibex.tm.service.spi.BugTrackerConnectorProvider;

@Service
public class BugTrackersLocalServiceImpl implements BugTrackersLocalService {

	private final ObjectProvider<AdvancedBugTrackerConnectorProvider> providers;

	private final ObjectProvider<BugTrackerConnectorProvider> simpleProviders;

	private final DSLContext dsl;

	private final CredentialsProvider credentialsProvider;

	@PersistenceContext
	private EntityManager entityManager;

	public BugTrackersLocalServiceImpl(ObjectProvider<AdvancedBugTrackerConnectorProvider> providers,
		ObjectProvider<BugTrackerConnectorProvider> simpleProviders, DSLContext dsl, CredentialsProvider credentialsProvider) {
		this.providers = providers;
		this.simpleProviders = simpleProviders;
		this.dsl = dsl;
		this.credentialsProvider = credentialsProvider;
	}

	@Override
	public void validateCredentials(BugTracker bugTracker, Credentials credentials) {
		Optional<BugTrackerConnectorProvider> simpleProvider = simpleProviders.orderedStream()
			.filter(candidate -> candidate.getBugTrackerKind().equals(bugTracker.getKind()))
			.findFirst();
		if (simpleProvider.isPresent()) {
			simpleProvider.get().createConnector(bugTracker).checkCredentials(credentials);
		} else {
			connector(bugTracker).checkCredentials(credentials);
		}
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
		recordIssue(created, bugTracker);
		if (!attachments.isEmpty()) {
			// authenticated again: a connector may close its client after each call
			connector.authenticate(credentials);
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

	@Override
	public List<? extends RemoteIssue> getIssues(List<String> issueIds, BugTracker bugTracker, Credentials credentials) {
		return authenticatedConnector(bugTracker, credentials).findIssues(issueIds);
	}

	/**
	 * Records the reported issue (ISSUE) with what its connector needs to find it again, before the connector is
	 * called on it again; on an issue list of its own, since the entity it is reported from is not known here.
	 */
	private void recordIssue(RemoteIssue issue, BugTracker bugTracker) {
		Long issueListId = dsl.insertInto(ISSUE_LIST).defaultValues().returningResult(ISSUE_LIST.ISSUE_LIST_ID).fetchOne().value1();
		dsl.insertInto(ISSUE).set(ISSUE.REMOTE_ISSUE_ID, issue.getId()).set(ISSUE.ISSUE_LIST_ID, issueListId)
			.set(ISSUE.BUGTRACKER_ID, bugTracker.getId())
			.set(ISSUE.ADDITIONAL_DATA, issue instanceof AdvancedIssue advanced ? advanced.getAdditionalData() : null)
			.execute();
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
