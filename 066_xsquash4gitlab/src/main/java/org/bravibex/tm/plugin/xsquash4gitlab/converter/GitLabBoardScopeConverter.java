package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import org.bravibex.tm.plugin.xsquash4gitlab.adapter.BoardAdapter;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabNamedReferenceDto;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabBoardScope;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardScopeQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardScopeQuery;

/**
 * Reads the scope of a project's or a group's board. A scope part that the board does not set is left null.
 */
public final class GitLabBoardScopeConverter {

	private static final String ERROR_INVALID_BOARD = "Received invalid board scope data";

	private GitLabBoardScopeConverter() {
	}

	public static GitLabBoardScope convertProjectBoardScope(GetProjectBoardScopeQuery.Data data) {
		// Unlike the list converters, a board that cannot be found throws instead of giving an
		// empty result.
		if (data == null || data.project() == null || data.project().board() == null) {
			throw GitLabConverters.exception(ERROR_INVALID_BOARD);
		}
		return convert(new BoardAdapter.ProjectBoard(data.project().board()));
	}

	public static GitLabBoardScope convertGroupBoardScope(GetGroupBoardScopeQuery.Data data) {
		if (data == null || data.group() == null || data.group().board() == null) {
			throw GitLabConverters.exception(ERROR_INVALID_BOARD);
		}
		return convert(new BoardAdapter.GroupBoard(data.group().board()));
	}

	private static GitLabBoardScope convert(BoardAdapter board) {
		// Labels and weight are passed on as the adapter returns them.
		return new GitLabBoardScope(
			reference(board.milestoneId(), board.milestoneTitle()),
			reference(board.iterationId(), board.iterationTitle()),
			reference(board.assigneeUsername(), board.assigneeName()),
			board.getLabels(),
			board.weight());
	}

	private static GitLabNamedReferenceDto reference(String id, String title) {
		// An empty id counts as unset, the same as null. An unset milestone, iteration or assignee
		// therefore gives null, never a reference with an empty id.
		return id == null || id.isEmpty() ? null : new GitLabNamedReferenceDto(id, title);
	}
}
