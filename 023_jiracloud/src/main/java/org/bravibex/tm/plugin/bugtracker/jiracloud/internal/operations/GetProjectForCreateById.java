/*
 * Fetches issue creation metadata for one project id, with issue type fields expanded, and returns
 * the first project in the reply. An empty reply is reported as ProjectNotFoundException.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.util.Iterator;

import jiracloud.com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptions;
import jiracloud.com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptionsBuilder;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;

import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class GetProjectForCreateById extends JiraRestClientOperation<CimProject> {

	private Long projectId;

	public GetProjectForCreateById(ExtendedJiraRestClient client, Long projectId) {
		super(client);
		this.projectId = projectId;
	}
	
	@Override
	public CimProject doIt() {
		// The filter names a single id, so only the first element is read and any further elements
		// are ignored.
		GetCreateIssueMetadataOptions options = new GetCreateIssueMetadataOptionsBuilder().withProjectIds(projectId).withExpandedIssueTypesFields().build();
		Iterable<CimProject> cimProjects = client.getIssueClient().getCreateIssueMetadata(options).claim();
		Iterator<CimProject> iterator = cimProjects.iterator();
		if (iterator.hasNext()){
			return iterator.next();
		}else{
			// An empty result carries no error from the server, so it is turned into an exception
			// here.
			throw new ProjectNotFoundException();
		}
	}

}
