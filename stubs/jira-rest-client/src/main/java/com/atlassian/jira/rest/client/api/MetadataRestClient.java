package com.atlassian.jira.rest.client.api;

import com.atlassian.jira.rest.client.api.domain.Field;
import com.atlassian.jira.rest.client.api.domain.IssueType;
import com.atlassian.jira.rest.client.api.domain.Priority;

import io.atlassian.util.concurrent.Promise;

public interface MetadataRestClient {

	Promise<Iterable<Priority>> getPriorities();

	Promise<Iterable<Field>> getFields();

	Promise<Iterable<IssueType>> getIssueTypes();
}
