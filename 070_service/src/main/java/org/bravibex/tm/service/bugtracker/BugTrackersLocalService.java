package org.bravibex.tm.service.bugtracker;

import java.util.List;

import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.bugtracker.definition.context.AbstractRemoteIssueContext;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.domain.servers.Credentials;

/**
 * The host's access to bug trackers: each call finds the connector provider of the bug tracker's kind among the
 * loaded plug-ins, and runs a connector authenticated with the given credentials.
 */
public interface BugTrackersLocalService {

	/**
	 * @throws org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException when the bug tracker refuses them
	 */
	void validateCredentials(BugTracker bugTracker, Credentials credentials);

	/**
	 * @return a new issue of the remote project, with the fields of its report form
	 */
	RemoteIssue createReportIssueTemplate(String projectName, BugTracker bugTracker, Credentials credentials,
		AbstractRemoteIssueContext context);

	/**
	 * Reports the issue, records it, then sends it the attachments.
	 *
	 * @return the issue, with the id that the bug tracker gave it
	 */
	RemoteIssue createIssue(RemoteIssue issue, List<Attachment> attachments, BugTracker bugTracker,
		Credentials credentials);

	RemoteIssue getIssue(String issueId, BugTracker bugTracker, Credentials credentials);

	/**
	 * @return whether the program holds credentials to call the bug tracker for the current user: its own
	 *         credentials, or the user's, as its authentication policy says
	 */
	AuthenticationStatus checkAuthenticationStatus(Long bugTrackerId);

	/**
	 * @return the issues of the given ids, as the tables of known issues show them
	 */
	List<? extends RemoteIssue> getIssues(List<String> issueIds, BugTracker bugTracker, Credentials credentials);
}
