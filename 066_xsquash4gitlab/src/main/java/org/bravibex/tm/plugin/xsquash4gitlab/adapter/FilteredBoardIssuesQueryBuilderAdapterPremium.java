/*
 * Adapts eight generated GraphQL board-issue query builders to one generic interface, so calling
 * code can set the same filters whether the query targets a project board, a group board, a group
 * board's issue notes, a single board list, or the count or id variant of these. Each nested class
 * creates its own generated builder when the adapter is constructed and keeps it in a final field.
 * Every setter forwards one argument to the matching builder method and returns that method's
 * result, typed as B. Callers set filters in any order and then take the builder from getBuilder
 * to finish the query; the two board-list adapters accept fullPath and boardId but pass neither
 * on.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedBoardIssueInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.WeightWildcardId;

import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * B is the generated builder type each setter returns, so after a call through the adapter the
 * caller still holds the concrete builder type. This interface adds board-specific setters to
 * those inherited from BaseIssuesQueryBuilderAdapterPremium, and every nested class implements
 * both sets, so code written against this interface works with any of the eight adapters.
 */
public interface FilteredBoardIssuesQueryBuilderAdapterPremium<B> extends BaseIssuesQueryBuilderAdapterPremium<B> {

	/**
	 * The board id is typed as Object and is passed on unchanged by the project and group
	 * adapters, while both board-list adapters ignore it. The NotNull annotation states the
	 * contract, but no method in this interface checks it.
	 */
	B boardId(@NotNull Object boardId);
	/**
	 * Redeclared from the base interface with result type B. Every implementation here sends the
	 * list to the builder's singular iterationId setter.
	 */
	@Override
	B iterationIds(List<String> iterationIds);
	/**
	 * The iteration title is a plain string, and every implementation marks it Nullable and passes
	 * null straight to the builder.
	 */
	B iterationTitle(String iterationTitle);
	/**
	 * The WeightWildcardId enum value reaches the generated builder unchanged; no adapter maps or
	 * validates it.
	 */
	B weightWildcardId(WeightWildcardId weightWildcardId);
	/**
	 * The parameter is named milestone here and milestoneTitle in the implementations, and each
	 * implementation forwards it to the builder's milestoneTitle setter.
	 */
	B milestoneTitle(String milestone);
	/**
	 * The NegatedBoardIssueInput goes to the builder's not setter as one value. The adapters
	 * neither read it nor combine it with anything set earlier.
	 */
	B not(NegatedBoardIssueInput not);

	/**
	 * Project-board adapter: forwards every filter, including the full path and board id, to a
	 * GetProjectFilteredBoardIssuesQuery builder.
	 */
	class ProjectBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetProjectFilteredBoardIssuesQuery.Builder> {

		/**
		 * The builder is created once per adapter instance, and each setter and getBuilder use
		 * this same field. An adapter reused for a second query therefore targets a builder that
		 * has already received the first query's values.
		 */
		private final GetProjectFilteredBoardIssuesQuery.Builder builder = GetProjectFilteredBoardIssuesQuery.builder();

		/**
		 * Returns the held builder itself, which the caller uses to finish the query once the
		 * filters are set.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder getBuilder() {
			return builder;
		}

		/**
		 * The path string is forwarded unchanged. The NotNull annotation is not enforced in this
		 * method.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		/**
		 * Unlike the board-list adapters, this class passes the board id to the builder.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder boardId(@NotNull Object boardId) {
			return builder.boardId(boardId);
		}

		/**
		 * The raw List cast drops the String element type, so the list compiles against
		 * iterationId whatever element type that setter declares. Elements are not converted: a
		 * two-element list ["1", "2"] reaches the builder as the same two strings, and an empty
		 * list or null goes through as given.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId((List) iterationIds);
		}

		/**
		 * Null is forwarded as is, like every Nullable argument in these adapters.
		 */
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

		/**
		 * The epic id string goes to the builder as given. Its parameter carries no nullability
		 * annotation.
		 */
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

		/**
		 * The interface method issueTypes maps to the generated builder's types setter, and the
		 * IssueType list is passed unchanged.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		/**
		 * A null negation input is forwarded as is, and the adapter does not build a default.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		/**
		 * The free-text search string is forwarded without trimming or a null check.
		 */
		@Override
		public GetProjectFilteredBoardIssuesQuery.Builder search(String search) {
			return builder.search(search);
		}

	}

	/**
	 * Group-board adapter: forwards the same setters as the project adapter into a
	 * GetGroupFilteredBoardIssuesQuery builder, so the value given to fullPath feeds a group query
	 * here.
	 */
	class GroupBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetGroupFilteredBoardIssuesQuery.Builder> {

		/**
		 * One builder per instance, shared by all setters and by getBuilder.
		 */
		private final GetGroupFilteredBoardIssuesQuery.Builder builder = GetGroupFilteredBoardIssuesQuery.builder();

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder getBuilder() {
			return builder;
		}

