package org.bravibex.tm.plugin.xsquash4gitlab.graphql.client;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.converter.GitLabIssueConverter;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueByIdQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueCommunityByIdQuery;

/**
 * This component provides methods to make specific requests and map the response to the expected data.
 * It should be used by the service that need to query for issues.
 * If your query returns a list of issues, check the {@link GitLabProjectClient} instead.
 **/
public class GitLabIssueClient {

	private final GitLabClient gitLabClient;


	public GitLabIssueClient(GitLabClient gitLabClient) {
		this.gitLabClient = gitLabClient;
	}

	/**
	 * Builds the query against the premium schema. An empty result means the issue was not found,
	 * or the premium query yielded nothing on this instance.
	 */
	public Optional<GitLabIssue> findIssueByGlobalIdPremium(String globalId) {
		final GetIssueByIdQuery query = GetIssueByIdQuery.builder().id(globalId).build();
		return gitLabClient.executeAndConvert(query, GitLabIssueConverter::convertSingleIssuePremium);
	}

	public Optional<GitLabIssue> findIssueByGlobalIdCommunity(String globalId) {
		final GetIssueCommunityByIdQuery query = GetIssueCommunityByIdQuery.builder().id(globalId).build();
		return gitLabClient.executeAndConvert(query, GitLabIssueConverter::convertSingleIssueCommunity);
	}

	/**
	 * Tries the premium query first and runs the community query only when the premium one returns
	 * empty. So a missing issue costs two round trips.
	 */
	public Optional<GitLabIssue> findIssueByGlobalIdOnUndeterminedInstanceType(String globalId) {
		return findIssueByGlobalIdPremium(globalId).or(() -> findIssueByGlobalIdCommunity(globalId));
	}

}
