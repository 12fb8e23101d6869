package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsQuery;

/**
 * Reads the global ids of the issues that the id queries answer: one page of a perimeter's issues, one page of a
 * board list, or the first page of every list of a board with the cursor after it.
 */
public final class GitLabIssueIdsConverter {

	private static final String ERROR_INVALID_ISSUE_IDS = "Received invalid issue ids data";

	private GitLabIssueIdsConverter() {
	}

	/** The first page of every list of a board, and the cursor after it for each list that has more. */
	public static class BoardIssueIdsFirstPageResult {
		public final List<String> gitLabIssueIds;
		/**
		 * Holds one entry per non-null list, in answer order. An empty Optional means the list has
		 * no next page or its issues were null, so nothing more needs fetching for it.
		 */
		public final Map<String, Optional<String>> endCursorByBoardListId;

		public BoardIssueIdsFirstPageResult(List<String> gitLabIssueIds, Map<String, Optional<String>> endCursorByBoardListId) {
			this.gitLabIssueIds = gitLabIssueIds;
			this.endCursorByBoardListId = endCursorByBoardListId;
		}
	}

	/**
	 * A missing answer, project, issues or page gives an empty list, not an error. Null nodes are
	 * dropped.
	 */
	public static List<String> convertProjectIssueIds(GetProjectIssueIdsQuery.Data data) {
		return ids(Optional.ofNullable(data).map(GetProjectIssueIdsQuery.Data::project)
			.map(GetProjectIssueIdsQuery.Project::issues).map(GetProjectIssueIdsQuery.Issues::nodes), GetProjectIssueIdsQuery.Node::id);
	}

	public static List<String> convertProjectIssueIdsCommunity(GetProjectIssueIdsCommunityQuery.Data data) {
		return ids(Optional.ofNullable(data).map(GetProjectIssueIdsCommunityQuery.Data::project)
			.map(GetProjectIssueIdsCommunityQuery.Project::issues).map(GetProjectIssueIdsCommunityQuery.Issues::nodes),
			GetProjectIssueIdsCommunityQuery.Node::id);
	}

	public static List<String> convertGroupIssueIds(GetGroupIssueIdsQuery.Data data) {
		return ids(Optional.ofNullable(data).map(GetGroupIssueIdsQuery.Data::group)
			.map(GetGroupIssueIdsQuery.Group::issues).map(GetGroupIssueIdsQuery.Issues::nodes), GetGroupIssueIdsQuery.Node::id);
	}

	public static List<String> convertGroupIssueIdsCommunity(GetGroupIssueIdsCommunityQuery.Data data) {
		return ids(Optional.ofNullable(data).map(GetGroupIssueIdsCommunityQuery.Data::group)
			.map(GetGroupIssueIdsCommunityQuery.Group::issues).map(GetGroupIssueIdsCommunityQuery.Issues::nodes),
			GetGroupIssueIdsCommunityQuery.Node::id);
	}

	/**
	 * Reads one page of a single board list. A missing list or page gives an empty list.
	 */
	public static List<String> convertBoardListIssueIdsPremium(GetBoardListIssueIdsQuery.Data data) {
		return ids(Optional.ofNullable(data).map(GetBoardListIssueIdsQuery.Data::boardList)
			.map(GetBoardListIssueIdsQuery.BoardList::issues).map(GetBoardListIssueIdsQuery.Issues::nodes),
			GetBoardListIssueIdsQuery.Node::id);
	}

	public static List<String> convertBoardListIssueIdsCommunity(GetBoardListIssueIdsCommunityQuery.Data data) {
		return ids(Optional.ofNullable(data).map(GetBoardListIssueIdsCommunityQuery.Data::boardList)
			.map(GetBoardListIssueIdsCommunityQuery.BoardList::issues).map(GetBoardListIssueIdsCommunityQuery.Issues::nodes),
			GetBoardListIssueIdsCommunityQuery.Node::id);
	}

