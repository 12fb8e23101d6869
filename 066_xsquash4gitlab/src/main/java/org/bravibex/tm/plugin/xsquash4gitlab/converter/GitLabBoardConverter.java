package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardsQuery;

/**
 * Reads the boards of a project or a group.
 */
public final class GitLabBoardConverter {

	private GitLabBoardConverter() {
	}

	/** One page of a project's boards. */
	public static List<GitLabNamedReferenceDto> convertProjectBoards(GetProjectBoardsQuery.Data data) {
		// A missing answer, project, board connection or page gives an empty list rather than an
		// error. Null nodes are dropped, and the result cannot be modified.
		return Optional.ofNullable(data)
			.map(GetProjectBoardsQuery.Data::project)
			.map(GetProjectBoardsQuery.Project::boards)
			.map(GetProjectBoardsQuery.Boards::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new GitLabNamedReferenceDto(node.id(), node.name()))
			.toList();
	}

	/** One page of a group's boards. */
	public static List<GitLabNamedReferenceDto> convertGroupBoards(GetGroupBoardsQuery.Data data) {
		// Has the same null handling as the project variant.
		return Optional.ofNullable(data)
			.map(GetGroupBoardsQuery.Data::group)
			.map(GetGroupBoardsQuery.Group::boards)
			.map(GetGroupBoardsQuery.Boards::nodes)
			.orElse(Collections.emptyList())
			.stream()
			.filter(Objects::nonNull)
			.map(node -> new GitLabNamedReferenceDto(node.id(), node.name()))
			.toList();
	}
}
