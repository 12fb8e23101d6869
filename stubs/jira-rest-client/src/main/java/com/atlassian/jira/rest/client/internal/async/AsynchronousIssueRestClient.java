package com.atlassian.jira.rest.client.internal.async;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jakarta.ws.rs.core.UriBuilder;

import com.atlassian.httpclient.api.HttpClient;
import com.atlassian.jira.rest.client.api.GetCreateIssueMetadataOptions;
import com.atlassian.jira.rest.client.api.IssueRestClient;
import com.atlassian.jira.rest.client.api.RestClientException;
import com.atlassian.jira.rest.client.api.domain.BasicIssue;
import com.atlassian.jira.rest.client.api.domain.CimProject;
import com.atlassian.jira.rest.client.api.domain.Issue;
import com.atlassian.jira.rest.client.api.domain.IssueType;
import com.atlassian.jira.rest.client.api.domain.Page;
import com.atlassian.jira.rest.client.api.domain.input.AttachmentInput;
import com.atlassian.jira.rest.client.api.domain.input.IssueInput;
import com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;
import com.atlassian.jira.rest.client.internal.json.BasicIssueJsonParser;
import com.atlassian.jira.rest.client.internal.json.CreateIssueMetadataJsonParser;
import com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import com.atlassian.jira.rest.client.internal.json.IssueJsonParser;
import com.atlassian.jira.rest.client.internal.json.IssueTypeJsonParser;
import com.atlassian.jira.rest.client.internal.json.PageJsonParser;
import com.atlassian.jira.rest.client.internal.json.gen.IssueInputJsonGenerator;
import com.atlassian.jira.rest.client.internal.json.gen.LinkIssuesInputGenerator;

import io.atlassian.util.concurrent.Promise;

public class AsynchronousIssueRestClient extends AbstractAsynchronousRestClient implements IssueRestClient {

	private final URI baseUri;

	public AsynchronousIssueRestClient(URI baseUri, HttpClient client) {
		super(client);
		this.baseUri = baseUri;
	}

	@Override
	public Promise<Issue> getIssue(String issueKey) {
		return getIssue(issueKey, List.of());
	}

	@Override
	public Promise<Issue> getIssue(String issueKey, Iterable<Expandos> expand) {
		// Only the given expands are sent, unlike the library, which always also asks for names,
		// schema and transitions.
		List<String> expanded = new ArrayList<>();
		expand.forEach(expando -> expanded.add(expando.getValue()));
		UriBuilder uri = UriBuilder.fromUri(baseUri).path("issue").path(issueKey);
		if (!expanded.isEmpty()) {
			uri.queryParam("expand", String.join(",", expanded));
		}
		return getAndParse(uri.build(), new IssueJsonParser());
	}

	@Override
	public Promise<Void> updateIssue(String issueKey, IssueInput issue) {
		return put(UriBuilder.fromUri(baseUri).path("issue").path(issueKey).build(), issue, new IssueInputJsonGenerator());
	}

	@Override
	public Promise<BasicIssue> createIssue(IssueInput issue) {
		return postAndParse(UriBuilder.fromUri(baseUri).path("issue").build(), issue, new IssueInputJsonGenerator(),
			new BasicIssueJsonParser());
	}

	/**
	 * One multipart request, a part {@code file} for each file, with the header that Jira asks of uploads.
	 */
	@Override
	public Promise<Void> addAttachments(URI attachmentsUri, AttachmentInput... attachments) {
		String boundary = UUID.randomUUID().toString();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			for (AttachmentInput attachment : attachments) {
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ attachment.getFilename().replace("\"", "%22") + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
					.getBytes(StandardCharsets.UTF_8));
				attachment.getInputStream().transferTo(body);
				body.write("\r\n".getBytes(StandardCharsets.UTF_8));
			}
			body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RestClientException(e);
		}
		return call(newRequest(attachmentsUri).setHeader("X-Atlassian-Token", "no-check")
			.setEntity("multipart/form-data; boundary=" + boundary, body.toByteArray()), true, null);
	}

	@Override
	public Promise<Void> linkIssue(LinkIssuesInput linkIssuesInput) {
		return post(UriBuilder.fromUri(baseUri).path("issueLink").build(), linkIssuesInput, new LinkIssuesInputGenerator());
	}

	@Override
	public Promise<Page<IssueType>> getCreateIssueMetaProjectIssueTypes(String projectIdOrKey, Long startAt,
		Integer maxResults) {
		UriBuilder uri = UriBuilder.fromUri(baseUri).path("issue/createmeta/{project}/issuetypes");
		if (startAt != null) {
			uri.queryParam("startAt", startAt);
		}
		if (maxResults != null) {
			uri.queryParam("maxResults", maxResults);
		}
		return getAndParse(uri.build(projectIdOrKey),
			new PageJsonParser<>(GenericJsonArrayParser.create(new IssueTypeJsonParser())));
	}

	@Override
	public Promise<Iterable<CimProject>> getCreateIssueMetadata(GetCreateIssueMetadataOptions options) {
		UriBuilder uri = UriBuilder.fromUri(baseUri).path("issue/createmeta");
		List<String> ids = new ArrayList<>();
		options.getProjectIds().forEach(id -> ids.add(String.valueOf(id)));
		if (!ids.isEmpty()) {
			uri.queryParam("projectIds", String.join(",", ids));
		}
		if (options.getProjectKeys().iterator().hasNext()) {
			uri.queryParam("projectKeys", String.join(",", options.getProjectKeys()));
		}
		if (options.getIssueTypeNames().iterator().hasNext()) {
			uri.queryParam("issuetypeNames", String.join(",", options.getIssueTypeNames()));
		}
		if (options.getExpandos().iterator().hasNext()) {
			uri.queryParam("expand", String.join(",", options.getExpandos()));
		}
		return getAndParse(uri.build(), new CreateIssueMetadataJsonParser());
	}
}
