package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupEpicsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectEpicsQuery;

/**
 * Reads the epics of a group, or of a project's group.
 */
public final class GitLabEpicConverter {

	private GitLabEpicConverter() {
	}

	/** One page of the epics of a project's group. */
	public static List<GitLabNamedReferenceDto> convertProjectEpics(GetProjectEpicsQuery.Data data) {
		// Epics are read through the project's group. A project without a group, or an answer
		// without epics, gives an empty list.
		return Optional.ofNullable(data)
			.map(GetProjectEpicsQuery.Data::project)
			.map(GetProjectEpicsQuery.Project::group)
			.map(GetProjectEpicsQuery.Group::epics)
			.map(GetProjectEpicsQuery.Epics::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new GitLabNamedReferenceDto(node.id(), node.title()))
			.toList();
	}

	/** One page of a group's epics. */
	public static List<GitLabNamedReferenceDto> convertGroupEpics(GetGroupEpicsQuery.Data data) {
		// Null nodes are dropped, and a missing group or page gives an empty list.
		return Optional.ofNullable(data)
			.map(GetGroupEpicsQuery.Data::group)
			.map(GetGroupEpicsQuery.Group::epics)
			.map(GetGroupEpicsQuery.Epics::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new GitLabNamedReferenceDto(node.id(), node.title()))
			.toList();
	}
}
