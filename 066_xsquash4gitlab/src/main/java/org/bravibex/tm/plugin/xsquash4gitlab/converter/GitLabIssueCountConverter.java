package org.bravibex.tm.plugin.xsquash4gitlab.converter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueCountQuery;

/**
 * Reads the number of issues that a synchronisation would import: the count of a perimeter's issues, or the sum of
 * the counts of a board's lists. An answer without the perimeter throws.
 */
public final class GitLabIssueCountConverter {

	/**
	 * Every count converter throws this error when the answer or its perimeter is missing.
	 */
	private static final String ERROR_INVALID_COUNT = "Received invalid issue count data";

	private GitLabIssueCountConverter() {
	}

	public static int convertProjectIssueCount(GetProjectIssueCountQuery.Data data) {
		// A missing answer or project throws, but a project whose issues field is null counts 0.
		return Optional.ofNullable(data).map(GetProjectIssueCountQuery.Data::project)
			.map(project -> project.issues() == null ? 0 : project.issues().count())
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
	}

	/**
	 * Follows the same rules as convertProjectIssueCount, applied to the Community query's answer.
	 */
	public static int convertProjectIssueCountCommunity(GetProjectIssueCountCommunityQuery.Data data) {
		return Optional.ofNullable(data).map(GetProjectIssueCountCommunityQuery.Data::project)
			.map(project -> project.issues() == null ? 0 : project.issues().count())
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
	}

	/**
	 * A missing answer or group throws, and a null issues field counts 0.
	 */
	public static int convertGroupIssueCount(GetGroupIssueCountQuery.Data data) {
		return Optional.ofNullable(data).map(GetGroupIssueCountQuery.Data::group)
			.map(group -> group.issues() == null ? 0 : group.issues().count())
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
	}

	/**
	 * Follows the same rules as convertGroupIssueCount, applied to the Community query's answer.
	 */
	public static int convertGroupIssueCountCommunity(GetGroupIssueCountCommunityQuery.Data data) {
		return Optional.ofNullable(data).map(GetGroupIssueCountCommunityQuery.Data::group)
			.map(group -> group.issues() == null ? 0 : group.issues().count())
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
	}

	public static int convertProjectBoardIssueCount(GetProjectFilteredBoardIssueCountQuery.Data data) {
		// Only a missing answer or project throws. A null board or list page counts as no lists,
		// so the result is 0.
		List<GetProjectFilteredBoardIssueCountQuery.Node> lists = Optional.ofNullable(data)
			.map(GetProjectFilteredBoardIssueCountQuery.Data::project)
			.map(project -> Optional.ofNullable(project.board()).map(GetProjectFilteredBoardIssueCountQuery.Board::lists)
				.map(GetProjectFilteredBoardIssueCountQuery.Lists::nodes).orElse(Collections.emptyList()))
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
		// Null lists and lists with null issues add nothing. For example, lists counting 3 and 5
		// plus one with null issues sum to 8. The int sum wraps silently past Integer.MAX_VALUE.
		return lists.stream().filter(Objects::nonNull).map(GetProjectFilteredBoardIssueCountQuery.Node::issues)
			.filter(Objects::nonNull).mapToInt(GetProjectFilteredBoardIssueCountQuery.Issues::count).sum();
	}

	/**
	 * Follows the same rules as convertProjectBoardIssueCount, applied to the Community query's
	 * answer.
	 */
	public static int convertProjectBoardIssueCountCommunity(GetProjectFilteredBoardIssueCountCommunityQuery.Data data) {
		List<GetProjectFilteredBoardIssueCountCommunityQuery.Node> lists = Optional.ofNullable(data)
			.map(GetProjectFilteredBoardIssueCountCommunityQuery.Data::project)
			.map(project -> Optional.ofNullable(project.board()).map(GetProjectFilteredBoardIssueCountCommunityQuery.Board::lists)
				.map(GetProjectFilteredBoardIssueCountCommunityQuery.Lists::nodes).orElse(Collections.emptyList()))
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
		return lists.stream().filter(Objects::nonNull).map(GetProjectFilteredBoardIssueCountCommunityQuery.Node::issues)
			.filter(Objects::nonNull).mapToInt(GetProjectFilteredBoardIssueCountCommunityQuery.Issues::count).sum();
	}

	/**
	 * Only a missing answer or group throws, and a null board counts 0.
	 */
	public static int convertGroupBoardIssueCount(GetGroupFilteredBoardIssueCountQuery.Data data) {
		List<GetGroupFilteredBoardIssueCountQuery.Node> lists = Optional.ofNullable(data)
			.map(GetGroupFilteredBoardIssueCountQuery.Data::group)
			.map(group -> Optional.ofNullable(group.board()).map(GetGroupFilteredBoardIssueCountQuery.Board::lists)
				.map(GetGroupFilteredBoardIssueCountQuery.Lists::nodes).orElse(Collections.emptyList()))
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
		return lists.stream().filter(Objects::nonNull).map(GetGroupFilteredBoardIssueCountQuery.Node::issues)
			.filter(Objects::nonNull).mapToInt(GetGroupFilteredBoardIssueCountQuery.Issues::count).sum();
	}

	/**
	 * Follows the same rules as convertGroupBoardIssueCount, applied to the Community query's
	 * answer.
	 */
	public static int convertGroupBoardIssueCountCommunity(GetGroupFilteredBoardIssueCountCommunityQuery.Data data) {
		List<GetGroupFilteredBoardIssueCountCommunityQuery.Node> lists = Optional.ofNullable(data)
			.map(GetGroupFilteredBoardIssueCountCommunityQuery.Data::group)
			.map(group -> Optional.ofNullable(group.board()).map(GetGroupFilteredBoardIssueCountCommunityQuery.Board::lists)
				.map(GetGroupFilteredBoardIssueCountCommunityQuery.Lists::nodes).orElse(Collections.emptyList()))
			.orElseThrow(() -> GitLabConverters.exception(ERROR_INVALID_COUNT));
		return lists.stream().filter(Objects::nonNull).map(GetGroupFilteredBoardIssueCountCommunityQuery.Node::issues)
			.filter(Objects::nonNull).mapToInt(GetGroupFilteredBoardIssueCountCommunityQuery.Issues::count).sum();
	}
}
