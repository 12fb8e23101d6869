/*
 * Adds a paged project search to the standard project client. searchProjectsPage builds one
 * request on the search resource under the base URI and parses the reply with the cloud project
 * parser. fetchAllCloudProjects calls it once per page, blocks on each page in turn and collects
 * the projects until a page reports itself as the last one.
 */
package org.bravibex.tm.plugin.workflow.automjira.client;

import com.google.common.collect.Iterables;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.workflow.automjira.json.ProjectJiraCloudParser;

import workflowautomjira.com.atlassian.httpclient.api.HttpClient;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.ProjectSearchResult;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.AsynchronousProjectRestClient;
import workflowautomjira.io.atlassian.util.concurrent.Promise;
import workflowautomjira.javax.ws.rs.core.UriBuilder;

public class ExtendedRestProjectClient extends AsynchronousProjectRestClient {
	/**
	 * Held here so that page URIs can be built from it; UriBuilder.path appends the search path to
	 * this root instead of replacing it.
	 */
	private final URI baseUri;
	private final ProjectJiraCloudParser searchJsonParser = new ProjectJiraCloudParser();

	public ExtendedRestProjectClient(final URI baseUri, final HttpClient client) {
		super(baseUri, client);
		this.baseUri = baseUri;
	}

	private Promise<ProjectSearchResult> searchProjectsPage(long startAt, int maxResults) {
		UriBuilder uriBuilder = UriBuilder.fromUri(baseUri).path("/project/search").queryParam("startAt", startAt)
				.queryParam("maxResults", maxResults);
		return getAndParse(uriBuilder.build(), searchJsonParser);
	}

	/**
	 * Fetch all cloud projects, page by page, until the last page is reached.
	 */
	public Iterable<BasicProject> fetchAllCloudProjects(long startAt, int maxResults) {
		List<BasicProject> allProjects = new ArrayList<>();
		boolean isLastPage = false;
		while (!isLastPage) {
			// claim() blocks the calling thread until the page has arrived and been parsed, so the
			// pages are fetched one after another.
			ProjectSearchResult result = searchProjectsPage(startAt, maxResults).claim();
			Iterables.addAll(allProjects, result.getProjects());

			isLastPage = result.isLast();
			// Advances by the requested page size, not by the number of projects returned: startAt
			// 0 and maxResults 50 request offsets 0, 50, 100 and so on, until a result's isLast is
			// true.
			startAt += maxResults;
		}
		return allProjects;
	}
}
