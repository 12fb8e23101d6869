package com.atlassian.jira.rest.client.internal.async;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import jakarta.ws.rs.core.UriBuilder;

import com.atlassian.httpclient.api.HttpClient;
import com.atlassian.jira.rest.client.api.MetadataRestClient;
import com.atlassian.jira.rest.client.api.domain.Field;
import com.atlassian.jira.rest.client.api.domain.IssueType;
import com.atlassian.jira.rest.client.api.domain.Priority;
import com.atlassian.jira.rest.client.api.domain.Status;
import com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import com.atlassian.jira.rest.client.internal.json.JsonParseUtil;
import com.atlassian.jira.rest.client.internal.json.FieldJsonParser;
import com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import com.atlassian.jira.rest.client.internal.json.IssueTypeJsonParser;
import com.atlassian.jira.rest.client.internal.json.PriorityJsonParser;

import io.atlassian.util.concurrent.Promise;

public class AsynchronousMetadataRestClient extends AbstractAsynchronousRestClient implements MetadataRestClient {

	private final URI baseUri;

	public AsynchronousMetadataRestClient(URI baseUri, HttpClient client) {
		super(client);
		this.baseUri = baseUri;
	}

	@Override
	public Promise<Iterable<Priority>> getPriorities() {
		return getAndParse(UriBuilder.fromUri(baseUri).path("priority").build(),
			GenericJsonArrayParser.create(new PriorityJsonParser()));
	}

	@Override
	public Promise<Iterable<Field>> getFields() {
		return getAndParse(UriBuilder.fromUri(baseUri).path("field").build(), GenericJsonArrayParser.create(new FieldJsonParser()));
	}

	@Override
	public Promise<List<Status>> getStatuses() {
		return getAndParse(UriBuilder.fromUri(baseUri).path("status").build(), (JsonArrayParser<List<Status>>) json -> {
			List<Status> statuses = new ArrayList<>();
			for (int i = 0; i < json.length(); i++) {
				statuses.add(new Status(JsonParseUtil.getOptionalLong(json.getJSONObject(i), "id"),
					json.getJSONObject(i).getString("name")));
			}
			return statuses;
		});
	}

	@Override
	public Promise<Iterable<IssueType>> getIssueTypes() {
		return getAndParse(UriBuilder.fromUri(baseUri).path("issuetype").build(),
			GenericJsonArrayParser.create(new IssueTypeJsonParser()));
	}
}