		/**
		 * The path is forwarded unchanged, and the NotNull annotation is not checked here.
		 */
		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder boardId(@NotNull Object boardId) {
			// The board id reaches the group builder unchanged.
			return builder.boardId(boardId);
		}

		/**
		 * Same raw cast as in the project adapter: the String list reaches iterationId with no
		 * element type check and no conversion.
		 */
		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder iterationIds(List<String> iterationIds) {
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

		/**
		 * The epic id is forwarded as given, with no nullability annotation on the parameter.
		 */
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

		/**
		 * Mapped onto the builder's types setter, as in every adapter in this interface.
		 */
		@Override
		public GetGroupFilteredBoardIssuesQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		/**
		 * The negation input is forwarded as one value, null included.
		 */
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
	 * Adapter for the group-board notes query. It forwards the same filter set as the group issues
	 * adapter, so a caller can apply identical settings to a notes query and an issues query.
	 */
	class GroupBuilderNotesAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetGroupFilteredBoardIssueNotesQuery.Builder> {

		/**
		 * Holds the notes-query builder, which getBuilder exposes once the filters are set.
		 */
		private final GetGroupFilteredBoardIssueNotesQuery.Builder builder = GetGroupFilteredBoardIssueNotesQuery.builder();

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder fullPath(@NotNull String fullPath) {
			// The group path is forwarded unchanged.
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder boardId(@NotNull Object boardId) {
			// The board id is forwarded here, unlike in the board-list adapters.
			return builder.boardId(boardId);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder iterationIds(List<String> iterationIds) {
			// Raw cast again: the elements reach iterationId unchanged.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			// A null iteration wildcard is passed through as given.
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The issue types go to types, the name the generated builder uses.
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupFilteredBoardIssueNotesQuery.Builder search(String search) {
			// The search text is forwarded unchanged.
			return builder.search(search);
		}

	}

	/**
	 * Board-list adapter: builds a GetBoardListIssuesQuery that receives every filter except the
	 * full path and board id. Those two setters accept a value and discard it. For a caller
	 * holding the interface type, fullPath("group/project") followed by boardId(id) reaches the
	 * builder on the project adapter but leaves this builder untouched.
	 */
	class BoardListBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetBoardListIssuesQuery.Builder> {

		/**
		 * This adapter never passes a path or board id to this builder; only the filter setters
		 * reach it.
		 */
		private final GetBoardListIssuesQuery.Builder builder = GetBoardListIssuesQuery.builder();

		@Override
		public GetBoardListIssuesQuery.Builder getBuilder() {
			return builder;
		}

		/**
		 * Ignores the path and returns the builder unchanged, so code written against the
		 * interface can call fullPath on every adapter without branching on the adapter type.
		 */
		@Override
		public GetBoardListIssuesQuery.Builder fullPath(@NotNull String fullPath) {
			return builder;
		}

		/**
		 * The board id is ignored in the same way: nothing is stored or checked, and the NotNull
		 * annotation has no effect here.
		 */
		@Override
		public GetBoardListIssuesQuery.Builder boardId(@NotNull Object boardId) {
			return builder;
		}

		@Override
		public GetBoardListIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			// Same raw cast as in the other adapters, with the elements passed unchanged.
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
			// The epic id is forwarded as given.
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
		public GetBoardListIssuesQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The types setter receives the IssueType list unchanged.
			return builder.types(issueTypes);
		}

		@Override
		public GetBoardListIssuesQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetBoardListIssuesQuery.Builder search(String search) {
			// The search text is forwarded unchanged.
			return builder.search(search);
		}

	}

	/**
	 * Count variant of the project-board adapter. It forwards the project path, the board id and
	 * the full filter set into a GetProjectFilteredBoardIssueCountQuery builder, so a caller can
	 * set identical filters on it and on ProjectBuilderAdapterPremium.
	 */
	class ProjectBoardIssueCountQueryBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetProjectFilteredBoardIssueCountQuery.Builder> {

		/**
		 * The builder is created with the adapter and returned by getBuilder.
		 */
		private final GetProjectFilteredBoardIssueCountQuery.Builder builder = GetProjectFilteredBoardIssueCountQuery.builder();

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder fullPath(@NotNull String fullPath) {
			// The project path is forwarded unchanged.
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder boardId(@NotNull Object boardId) {
			// The board id is forwarded unchanged.
			return builder.boardId(boardId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder iterationIds(List<String> iterationIds) {
			// Raw cast: the String elements reach iterationId as they are.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The IssueType list goes to the builder's types setter.
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			// The negation input is forwarded as one value.
			return builder.not(not);
		}

		@Override
		public GetProjectFilteredBoardIssueCountQuery.Builder search(String search) {
			return builder.search(search);
		}
	}

	/**
	 * Id variant for project boards: forwards the same fields as the count variant into a
	 * GetProjectFilteredBoardIssueIdsQuery builder.
	 */
	class ProjectBoardIssueIdsQueryBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetProjectFilteredBoardIssueIdsQuery.Builder> {

		/**
		 * The same rule holds here: one builder per instance, used by every setter and by
		 * getBuilder.
		 */
		private final GetProjectFilteredBoardIssueIdsQuery.Builder builder = GetProjectFilteredBoardIssueIdsQuery.builder();

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder boardId(@NotNull Object boardId) {
			// The board id reaches the builder unchanged.
			return builder.boardId(boardId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder iterationIds(List<String> iterationIds) {
			// Raw cast, with no conversion of the list elements.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The issue types are passed to types.
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			// The negation input is forwarded unchanged, null included.
			return builder.not(not);
		}

		@Override
		public GetProjectFilteredBoardIssueIdsQuery.Builder search(String search) {
			return builder.search(search);
		}
	}

	/**
	 * Count variant for group boards, forwarding the path, board id and filters into a
	 * GetGroupFilteredBoardIssueCountQuery builder.
	 */
	class GroupBoardIssueCountQueryBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetGroupFilteredBoardIssueCountQuery.Builder> {

		/**
		 * The builder is owned by this adapter instance and handed out by getBuilder.
		 */
		private final GetGroupFilteredBoardIssueCountQuery.Builder builder = GetGroupFilteredBoardIssueCountQuery.builder();

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder boardId(@NotNull Object boardId) {
			// The board id is forwarded to the group count builder.
			return builder.boardId(boardId);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder iterationIds(List<String> iterationIds) {
			// Raw cast, as in the other adapters.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The issue types are mapped onto types.
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupFilteredBoardIssueCountQuery.Builder search(String search) {
			// The search text is forwarded unchanged.
			return builder.search(search);
		}
	}

	/**
	 * Id variant for group boards, forwarding into a GetGroupFilteredBoardIssueIdsQuery builder
	 * with the same setters as the group count adapter.
	 */
	class GroupBoardIssueIdsQueryBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetGroupFilteredBoardIssueIdsQuery.Builder> {

		/**
		 * One builder per adapter instance.
		 */
		private final GetGroupFilteredBoardIssueIdsQuery.Builder builder = GetGroupFilteredBoardIssueIdsQuery.builder();

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder fullPath(@NotNull String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder boardId(@NotNull Object boardId) {
			// The board id is passed on unchanged.
			return builder.boardId(boardId);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder iterationIds(List<String> iterationIds) {
			// Raw cast: the String list reaches iterationId without an element type check.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The issue types go to types.
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			// The negation input is forwarded as given.
			return builder.not(not);
		}

		@Override
		public GetGroupFilteredBoardIssueIdsQuery.Builder search(String search) {
			return builder.search(search);
		}
	}

	/**
	 * Id variant of the board-list adapter. Like BoardListBuilderAdapterPremium, it drops the full
	 * path and board id and forwards only the filters, here into a GetBoardListIssueIdsQuery
	 * builder.
	 */
	class BoardListIssueIdsBuilderAdapterPremium implements FilteredBoardIssuesQueryBuilderAdapterPremium<GetBoardListIssueIdsQuery.Builder> {

		/**
		 * This builder receives only the filter values; the path and board id never reach it from
		 * this adapter.
		 */
		private final GetBoardListIssueIdsQuery.Builder builder = GetBoardListIssueIdsQuery.builder();

		@Override
		public GetBoardListIssueIdsQuery.Builder getBuilder() {
			return builder;
		}

		/**
		 * Discards the path and returns the builder unchanged, keeping calls through the interface
		 * uniform.
		 */
		@Override
		public GetBoardListIssueIdsQuery.Builder fullPath(@NotNull String fullPath) {
			return builder;
		}

		/**
		 * Discards the board id without storing or checking it.
		 */
		@Override
		public GetBoardListIssueIdsQuery.Builder boardId(@NotNull Object boardId) {
			return builder;
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder iterationIds(List<String> iterationIds) {
			// Raw cast, with the elements forwarded unchanged.
			return builder.iterationId((List) iterationIds);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder milestoneTitle(@Nullable String milestoneTitle) {
			return builder.milestoneTitle(milestoneTitle);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder iterationTitle(@Nullable String iterationTitle) {
			return builder.iterationTitle(iterationTitle);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder weightWildcardId(WeightWildcardId weightWildCardId) {
			return builder.weightWildcardId(weightWildCardId);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder labelName(@Nullable List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder assigneeUsername(@Nullable List<String> assigneeUsername) {
			return builder.assigneeUsername(assigneeUsername);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder weight(@Nullable String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// The IssueType list reaches the builder's types setter.
			return builder.types(issueTypes);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder not(@Nullable NegatedBoardIssueInput not) {
			return builder.not(not);
		}

		@Override
		public GetBoardListIssueIdsQuery.Builder search(String search) {
			// The search text is forwarded unchanged, like every other filter in this adapter.
			return builder.search(search);
		}

	}

}
