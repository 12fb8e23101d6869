package com.atlassian.jira.rest.client.api.domain;

/**
 * Whether a field is one of Jira's own or a custom field.
 */
public enum FieldType {
	JIRA, CUSTOM
}
