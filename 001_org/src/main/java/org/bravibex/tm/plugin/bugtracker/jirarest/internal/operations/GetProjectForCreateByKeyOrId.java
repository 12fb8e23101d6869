/*
 * Builds the create-issue metadata of one project. It lists all projects, picks the one whose key
 * or numeric id equals the given string, and assembles a CimProject from it. The project's issue
 * types come from the paged createmeta issue-types call. For each type, the fields come from a
 * separately paged extension request that is parsed into a map. Every request blocks on claim(),
 * so one call makes one project request plus at least one request per page of types and per page
 * of each type's fields.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import com.google.common.collect.Lists;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimIssueType;
import jirarest.com.atlassian.jira.rest.client.api.domain.CimProject;
import jirarest.com.atlassian.jira.rest.client.api.domain.IssueType;
import jirarest.com.atlassian.jira.rest.client.api.domain.Page;
import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.exceptions.JiraProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.PageIssueTypeFieldsParser;

public class GetProjectForCreateByKeyOrId extends JiraRestClientOperation<CimProject> {
	private final String projectKey;

	/**
	 * Filled with the project key and the issue type id: PROJ and 10001 give
	 * issue/createmeta/PROJ/issuetypes/10001, which is resolved against the extension base URI.
	 */
	private static final String ISSUE_TYPES_PATH_URL = "issue/createmeta/%s/issuetypes/%d";

	private static final PageIssueTypeFieldsParser PAGE_ISSUE_TYPE_FIELDS_PARSER = new PageIssueTypeFieldsParser();

	private static final long PAGE_START = 0L;

	private static final int PAGE_MAX_RESULTS = 50;

	public GetProjectForCreateByKeyOrId(final ExtendedJiraRestClient client, final String projectKey) {
		super(client);
		this.projectKey = projectKey;
	}

	@Override
	public CimProject doIt() {
		final Iterable<BasicProject> allProjects = client.getProjectClient().getAllProjects().claim();
		for (final BasicProject project : allProjects) {
			// The id is compared as text, so 10000 matches a project whose id is 10000, while a
			// key such as PROJ matches by key. The first project that matches either way wins.
			if (projectKey.equals(project.getKey()) || projectKey.equals(String.valueOf(project.getId()))) {
				return new CimProject(project.getSelf(), project.getKey(), project.getId(),
						project.getName(), null,
						retrieveIssueTypes(project.getKey(), PAGE_START, PAGE_MAX_RESULTS));
			}
		}
		// Reached only when no project matches by key or id, so an unknown value fails instead of
		// returning null.
		throw new JiraProjectNotFound(projectKey);
	}

	/**
	 * Collects one page of issue types and their fields, then recurses for the next page until the
	 * page reports isLast. Each level adds one page, so the list keeps the server's order.
	 */
	private List<CimIssueType> retrieveIssueTypes(String projectKey, long start, int maxResults) {
		ExtensionClient extension = client.getExtensionClient();
		final Page<IssueType> issueTypes =
				client.getIssueClient().getCreateIssueMetaProjectIssueTypes(projectKey, start, maxResults).claim();
		List<CimIssueType> cimIssueTypes = new ArrayList<>();
		for (final IssueType issueType : issueTypes.getValues()) {
			Map<String, CimFieldInfo> fields = retrieveIssueTypeFields(issueType.getId(), projectKey, extension,
					PAGE_START, PAGE_MAX_RESULTS);
			cimIssueTypes.add(createCimIssueType(issueType, fields));
		}
		if (!issueTypes.isLast()) {
			// The next page starts right after this one: startAt 0 with maxResults 50 continues at
			// 50 with the same page size.
			cimIssueTypes.addAll(retrieveIssueTypes(
					projectKey, issueTypes.getStartAt() + issueTypes.getMaxResults(), issueTypes.getMaxResults()));
		}
		return cimIssueTypes;
	}

	private Map<String, CimFieldInfo> retrieveIssueTypeFields(Long issueTypeId, String projectKey, ExtensionClient extension,
	                                                          long start, int maxResults) {
		Page<CimFieldInfo> fields = doRetrieveIssueTypeFields(issueTypeId, projectKey, extension, start, maxResults);
		// Fields are keyed by id in a TreeMap, so they are sorted by id. Two fields with the same
		// id within one page throw a RuntimeException, while a repeated id on a later page
		// replaces the earlier entry through putAll.
		Map<String, CimFieldInfo> fieldsMap =
				Lists.newArrayList(fields.getValues())
						.stream()
						.collect(Collectors.toMap(CimFieldInfo::getId, Function.identity(),
								(v1, v2) -> {throw new RuntimeException("Duplicate key for values %s and %s".formatted(v1, v2));},
								() -> new TreeMap<>()));
		if (!fields.isLast()) {
			fieldsMap.putAll(retrieveIssueTypeFields(issueTypeId, projectKey, extension,
					fields.getStartAt() + fields.getMaxResults(), fields.getMaxResults()));
		}
		return fieldsMap;
	}

	private Page<CimFieldInfo> doRetrieveIssueTypeFields(Long issueTypeId, String projectKey, ExtensionClient extension,
	                                                     long start, int maxResults) {
		String issueTypesPath = ISSUE_TYPES_PATH_URL.formatted(projectKey, issueTypeId);
		UriBuilder uriBuilder = UriBuilder.fromUri(extension.getBaseURI()).path(issueTypesPath);
		addPagingParameters(uriBuilder, start, maxResults);
		return extension.getAndParse(uriBuilder.build(), PAGE_ISSUE_TYPE_FIELDS_PARSER).claim();
	}

	private CimIssueType createCimIssueType(IssueType issueType, Map<String, CimFieldInfo> fields) {
		return new CimIssueType(issueType.getSelf(), issueType.getId(), issueType.getName(),
				issueType.isSubtask(), issueType.getDescription(), issueType.getIconUri(), fields);
	}

	/**
	 * Skips either parameter when it is null. Callers in this class pass primitive values, so both
	 * startAt and maxResults are always added.
	 */
	private void addPagingParameters(UriBuilder uriBuilder, @Nullable Long startAt, @Nullable Integer maxResults) {
		if (startAt != null) {
			uriBuilder.queryParam("startAt", startAt);
		}
		if (maxResults != null) {
			uriBuilder.queryParam("maxResults", maxResults);
		}
	}
}
