/*
 * Puts six generated GraphQL query builders behind one generic interface, so the code that fills
 * board issue filters can make the same calls for any of them. The six cover a project board, a
 * group board, a board list, and the ids and count variants. Each nested adapter gets its builder
 * from the query's static factory in its constructor and keeps it in a final field. Every setter
 * forwards its value to that builder and returns what the builder's setter returns, typed B. All
 * calls on one adapter therefore reach one builder, which getBuilder() hands out for anything the
 * interface does not cover.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Adds board-specific filters to the base setters: a board id, a milestone title and a negated
 * filter input. boardId takes Object rather than a typed id, so no type is checked here and the
 * value goes to the generated builder as given.
 */
public interface FilteredBoardIssuesQueryBuilderAdapterCommunity<B> extends BaseIssuesQueryBuilderAdapterCommunity<B> {
	B boardId(@NotNull Object boardId);

	B milestoneTitle(String milestoneTitle);

	/**
	 * Carries every exclusion filter in one NegatedBoardIssueInput, which each adapter forwards
	 * without inspecting it.
	 */
	B not(NegatedBoardIssueInput not);

	/**
	 * Project board adapter. Every setter, fullPath and boardId included, writes the matching
	 * variable of the project query builder.
	 */
	class ProjectBuilderAdapterCommunity implements FilteredBoardIssuesQueryBuilderAdapterCommunity<GetProjectFilteredBoardIssuesCommunityQuery.Builder> {

		/**
		 * Assigned once in the constructor and never replaced, so every setter and getBuilder() on
		 * this adapter act on this one instance.
		 */
		private final GetProjectFilteredBoardIssuesCommunityQuery.Builder builder;

		public ProjectBuilderAdapterCommunity() {
			// Each adapter makes its own call to the query's builder() factory, so two adapters
			// never share a builder field.
			this.builder = GetProjectFilteredBoardIssuesCommunityQuery.builder();
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder boardId(@NotNull Object boardId) {
			return builder.boardId(boardId);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectFilteredBoardIssuesCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}
	}

	/**
	 * Group board adapter. It forwards exactly as the project adapter does, but to the group query
	 * builder. This interface nests no count or ids adapter for group boards.
	 */
	class GroupBuilderAdapterCommunity implements FilteredBoardIssuesQueryBuilderAdapterCommunity<GetGroupFilteredBoardIssuesCommunityQuery.Builder> {

		/**
		 * Same single-builder ownership as in the project adapter.
		 */
		private final GetGroupFilteredBoardIssuesCommunityQuery.Builder builder;

		public GroupBuilderAdapterCommunity() {
			this.builder = GetGroupFilteredBoardIssuesCommunityQuery.builder();
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder boardId(@NotNull Object boardId) {
			// boardId is forwarded as the raw Object, like fullPath, so the group query receives
			// both location values.
			return builder.boardId(boardId);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupFilteredBoardIssuesCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}


	}

	/**
	 * Board list adapter. The filters go to the list query builder, but fullPath and boardId are
	 * dropped, so the interface's location setters leave this builder as it was.
	 */
	class BoardListBuilderAdapterCommunity implements FilteredBoardIssuesQueryBuilderAdapterCommunity<GetBoardListIssuesCommunityQuery.Builder> {

		/**
		 * One builder per adapter, created in the constructor below.
		 */
		private final GetBoardListIssuesCommunityQuery.Builder builder;

		public BoardListBuilderAdapterCommunity() {
			this.builder = GetBoardListIssuesCommunityQuery.builder();
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder fullPath(@NotNull String fullPath) {
			// Ignores fullPath and returns the builder unchanged. For example, new
			// BoardListBuilderAdapterCommunity().fullPath("a/b") records no path, while a
			// following labelName(List.of("bug")) does reach the builder.
			return builder;
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder boardId(@NotNull Object boardId) {
			// The boardId argument is discarded as well, so getBuilder() is the only route this
			// adapter offers to set any other variable of the list query.
			return builder;
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			// From here on, each filter setter forwards its value unchanged, exactly as in the
			// project adapter.
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetBoardListIssuesCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// Same issueTypes-to-types mapping as in the other adapters.
			return builder.types(issueTypes);
		}
	}

	/** As the board-list adapter, for the issue ids of a board list. */
	class BoardListIssueIdsBuilderAdapterCommunity implements FilteredBoardIssuesQueryBuilderAdapterCommunity<GetBoardListIssueIdsCommunityQuery.Builder> {

		/**
		 * Held the same way as in the board-list adapter. Its fullPath and boardId setters below
		 * are likewise no-ops.
		 */
		private final GetBoardListIssueIdsCommunityQuery.Builder builder;

		public BoardListIssueIdsBuilderAdapterCommunity() {
			this.builder = GetBoardListIssueIdsCommunityQuery.builder();
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder fullPath(@NotNull String fullPath) {
			// Returns the builder without using fullPath, matching the board-list adapter.
			return builder;
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder boardId(@NotNull Object boardId) {
			// boardId is discarded too, so only the filters from milestoneTitle onward reach this
			// ids query.
			return builder;
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetBoardListIssueIdsCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}
	}

	/** As the project adapter, for the issue count of a project board. */
	class ProjectBoardIssueCountQueryBuilderAdapterCommunity implements FilteredBoardIssuesQueryBuilderAdapterCommunity<GetProjectFilteredBoardIssueCountCommunityQuery.Builder> {

		/**
		 * Count query builder, created once per adapter. It receives the same variables through
		 * the same setters as the full project query, fullPath and boardId included.
		 */
		private final GetProjectFilteredBoardIssueCountCommunityQuery.Builder builder;

		public ProjectBoardIssueCountQueryBuilderAdapterCommunity() {
			this.builder = GetProjectFilteredBoardIssueCountCommunityQuery.builder();
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder fullPath(@NotNull String fullPath) {
			// Unlike the list-based adapters, the count adapter forwards the project path to its
			// query.
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder boardId(@NotNull Object boardId) {
			return builder.boardId(boardId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			// The negated input is passed straight to the builder; a null value is forwarded as
			// null, with no default applied here.
			return builder.not(not);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectFilteredBoardIssueCountCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// Filter name mapped to the builder's types variable, as in every adapter.
			return builder.types(issueTypes);
		}
	}

	/** As the project adapter, for the issue ids of a project board. */
	class ProjectBoardIssueIdsQueryBuilderAdapterCommunity implements FilteredBoardIssuesQueryBuilderAdapterCommunity<GetProjectFilteredBoardIssueIdsCommunityQuery.Builder> {

		/**
		 * Builder for the project board ids query, held once per adapter. Unlike the board-list
		 * ids adapter, this one forwards fullPath and boardId.
		 */
		private final GetProjectFilteredBoardIssueIdsCommunityQuery.Builder builder;

		public ProjectBoardIssueIdsQueryBuilderAdapterCommunity() {
			this.builder = GetProjectFilteredBoardIssueIdsCommunityQuery.builder();
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder fullPath(@NotNull String fullPath) {
			// The project path reaches the ids query here, unlike in
			// BoardListIssueIdsBuilderAdapterCommunity, where the same call is a no-op.
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder boardId(@NotNull Object boardId) {
			// The board id is forwarded as given, so the ids query is tied to the same board as
			// the full project query built with the same calls.
			return builder.boardId(boardId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			// Forwarded unchanged, like every other filter setter in this adapter.
			return builder.not(not);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// Maps issueTypes to the builder's types variable, the same mapping used by all six
			// adapters in this interface.
			return builder.types(issueTypes);
		}
	}
}
