package org.bravibex.tm.service.search;

/**
 * A node of a search scope: its node id ("TestCaseFolder-3"), its name and its project.
 */
public record SearchScopeEntity(String id, String name, Long projectId) {
}
