package com.atlassian.jira.rest.client.internal.async;

import java.net.URI;

import jakarta.ws.rs.core.UriBuilder;

import com.atlassian.httpclient.api.HttpClient;
import com.atlassian.jira.rest.client.api.ProjectRestClient;
import com.atlassian.jira.rest.client.api.domain.BasicProject;
import com.atlassian.jira.rest.client.api.domain.Project;
import com.atlassian.jira.rest.client.internal.json.BasicProjectJsonParser;
import com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import com.atlassian.jira.rest.client.internal.json.ProjectJsonParser;

import io.atlassian.util.concurrent.Promise;

public class AsynchronousProjectRestClient extends AbstractAsynchronousRestClient implements ProjectRestClient {

	private final URI baseUri;

	public AsynchronousProjectRestClient(URI baseUri, HttpClient client) {
		super(client);
		this.baseUri = baseUri;
	}

	@Override
	public Promise<Iterable<BasicProject>> getAllProjects() {
		return getAndParse(UriBuilder.fromUri(baseUri).path("project").build(),
			GenericJsonArrayParser.create(new BasicProjectJsonParser()));
	}

	@Override
	public Promise<Project> getProject(String key) {
		return getAndParse(UriBuilder.fromUri(baseUri).path("project/{key}").build(key), new ProjectJsonParser());
	}
}
