package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

/**
 * What {@code serverInfo} tells of the Jira site: its address and version.
 */
public record ServerInfo(String baseUrl, String version) {
}
