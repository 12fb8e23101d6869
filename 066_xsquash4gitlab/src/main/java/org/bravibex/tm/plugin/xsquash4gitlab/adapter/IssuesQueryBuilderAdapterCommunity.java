/*
 * Wraps six generated GraphQL query builders behind one generic interface, so code that sets
 * filters can be written once against IssuesQueryBuilderAdapterCommunity<B>. The six are the
 * project and group community variants of an issue-ids query, an issue-count query and a full
 * issues query. Each nested class creates its own generated builder when it is instantiated,
 * forwards every filter call to that builder, and returns the generated builder's result typed as
 * B. All calls on one adapter instance accumulate on its single builder, which the caller then
 * takes through getBuilder to finish the query. Three adapter method names differ from the
 * generated setters they call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueCountCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Adapter over the generated community issue query builders.
 * @param <B> The builder type of the generated query.
 */
public interface IssuesQueryBuilderAdapterCommunity <B>
extends BaseIssuesQueryBuilderAdapterCommunity<B> {
	/**
	 * These filters are added on top of those in BaseIssuesQueryBuilderAdapterCommunity; each
	 * returns the generated builder type B, so a caller can keep working on the concrete builder.
	 */
	B state(IssuableState state);
	/**
	 * Takes a list of titles, which implementations pass to the generated setter named
	 * milestoneTitle, in the singular.
	 */
	B milestoneTitles(List<String> milestoneTitles);
	/**
	 * Passes a negated-filter input object straight to the query's not argument; the adapter
	 * builds nothing inside it.
	 */
	B not(NegatedIssueFilterInput not);
	/**
	 * Passes a unioned-filter input object to the query's or argument unchanged.
	 */
	B or(UnionedIssueFilterInput or);


	/**
	 * Adapter for the project-scoped issue-ids query; as a class nested in an interface it is
	 * implicitly public and static, so it is created with plain new and needs no enclosing
	 * instance.
	 */
	class ProjectIssueIdsBuilderAdapterCommunity implements IssuesQueryBuilderAdapterCommunity<GetProjectIssueIdsCommunityQuery.Builder> {

		/**
		 * Created once per adapter instance and never reassigned, so every setter on this adapter
		 * writes into the same builder; a fresh adapter is needed for each separate query.
		 */
		private final GetProjectIssueIdsCommunityQuery.Builder builder = GetProjectIssueIdsCommunityQuery.builder();

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder getBuilder() {
			// Returns the field itself rather than a copy, so filters already set through the
			// adapter are present, and later calls made on either object change the same builder.
			return this.builder;
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder fullPath(String fullPath) {
			// The path string is forwarded with no trimming or validation; an empty or malformed
			// path is only noticed by whatever runs the query.
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			// The adapter method name is singular, but it takes a list and calls the generated
			// assigneeUsernames setter, so the whole list is passed in one call.
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder labelName(List<String> labelName) {
			// The label list is forwarded as is; an empty or null list goes to the generated
			// builder with no handling here.
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// Maps the adapter's issueTypes name onto the generated types setter, passing the list
			// as is.
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetProjectIssueIdsCommunityQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			// Maps milestoneTitles onto the generated milestoneTitle setter, passing the full
			// list.
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Forwards exactly as the ids adapter does, but to the project issue-count query builder, so
	 * it receives the same filters while getBuilder yields a different query.
	 */
	class ProjectIssueCountBuilderAdapterCommunity implements IssuesQueryBuilderAdapterCommunity<GetProjectIssueCountCommunityQuery.Builder> {

		/**
		 * One builder per adapter instance, as in the other adapters.
		 */
		private final GetProjectIssueCountCommunityQuery.Builder builder = GetProjectIssueCountCommunityQuery.builder();

		@Override
		public GetProjectIssueCountCommunityQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetProjectIssueCountCommunityQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Forwards to the builder of the project query that returns the issues themselves; unlike its
	 * two siblings, its name has no Ids or Count part.
	 */
	class ProjectBuilderAdapterCommunity implements IssuesQueryBuilderAdapterCommunity<GetProjectIssuesCommunityQuery.Builder> {

		private final GetProjectIssuesCommunityQuery.Builder builder = GetProjectIssuesCommunityQuery.builder();

		@Override
		public GetProjectIssuesCommunityQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetProjectIssuesCommunityQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Group-scoped counterpart of the project ids adapter with the same twelve forwarding methods;
	 * here fullPath feeds the group query's fullPath argument.
	 */
	class GroupIssueIdsBuilderAdapterCommunity implements IssuesQueryBuilderAdapterCommunity<GetGroupIssueIdsCommunityQuery.Builder> {

		private final GetGroupIssueIdsCommunityQuery.Builder builder = GetGroupIssueIdsCommunityQuery.builder();

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetGroupIssueIdsCommunityQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Group issue-count adapter; like the others it adds no defaults or validation, so any filter
	 * left unset stays as the generated builder leaves it.
	 */
	class GroupIssueCountBuilderAdapterCommunity implements IssuesQueryBuilderAdapterCommunity<GetGroupIssueCountCommunityQuery.Builder> {

		private final GetGroupIssueCountCommunityQuery.Builder builder = GetGroupIssueCountCommunityQuery.builder();

		@Override
		public GetGroupIssueCountCommunityQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetGroupIssueCountCommunityQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Group adapter for the full issues query, mirroring ProjectBuilderAdapterCommunity method for
	 * method.
	 */
	class GroupBuilderAdapterCommunity implements IssuesQueryBuilderAdapterCommunity<GetGroupIssuesCommunityQuery.Builder> {

		private final GetGroupIssuesCommunityQuery.Builder builder = GetGroupIssuesCommunityQuery.builder();

		@Override
		public GetGroupIssuesCommunityQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder state(IssuableState state) {
			// The state filter takes a single IssuableState value rather than a list, so each
			// query filters on one state.
			return builder.state(state);
		}

		@Override
		public GetGroupIssuesCommunityQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			// The list reaches the group query's milestoneTitle setter, whose name is singular.
			return builder.milestoneTitle(milestoneTitles);
		}
	}
}
