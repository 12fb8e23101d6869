/*
 * Adapts the generated project and group issue query builders, which are not tied to a board, to
 * one interface built on the shared filter setters. Each adapter creates its builder once and
 * forwards every call to it, returning the builder. Compared with the board adapters, this
 * interface adds an issuable state filter, takes a list of milestone titles, and uses the
 * issue-filter negation type. Filters are set through the adapter, and the query is then built
 * from getBuilder.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;

import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Extends the shared setters with state, milestoneTitles and a not that takes
 * NegatedIssueFilterInput. None of these overlap with the board interface's own additions.
 */
public interface IssuesQueryBuilderAdapter<B> extends BaseIssuesQueryBuilderAdapter<B> {

	// implemented by all
	B state(IssuableState state);

	// implemented by simple issues queries, i.e not board bound
	B milestoneTitles(List<String> milestoneTitles);

	// implemented by project and group issue queries
	B not(NegatedIssueFilterInput not);

	/**
	 * Holds one project issues query builder, created on construction. Every setter below mutates
	 * and returns it.
	 */
	class ProjectBuilderAdapter implements IssuesQueryBuilderAdapter<GetProjectIssuesQuery.Builder> {

		private final GetProjectIssuesQuery.Builder builder;

		public ProjectBuilderAdapter() {
			this.builder = GetProjectIssuesQuery.builder();
		}

		@Override
		public GetProjectIssuesQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetProjectIssuesQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectIssuesQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectIssuesQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetProjectIssuesQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetProjectIssuesQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			// Maps the shared setter onto the plural assigneeUsernames argument of the issues
			// query.
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetProjectIssuesQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectIssuesQuery.Builder weight(String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetProjectIssuesQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectIssuesQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectIssuesQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			// The list is passed straight to iterationId, with no raw cast as in the board
			// adapters.
			return builder.iterationId(iterationIds);
		}

		@Override
		public GetProjectIssuesQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetProjectIssuesQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			// Sends the whole list to the milestoneTitle argument. Board queries instead accept
			// one title through milestoneTitle(String).
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Mirrors the project adapter against the group issues query builder, with the same argument
	 * mapping.
	 */
	class GroupBuilderAdapter implements IssuesQueryBuilderAdapter<GetGroupIssuesQuery.Builder> {

		private final GetGroupIssuesQuery.Builder builder;

		public GroupBuilderAdapter() {
			this.builder = GetGroupIssuesQuery.builder();
		}

		@Override
		public GetGroupIssuesQuery.Builder getBuilder() {
			return builder;
		}

		@Override
		public GetGroupIssuesQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupIssuesQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupIssuesQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupIssuesQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupIssuesQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			// Uses the same plural assigneeUsernames argument as the project issues query.
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetGroupIssuesQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupIssuesQuery.Builder weight(String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetGroupIssuesQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupIssuesQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupIssuesQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetGroupIssuesQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId(iterationIds);
		}

		@Override
		public GetGroupIssuesQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetGroupIssuesQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			// As in the project adapter, this sets a list of milestone titles rather than a single
			// one.
			return builder.milestoneTitle(milestoneTitles);
		}
	}
}
