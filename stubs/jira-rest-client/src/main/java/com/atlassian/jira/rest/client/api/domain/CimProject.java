package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;
import java.util.Map;

/**
 * A project as its create metadata shows it: the issue types that issues can be created with, and their fields.
 */
public class CimProject extends BasicProject {

	private final Iterable<CimIssueType> issueTypes;

	/**
	 * avatarUris is dropped here; the library keeps it and gives it back by getAvatarUris.
	 */
	public CimProject(URI self, String key, Long id, String name, Map<String, URI> avatarUris,
		Iterable<CimIssueType> issueTypes) {
		super(self, key, id, name);
		this.issueTypes = issueTypes;
	}

	public Iterable<CimIssueType> getIssueTypes() {
		return issueTypes;
	}
}
