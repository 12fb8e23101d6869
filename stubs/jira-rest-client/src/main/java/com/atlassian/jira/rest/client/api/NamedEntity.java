package com.atlassian.jira.rest.client.api;

/**
 * An entity of Jira known by its name (a project, an issue type, a status, a priority, a version…).
 */
public interface NamedEntity {

	String getName();
}
