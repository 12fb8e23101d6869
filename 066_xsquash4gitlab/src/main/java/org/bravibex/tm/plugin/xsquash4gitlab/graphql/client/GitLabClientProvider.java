package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.NoCredentialsException;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.servers.CredentialsProvider;

/**
 * Gives the GraphQL client of a GitLab bug tracker: its GraphQL endpoint (the server's URL and /api/graphql),
 * authenticated with the token of the application-level credentials, or else of the current user's.
 */
@Service("squash.tm.plugin.xsquash4gitlab.GitLabClientProvider")
@Transactional(readOnly = true)
public class GitLabClientProvider {

	/**
	 * Appended to the bug tracker's URL after at most one trailing slash has been removed.
	 */
	static final String GRAPHQL_PATH = "/api/graphql";

	private final BugTrackerFinderService bugTrackerFinderService;

	private final CredentialsProvider credentialsProvider;

	public GitLabClientProvider(BugTrackerFinderService bugTrackerFinderService, CredentialsProvider credentialsProvider) {
		this.bugTrackerFinderService = bugTrackerFinderService;
		this.credentialsProvider = credentialsProvider;
	}

	public GitLabClient getGitLabClient(Long bugTrackerId) {
		BugTracker bugTracker = bugTrackerFinderService.findById(bugTrackerId);
		// Application-level credentials take precedence. The current user's credentials are tried
		// only when there are none, and having neither throws with the bug tracker's name.
		Credentials credentials = credentialsProvider.getAppLevelCredentials(bugTracker)
			.or(() -> credentialsProvider.getCurrentUserCredentials(bugTracker))
			.orElseThrow(() -> new NoCredentialsException(bugTracker.getName()));
		// Credentials of any other kind are refused with the same exception as missing ones,
		// because the GraphQL client is built from a token only.
		if (!(credentials instanceof TokenAuthCredentials tokenCredentials)) {
			throw new NoCredentialsException(bugTracker.getName());
		}
		// removeEnd drops at most one slash. A URL ending in a single "/" and the same URL without
		// it give the same endpoint, but a URL ending in "//" still leaves a doubled slash before
		// /api/graphql.
		String endpoint = StringUtils.removeEnd(bugTracker.getUrl(), "/") + GRAPHQL_PATH;
		// A fresh client is built on every call and nothing is cached, so a changed token or URL
		// takes effect at the next call.
		return new GitLabClient(new GraphqlClient(endpoint, tokenCredentials.getToken()));
	}
}
