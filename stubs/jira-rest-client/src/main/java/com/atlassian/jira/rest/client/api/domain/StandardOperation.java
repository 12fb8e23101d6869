package com.atlassian.jira.rest.client.api.domain;

/**
 * What a field's value can be changed with.
 */
public enum StandardOperation {
	SET, ADD, REMOVE, EDIT
}