	public static BoardIssueIdsFirstPageResult convertProjectBoardIssueIds(GetProjectFilteredBoardIssueIdsQuery.Data data) {
		// Unlike the count converters, a null board, list connection or page throws here rather
		// than giving empty.
		List<GetProjectFilteredBoardIssueIdsQuery.Node> lists = Optional.ofNullable(data)
			.map(GetProjectFilteredBoardIssueIdsQuery.Data::project).map(GetProjectFilteredBoardIssueIdsQuery.Project::board)
			.map(GetProjectFilteredBoardIssueIdsQuery.Board::lists).map(GetProjectFilteredBoardIssueIdsQuery.Lists::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUE_IDS));
		// The cursor is kept only when the list reports a next page. Every list with non-null
		// issues must carry pageInfo, or this throws.
		return firstPages(lists, GetProjectFilteredBoardIssueIdsQuery.Node::id, GetProjectFilteredBoardIssueIdsQuery.Node::issues,
			GetProjectFilteredBoardIssueIdsQuery.Issues::nodes, GetProjectFilteredBoardIssueIdsQuery.Node1::id,
			issues -> issues.pageInfo().hasNextPage() ? issues.pageInfo().endCursor() : null);
	}

	public static BoardIssueIdsFirstPageResult convertProjectBoardIssueIdsCommunity(GetProjectFilteredBoardIssueIdsCommunityQuery.Data data) {
		List<GetProjectFilteredBoardIssueIdsCommunityQuery.Node> lists = Optional.ofNullable(data)
			.map(GetProjectFilteredBoardIssueIdsCommunityQuery.Data::project).map(GetProjectFilteredBoardIssueIdsCommunityQuery.Project::board)
			.map(GetProjectFilteredBoardIssueIdsCommunityQuery.Board::lists).map(GetProjectFilteredBoardIssueIdsCommunityQuery.Lists::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUE_IDS));
		return firstPages(lists, GetProjectFilteredBoardIssueIdsCommunityQuery.Node::id, GetProjectFilteredBoardIssueIdsCommunityQuery.Node::issues,
			GetProjectFilteredBoardIssueIdsCommunityQuery.Issues::nodes, GetProjectFilteredBoardIssueIdsCommunityQuery.Node1::id,
			issues -> issues.pageInfo().hasNextPage() ? issues.pageInfo().endCursor() : null);
	}

	public static BoardIssueIdsFirstPageResult convertGroupBoardIssueIds(GetGroupFilteredBoardIssueIdsQuery.Data data) {
		List<GetGroupFilteredBoardIssueIdsQuery.Node> lists = Optional.ofNullable(data)
			.map(GetGroupFilteredBoardIssueIdsQuery.Data::group).map(GetGroupFilteredBoardIssueIdsQuery.Group::board)
			.map(GetGroupFilteredBoardIssueIdsQuery.Board::lists).map(GetGroupFilteredBoardIssueIdsQuery.Lists::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUE_IDS));
		return firstPages(lists, GetGroupFilteredBoardIssueIdsQuery.Node::id, GetGroupFilteredBoardIssueIdsQuery.Node::issues,
			GetGroupFilteredBoardIssueIdsQuery.Issues::nodes, GetGroupFilteredBoardIssueIdsQuery.Node1::id,
			issues -> issues.pageInfo().hasNextPage() ? issues.pageInfo().endCursor() : null);
	}

	public static BoardIssueIdsFirstPageResult convertGroupBoardIssueIdsCommunity(GetGroupFilteredBoardIssueIdsCommunityQuery.Data data) {
		List<GetGroupFilteredBoardIssueIdsCommunityQuery.Node> lists = Optional.ofNullable(data)
			.map(GetGroupFilteredBoardIssueIdsCommunityQuery.Data::group).map(GetGroupFilteredBoardIssueIdsCommunityQuery.Group::board)
			.map(GetGroupFilteredBoardIssueIdsCommunityQuery.Board::lists).map(GetGroupFilteredBoardIssueIdsCommunityQuery.Lists::nodes)
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_ISSUE_IDS));
		return firstPages(lists, GetGroupFilteredBoardIssueIdsCommunityQuery.Node::id, GetGroupFilteredBoardIssueIdsCommunityQuery.Node::issues,
			GetGroupFilteredBoardIssueIdsCommunityQuery.Issues::nodes, GetGroupFilteredBoardIssueIdsCommunityQuery.Node1::id,
			issues -> issues.pageInfo().hasNextPage() ? issues.pageInfo().endCursor() : null);
	}

	/**
	 * Absent nodes give an empty list, and null nodes are skipped before the id is read.
	 */
	private static <N> List<String> ids(Optional<List<N>> nodes, Function<N, String> id) {
		return nodes.orElse(Collections.emptyList()).stream().filter(Objects::nonNull).map(id).toList();
	}

	private static <L, I, N> BoardIssueIdsFirstPageResult firstPages(List<L> lists, Function<L, String> listId,
		Function<L, I> issues, Function<I, List<N>> nodes, Function<N, String> id, Function<I, String> endCursor) {
		// LinkedHashMap keeps the lists in answer order. A repeated list id would overwrite the
		// earlier cursor.
		Map<String, Optional<String>> endCursorByBoardListId = new LinkedHashMap<>();
		// The map is filled as a side effect while the stream runs. The stream is sequential, and
		// toList completes it before the result is built.
		List<String> ids = lists.stream().filter(Objects::nonNull).flatMap(list -> {
			I listIssues = issues.apply(list);
			// Every list gets an entry even when its issues are null. A null cursor from endCursor
			// becomes Optional.empty().
			endCursorByBoardListId.put(listId.apply(list), Optional.ofNullable(listIssues).map(endCursor));
			// For example, list A with ids a1 and a2 and a next page after cursor c, plus list B
			// with id b1 and no next page, give ids [a1, a2, b1] and {A: c, B: empty}.
			return Optional.ofNullable(listIssues).map(nodes).orElse(Collections.emptyList()).stream();
		}).filter(Objects::nonNull).map(id).toList();
		return new BoardIssueIdsFirstPageResult(ids, endCursorByBoardListId);
	}
}
