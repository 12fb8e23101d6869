package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;
import java.util.Map;

/**
 * An issue type of a project's create metadata, with its fields by id.
 */
public class CimIssueType extends IssueType {

	private final Map<String, CimFieldInfo> fields;

	public CimIssueType(URI self, Long id, String name, boolean isSubtask, String description, URI iconUri,
		Map<String, CimFieldInfo> fields) {
		super(self, id, name, isSubtask, description, iconUri);
		this.fields = fields;
	}

	public Map<String, CimFieldInfo> getFields() {
		return fields;
	}
}
