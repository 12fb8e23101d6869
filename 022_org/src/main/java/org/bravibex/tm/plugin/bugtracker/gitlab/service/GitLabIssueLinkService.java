package org.bravibex.tm.plugin.bugtracker.gitlab.service;

import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.models.LinkType;

import java.util.List;

import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;
import org.bravibex.tm.plugin.bugtracker.gitlab.dao.GitLabIssueKeyDao;
import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueKey;
import org.bravibex.tm.service.internal.bugtracker.RemoteRequirementAndProjectId;

/**
 * Links a reported issue to the GitLab issues that requirements are synchronised from ("relates to").
 */
@Service
public class GitLabIssueLinkService {

	private final GitLabIssueKeyDao gitLabIssueKeyDao;

	public GitLabIssueLinkService(GitLabIssueKeyDao gitLabIssueKeyDao) {
		this.gitLabIssueKeyDao = gitLabIssueKeyDao;
	}

	/**
	 * @param remoteIssueKey the id that the program records the reported issue by
	 * @param requirements   the requirements' issues: their iid, in their GitLab project (id or path)
	 */
	public void linkIssues(GitLabApiWrapper gitLabApi, String remoteIssueKey,
						   List<RemoteRequirementAndProjectId> requirements) throws GitLabApiException {
		// The reported issue is looked up once, and every requirement's issue is linked from it.
		// With no requirements, no link call is made.
		GitLabIssueKey issue = gitLabIssueKeyDao.fetchGitLabIssueKey(remoteIssueKey);
		for (RemoteRequirementAndProjectId requirement : requirements) {
			// The requirement's id is parsed as its iid, so a non-numeric id throws
			// NumberFormatException. A failing call stops the loop, and the links made before it
			// stay.
			gitLabApi.createIssueLink(issue.getProjectPath(), issue.getIid(), requirement.remoteProjectId(),
				Long.valueOf(requirement.remoteReqId()), LinkType.RELATES_TO);
		}
	}
}
