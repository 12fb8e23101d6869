/*
 * Wraps the generated GraphQL query builders for board issue queries behind one interface, so the
 * same filter-setting code can target a project board, a group board or a single board list. Each
 * nested adapter creates its own generated builder in its constructor and keeps it as its only
 * state. Every setter forwards its value to that builder and returns the builder, not the adapter.
 * A caller therefore sets each filter through the adapter and then takes the finished builder from
 * getBuilder to build the query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.WeightWildcardId;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Adds the board-only filters to the shared setters: the board id, an iteration title, a weight
 * wildcard, a single milestone title and a board-specific negation input.
 */
public interface FilteredBoardIssuesQueryBuilderAdapter<B> extends BaseIssuesQueryBuilderAdapter<B> {
	/**
	 * Typed as Object to match the generated builder's argument. The board list adapter ignores
	 * it.
	 */
	B boardId(@NotNull Object boardId);

	// same as upstream signature.
	@Override
	B iterationIds(List<String> iterationIds);

	/**
	 * Null is passed through unchanged. Unlike the wildcard setters, this one filters by a
	 * concrete iteration title.
	 */
	B iterationTitle(@Nullable String iterationTitle);

	B weightWildcardId(WeightWildcardId weightWildcardId);

	// a single milestone title, or null
	B milestoneTitle(@Nullable String milestoneTitle);

	/**
	 * Takes NegatedBoardIssueInput, which is a different type from the NegatedIssueFilterInput
	 * used by the plain issue queries, so negation filters cannot be shared between the two
	 * interfaces.
	 */
	B not(NegatedBoardIssueInput not);


	/**
	 * Each instance owns one fresh project-board query builder, so one adapter serves to build one
	 * query.
	 */
	class ProjectBuilderAdapter implements FilteredBoardIssuesQueryBuilderAdapter<GetProjectFilteredBoardIssuesQuery.Builder> {

		/**
		 * Every setter mutates this one builder, so values set through different calls accumulate
		 * on the same query.
		 */
		private final GetProjectFilteredBoardIssuesQuery.Builder builder;

		public ProjectBuilderAdapter() {
			this.builder = GetProjectFilteredBoardIssuesQuery.builder();
		}

		/**
		 * Returns the same instance the setters have been filling. Call it after all filters are
		 * set, then build from it.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder boardId(@NotNull Object boardId) {
			return builder.boardId(boardId);
		}

		/**
		 * The raw List cast lets the List<String> reach iterationId whatever element type the
		 * generated parameter declares. The strings themselves are not converted.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		/**
		 * Forwards to the singular assigneeUsername argument of the board query. The plain issue
		 * queries map this setter to assigneeUsernames instead.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}


		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder search(String search) {
			return builder.search(search);
		}
	}


	/**
	 * Same forwarding as the project adapter, but it fills the group-board query builder. It
	 * accepts the same fullPath and boardId values.
	 */
	class GroupBuilderAdapter implements FilteredBoardIssuesQueryBuilderAdapter<GetGroupFilteredBoardIssuesQuery.Builder> {

		private final GetGroupFilteredBoardIssuesQuery.Builder builder;

		public GroupBuilderAdapter() {
			this.builder = GetGroupFilteredBoardIssuesQuery.builder();
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder boardId(@NotNull Object boardId) {
			return builder.boardId(boardId);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			// Uses the same raw cast as the project adapter for the iteration id list.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}


		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder search(String search) {
			return builder.search(search);
		}
	}


	/**
	 * Fills the board list query builder. That query takes no project or group path and no board
	 * id, so those two setters do nothing.
	 */
	class BoardListBuilderAdapter implements FilteredBoardIssuesQueryBuilderAdapter<GetBoardListIssuesQuery.Builder> {

		private final GetBoardListIssuesQuery.Builder builder;

		public BoardListBuilderAdapter() {
			this.builder = GetBoardListIssuesQuery.builder();
		}

		@Override
		public GetBoardListIssuesQuery.Builder getBuilder() {
			return builder;
		}

		// not applicable to board list queries
		@Override
		public GetBoardListIssuesQuery.Builder fullPath(@NotNull String fullPath) {
			// Returns the builder untouched, so shared code can call fullPath on any board
			// adapter. The argument is discarded.
			return builder;
		}

		// not applicable to board list queries
		@Override
		public GetBoardListIssuesQuery.Builder boardId(@NotNull Object boardId) {
			// The board id is likewise dropped and the builder is returned as is.
			return builder;
		}

		@Override
		public GetBoardListIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			// The same raw cast is used here as for the project and group boards.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetBoardListIssuesQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetBoardListIssuesQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetBoardListIssuesQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetBoardListIssuesQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetBoardListIssuesQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetBoardListIssuesQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetBoardListIssuesQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetBoardListIssuesQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetBoardListIssuesQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetBoardListIssuesQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}


		@Override
		public GetBoardListIssuesQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			// Forwards the board negation input, so negated filters still apply within a single
			// list.
			return builder.not(not);
		}

		@Override
		public GetBoardListIssuesQuery.Builder search(String search) {
			return builder.search(search);
		}
	}
}
