package com.atlassian.jira.rest.client.api;

import java.util.List;

import com.atlassian.jira.rest.client.api.domain.Field;
import com.atlassian.jira.rest.client.api.domain.IssueType;
import com.atlassian.jira.rest.client.api.domain.Priority;
import com.atlassian.jira.rest.client.api.domain.Status;

import io.atlassian.util.concurrent.Promise;

public interface MetadataRestClient {

	Promise<Iterable<Priority>> getPriorities();

	Promise<Iterable<Field>> getFields();

	/**
	 * @return the statuses of the issues of the server
	 */
	Promise<List<Status>> getStatuses();

	Promise<Iterable<IssueType>> getIssueTypes();
}
