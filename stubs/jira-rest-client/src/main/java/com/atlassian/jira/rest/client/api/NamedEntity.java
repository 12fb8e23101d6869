package com.atlassian.jira.rest.client.api;

/**
 * What Jira names: a priority, a status, an issue type, a project, a user.
 */
public interface NamedEntity {

	String getName();
}
