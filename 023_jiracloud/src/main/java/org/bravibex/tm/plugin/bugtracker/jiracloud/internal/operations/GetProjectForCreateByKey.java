/*
 * Fetches issue creation metadata for a project given by key, with issue type fields expanded, and
 * returns the first project listed. The request and its outcome are logged at debug level. An
 * empty reply raises JiraProjectNotFound carrying the key.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.util.Iterator;

import jiracloud.com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptions;
import jiracloud.com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptionsBuilder;
import jiracloud.com.atlassian.jira.rest.client.api.domain.CimProject;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.JiraProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class GetProjectForCreateByKey extends JiraRestClientOperation<CimProject> {

	private static final Logger LOGGER = LoggerFactory.getLogger(GetProjectForCreateByKey.class);

	private String projectKey;

	public GetProjectForCreateByKey(ExtendedJiraRestClient client, String projectKey) {
		super(client);
		this.projectKey = projectKey;
	}

	@Override
	public CimProject doIt() {
		LOGGER.debug("calling rest client : fetch issue create metadata for project '{}'", projectKey);

		// The query is limited to one key, so only the first returned element matters and any
		// extra elements are ignored.
		GetCreateIssueMetadataOptions options = new GetCreateIssueMetadataOptionsBuilder().withProjectKeys(projectKey).withExpandedIssueTypesFields().build();
		Iterable<CimProject> cimProjects = client.getIssueClient().getCreateIssueMetadata(options).claim();
		Iterator<CimProject> iterator = cimProjects.iterator();
		// A successful reply with no projects is the only failure handled here. Request errors
		// come out of claim() before this point.
		if (iterator.hasNext()){
			LOGGER.debug("metadata found");
			return iterator.next();
			// What happened here : Jira returned a 200 and no data. This could be issued when the project cannot be found, but there may be another cause unknown yet.
		}else{
			LOGGER.debug("Attempted to retrieve issue creation metadata for project '{}', which resulted in a status 200 yet empty response. Most of the time this signals that a project could not be found but other possible (and unknown) factors should not be excluded either.", projectKey);
			// The exception carries the key so the caller can report which project was missing.
			throw new JiraProjectNotFound(projectKey);
		}
	}

}
