package org.bravibex.tm.plugin.bugtracker.gitlab.dto;

import java.util.List;

/**
 * The labels (and scopes of scoped labels) of a GitLab project that stand for the status and for the priority of its
 * issues, as the plug-in's configuration of a project maps them.
 */
public record IssueMappingsDto(List<String> statusLabels, List<String> statusScopes, List<String> priorityLabels,
							   List<String> priorityScopes) {
}
