/*
 * Adapts six generated GraphQL query builders (the project and group variants of the issues,
 * issue-ids and issue-count queries) to one generic interface, so the same filter-setting code can
 * fill any of them. Each nested class creates its generated builder once, when the adapter is
 * constructed, keeps it in a final field, and forwards every filter call to it unchanged. Every
 * forwarding method returns that generated builder rather than the adapter, so a call chain
 * started on the adapter continues on the generated type. Callers set the filters they need
 * through the adapter and then take the filled builder from getBuilder to finish the query. The
 * adapter holds no state beyond that one builder.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueCountQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssuableState;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueType;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IterationWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.MilestoneWildcardId;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.NegatedIssueFilterInput;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.UnionedIssueFilterInput;

import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public interface IssuesQueryBuilderAdapterPremium<B> extends BaseIssuesQueryBuilderAdapterPremium<B> {

	/**
	 * Each implementation passes the state straight to the generated builder's state method, with
	 * no check or default.
	 */
	B state(IssuableState state);
	/**
	 * Takes a list of titles, but the generated builders name this setter milestoneTitle in the
	 * singular, so every implementation maps the name while passing the same list.
	 */
	B milestoneTitles(List<String> milestoneTitles);
	/**
	 * The caller builds the NegatedIssueFilterInput object, and implementations forward it as the
	 * query's not argument without reading or copying its fields.
	 */
	B not(NegatedIssueFilterInput not);
	/**
	 * Like not, the UnionedIssueFilterInput object is built by the caller and handed unchanged to
	 * the generated builder's or setter.
	 */
	B or(UnionedIssueFilterInput or);

	/**
	 * Adapter for GetProjectIssueIdsQuery. Its method set matches the other five classes, and only
	 * the generated builder type it creates and returns differs.
	 */
	class ProjectIssueIdsBuilderAdapterPremium implements IssuesQueryBuilderAdapterPremium<GetProjectIssueIdsQuery.Builder>{
		/**
		 * Created once per adapter and never reassigned, so every setter call on one adapter goes
		 * to this single builder; a separate query needs a new adapter instance.
		 */
		private final GetProjectIssueIdsQuery.Builder builder = GetProjectIssueIdsQuery.builder();

		@Override
		public GetProjectIssueIdsQuery.Builder getBuilder() {
			// Returns the same instance that each setter returns, so after setting filters the
			// caller can finish the query from here or from the last returned value.
			return this.builder;
		}

		@Override
		public GetProjectIssueIdsQuery.Builder fullPath(String fullPath) {
			// Forwarded as is; whether it names a project or a group depends only on which adapter
			// class is used.
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		/**
		 * The adapter method name is singular, but the list goes to the generated
		 * assigneeUsernames setter. A chain that continues on the returned builder must use that
		 * plural generated name.
		 */
		@Override
		public GetProjectIssueIdsQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder weight(String weight) {
			return builder.weight(weight);
		}

		/**
		 * Example: adapter.issueTypes(list) ends in builder.types(list) and returns the builder,
		 * so the next call in a chain is types(...), not issueTypes(...).
		 */
		@Override
		public GetProjectIssueIdsQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder search(String search) {
			return builder.search(search);
		}

		/**
		 * The generated setter is the singular iterationId, yet it still receives the whole list
		 * of ids.
		 */
		@Override
		public GetProjectIssueIdsQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId(iterationIds);
		}

		@Override
		public GetProjectIssueIdsQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		/**
		 * Maps to the generated milestoneTitle setter. The same renaming is repeated in all six
		 * classes and must be kept in step if one changes.
		 */
		@Override
		public GetProjectIssueIdsQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Adapter for GetProjectIssueCountQuery. It accepts exactly the same filters as the ids
	 * adapter above, so one filter-setting routine can target either query through the interface.
	 */
	class ProjectIssueCountBuilderAdapterPremium implements IssuesQueryBuilderAdapterPremium<GetProjectIssueCountQuery.Builder> {
		/**
		 * The builder is owned by this adapter for its whole life. Sharing one adapter between two
		 * queries would mix their filters in this single builder.
		 */
		private final GetProjectIssueCountQuery.Builder builder = GetProjectIssueCountQuery.builder();

		@Override
		public GetProjectIssueCountQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetProjectIssueCountQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetProjectIssueCountQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			// @Nullable marks null as an accepted argument here; the value, null included, reaches
			// the generated builder without any check in the adapter.
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetProjectIssueCountQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetProjectIssueCountQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetProjectIssueCountQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetProjectIssueCountQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetProjectIssueCountQuery.Builder weight(String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetProjectIssueCountQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// Same renaming as the other adapters: issueTypes on the interface becomes types on
			// the generated builder.
			return builder.types(issueTypes);
		}

		@Override
		public GetProjectIssueCountQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetProjectIssueCountQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetProjectIssueCountQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetProjectIssueCountQuery.Builder search(String search) {
			// Search text is passed through without trimming or empty-string handling, so any such
			// rule lives in the generated builder or the caller.
			return builder.search(search);
		}

		@Override
		public GetProjectIssueCountQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId(iterationIds);
		}

		@Override
		public GetProjectIssueCountQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetProjectIssueCountQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Adapter for GetProjectIssuesQuery. Its methods forward to the same generated setter names as
	 * the ids and count adapters, including the renamed ones.
	 */
	class ProjectBuilderAdapterPremium implements IssuesQueryBuilderAdapterPremium<GetProjectIssuesQuery.Builder>{
			/**
			 * Built at construction like the other adapters' builders, so getBuilder never returns
			 * null.
			 */
			private final GetProjectIssuesQuery.Builder builder = GetProjectIssuesQuery.builder();

			@Override
			public GetProjectIssuesQuery.Builder getBuilder() {
				return this.builder;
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
				// assigneeUsername on the interface maps to assigneeUsernames here, exactly as in
				// the other five adapters.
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
			public GetProjectIssuesQuery.Builder issueTypes(List<IssueType> issueTypes) {
				return builder.types(issueTypes);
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
			public GetProjectIssuesQuery.Builder or(UnionedIssueFilterInput or) {
				return builder.or(or);
			}

			@Override
			public GetProjectIssuesQuery.Builder search(String search) {
				return builder.search(search);
			}

			@Override
			public GetProjectIssuesQuery.Builder iterationIds(List<String> iterationIds) {
				// Example: iterationIds(ids) calls builder.iterationId(ids) and returns the
				// builder, so no adapter method is involved in any later call of the chain.
				return builder.iterationId(iterationIds);
			}

			@Override
			public GetProjectIssuesQuery.Builder state(IssuableState state) {
				return builder.state(state);
			}

			@Override
			public GetProjectIssuesQuery.Builder milestoneTitles(List<String> milestoneTitles) {
				return builder.milestoneTitle(milestoneTitles);
			}
		}

	/**
	 * Group counterpart of ProjectIssueIdsBuilderAdapterPremium. fullPath goes to the group
	 * query's builder, and every other filter maps the same way, so project-level and group-level
	 * searches share one code path.
	 */
	class GroupIssueIdsBuilderAdapterPremium implements IssuesQueryBuilderAdapterPremium<GetGroupIssueIdsQuery.Builder>{
		private final GetGroupIssueIdsQuery.Builder builder = GetGroupIssueIdsQuery.builder();

		@Override
		public GetGroupIssueIdsQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetGroupIssueIdsQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			// Like the milestone wildcard, the iteration wildcard is nullable and forwarded
			// without validation.
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder weight(String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder not(NegatedIssueFilterInput not) {
			// The caller's NegatedIssueFilterInput goes unchanged to the group ids query,
			// mirroring the project ids adapter.
			return builder.not(not);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId(iterationIds);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder state(IssuableState state) {
			return builder.state(state);
		}

		@Override
		public GetGroupIssueIdsQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Adapter for GetGroupIssueCountQuery. Its method set equals the group ids adapter's, so
	 * counts and ids can be requested with identical filters.
	 */
	class GroupIssueCountBuilderAdapterPremium implements IssuesQueryBuilderAdapterPremium<GetGroupIssueCountQuery.Builder> {
		/**
		 * One builder per adapter instance, created eagerly and returned by every setter and by
		 * getBuilder.
		 */
		private final GetGroupIssueCountQuery.Builder builder = GetGroupIssueCountQuery.builder();

		@Override
		public GetGroupIssueCountQuery.Builder getBuilder() {
			return this.builder;
		}

		@Override
		public GetGroupIssueCountQuery.Builder fullPath(String fullPath) {
			return builder.fullPath(fullPath);
		}

		@Override
		public GetGroupIssueCountQuery.Builder milestoneWildcardId(@Nullable MilestoneWildcardId milestoneWildcardId) {
			return builder.milestoneWildcardId(milestoneWildcardId);
		}

		@Override
		public GetGroupIssueCountQuery.Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
			return builder.iterationWildcardId(iterationWildcardId);
		}

		@Override
		public GetGroupIssueCountQuery.Builder epicId(String epicId) {
			return builder.epicId(epicId);
		}

		@Override
		public GetGroupIssueCountQuery.Builder assigneeUsername(List<String> assigneeUsernames) {
			return builder.assigneeUsernames(assigneeUsernames);
		}

		@Override
		public GetGroupIssueCountQuery.Builder authorUsername(String authorUsername) {
			return builder.authorUsername(authorUsername);
		}

		@Override
		public GetGroupIssueCountQuery.Builder weight(String weight) {
			return builder.weight(weight);
		}

		@Override
		public GetGroupIssueCountQuery.Builder issueTypes(List<IssueType> issueTypes) {
			// issueTypes maps to the generated types setter here as in every other adapter.
			return builder.types(issueTypes);
		}

		@Override
		public GetGroupIssueCountQuery.Builder labelName(List<String> labelName) {
			return builder.labelName(labelName);
		}

		@Override
		public GetGroupIssueCountQuery.Builder not(NegatedIssueFilterInput not) {
			return builder.not(not);
		}

		@Override
		public GetGroupIssueCountQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
		}

		@Override
		public GetGroupIssueCountQuery.Builder search(String search) {
			return builder.search(search);
		}

		@Override
		public GetGroupIssueCountQuery.Builder iterationIds(List<String> iterationIds) {
			return builder.iterationId(iterationIds);
		}

		@Override
		public GetGroupIssueCountQuery.Builder state(IssuableState state) {
			// The state value goes to the group count builder without a default, so leaving it
			// unset is decided by the generated query.
			return builder.state(state);
		}

		@Override
		public GetGroupIssueCountQuery.Builder milestoneTitles(List<String> milestoneTitles) {
			return builder.milestoneTitle(milestoneTitles);
		}
	}

	/**
	 * Adapter for GetGroupIssuesQuery, the last of the six. Adding a filter to the interface
	 * requires a matching forwarding method in every class, this one included.
	 */
	class GroupBuilderAdapterPremium implements IssuesQueryBuilderAdapterPremium<GetGroupIssuesQuery.Builder>{
		/**
		 * Final and created eagerly, so each call on this adapter reaches the same
		 * GetGroupIssuesQuery builder.
		 */
		private final GetGroupIssuesQuery.Builder builder = GetGroupIssuesQuery.builder();

		@Override
		public GetGroupIssuesQuery.Builder getBuilder() {
			return this.builder;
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
		public GetGroupIssuesQuery.Builder issueTypes(List<IssueType> issueTypes) {
			return builder.types(issueTypes);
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
		public GetGroupIssuesQuery.Builder or(UnionedIssueFilterInput or) {
			return builder.or(or);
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
			// milestoneTitles maps to the singular generated milestoneTitle setter, the same
			// renaming made by the other five adapters.
			return builder.milestoneTitle(milestoneTitles);
		}
	}

}
