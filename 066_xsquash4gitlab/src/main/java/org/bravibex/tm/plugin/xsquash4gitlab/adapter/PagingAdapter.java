/*
 * Gives each generated GraphQL paged query one cursor-paging contract: tell whether the server
 * reports another page, read the current end cursor, and build the query for the page after it.
 * Each nested adapter wraps a query builder passed to its constructor and reaches pageInfo through
 * a chain of Optional maps, so a null response, or a null level on the way, yields false or null
 * instead of failing. A caller sends a query, checks hasNextPage on its data, then passes
 * getEndCursor's result to getAfterCursorQuery. That last call writes into the stored builder, so
 * each adapter holds state between pages. Only the six issue adapters also apply pageSize.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupEpicsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupLabelsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMembersQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMilestonesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueNotesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectEpicsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesCommunityQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIterationsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectLabelsQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMembersQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMilestonesQuery;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetSingleGroupIterationsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.Query;

/**
 * 
 * PagingAdapter is a generic interface to access the paging information of all
 * our Graphql paged query.
 * 
 * 
 *
 * @param <D>
 *            : The type of data requested by the query
 * @param <T>
 *            : The type of response data
 * @param <V>
 *            : The type of variables in query
 */

public interface PagingAdapter<D extends Operation.Data, T, V extends Operation.Variables> {
	/**
	 * @return true if the response contains a field telling more pages are available in the server
	 */
	boolean hasNextPage(T responseData);

	/**
	 * 
	 * @return the current end cursor value, or null if it is absent from the response
	 */
	String getEndCursor(T responseData);

	/**
	 * 
	 * @param cursor
	 *            : the cursor of the next page
	 * @return : the same query as the last call but with the given cursor value
	 *         added
	 */
	Query<D, T, V> getAfterCursorQuery(String cursor, int pageSize);

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetSingleGroupIterationsQuery} queries.
	 */
	class GetSingleGroupIterationsPagingAdapter
			implements PagingAdapter<GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Variables> {

		/**
		 * The builder is reused for every follow-up query, so whatever variables were set on it
		 * before this adapter got it carry into each page request; between pages only the cursor
		 * is rewritten.
		 */
		private final GetSingleGroupIterationsQuery.Builder queryBuilder;

		/**
		 * The builder is stored as given, not copied, so this adapter and any other holder of the
		 * same builder see each other's changes to it.
		 */
		public GetSingleGroupIterationsPagingAdapter(GetSingleGroupIterationsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		/**
		 * Reports false rather than failing when the page info can't be reached. For example, data
		 * whose group is null ends a paging loop as if the last page had been read.
		 */
		@Override
		public boolean hasNextPage(GetSingleGroupIterationsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetSingleGroupIterationsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetSingleGroupIterationsQuery.Data responseData) {
			// Returns null both when the page info is missing and when the server sent page info
			// without an end cursor, because Optional.map turns a null endCursor into an empty
			// Optional. Callers can't tell these two cases apart.
			return safeNavigateToPageInfo(responseData).map(GetSingleGroupIterationsQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Walks data, then group, then iterations, then pageInfo. Each map step gives an empty
		 * Optional as soon as a level is null, so a partial response, say one with iterations
		 * null, ends as empty instead of dereferencing null.
		 */
		private Optional<GetSingleGroupIterationsQuery.PageInfo> safeNavigateToPageInfo(GetSingleGroupIterationsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetSingleGroupIterationsQuery.Data::group)
					.map(GetSingleGroupIterationsQuery.Group::iterations)
					.map(GetSingleGroupIterationsQuery.Iterations::pageInfo);
		}


		/**
		 * Produces the next page's query by writing the cursor into the stored builder and
		 * building from it. The pageSize argument is not read, so the size stays whatever the
		 * builder already held. Example: after a page ending at cursor "c1",
		 * getAfterCursorQuery("c1", 100) gives a query with afterCursor "c1" and the builder's
		 * earlier size, not 100.
		 */
		@Override
		public Query<GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			// The cursor set here stays in the builder after the call returns, so any later
			// build() from this builder, by this adapter or by another holder of the builder,
			// starts from this page position.
			queryBuilder.afterCursor(cursor);
			// build() runs only after the cursor is set; swapping these two lines would return a
			// query that still points at the previous page.
			return queryBuilder.build();
		}

	}


	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectMilestonesQuery} queries.
	 */
	class GetProjectMilestonesPagingAdapter
			implements PagingAdapter<GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Variables> {

		/**
		 * Same shared, reused builder as in the other adapters; each next-page call changes this
		 * one object.
		 */
		private final GetProjectMilestonesQuery.Builder queryBuilder;

		public GetProjectMilestonesPagingAdapter(GetProjectMilestonesQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		/**
		 * False when the response, its project, its milestones or their page info is null, so
		 * paging stops instead of throwing.
		 */
		@Override
		public boolean hasNextPage(GetProjectMilestonesQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetProjectMilestonesQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectMilestonesQuery.Data responseData) {
			// Null here means either no page info or no end cursor; passing that null on to
			// getAfterCursorQuery would write a null cursor into the builder.
			return safeNavigateToPageInfo(responseData).map(GetProjectMilestonesQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Path is data, project, milestones, pageInfo; a null project short-circuits the whole
		 * chain to empty.
		 */
		private Optional<GetProjectMilestonesQuery.PageInfo> safeNavigateToPageInfo(GetProjectMilestonesQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectMilestonesQuery.Data::project)
					.map(GetProjectMilestonesQuery.Project::milestones)
					.map(GetProjectMilestonesQuery.Milestones::pageInfo);
		}


		/**
		 * Ignores pageSize and changes only the cursor, like most non-issue adapters in this
		 * interface.
		 */
		@Override
		public Query<GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectMembersQuery} queries.
	 */
	class GetProjectMembersPagingAdapter
			implements PagingAdapter<GetProjectMembersQuery.Data, GetProjectMembersQuery.Data, GetProjectMembersQuery.Variables> {

		/**
		 * Kept for the adapter's whole life; each getAfterCursorQuery call mutates it in place.
		 */
		private final GetProjectMembersQuery.Builder queryBuilder;

		public GetProjectMembersPagingAdapter(GetProjectMembersQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectMembersQuery.Data responseData) {
			// Example: pageInfo with hasNextPage true gives true; the same data with
			// projectMembers null gives false.
			return safeNavigateToPageInfo(responseData).map(GetProjectMembersQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectMembersQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetProjectMembersQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Members are read through projectMembers, not members, so the path is data, project,
		 * projectMembers, pageInfo.
		 */
		private Optional<GetProjectMembersQuery.PageInfo> safeNavigateToPageInfo(GetProjectMembersQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectMembersQuery.Data::project)
					.map(GetProjectMembersQuery.Project::projectMembers)
					.map(GetProjectMembersQuery.ProjectMembers::pageInfo);
		}


		/**
		 * Only the cursor moves between calls; the page size the builder was created with stays
		 * fixed for the whole sequence.
		 */
		@Override
		public Query<GetProjectMembersQuery.Data, GetProjectMembersQuery.Data, GetProjectMembersQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectLabelsQuery} queries.
	 */
	class GetProjectLabelPagingAdapter
			implements PagingAdapter<GetProjectLabelsQuery.Data, GetProjectLabelsQuery.Data, GetProjectLabelsQuery.Variables> {

		/**
		 * The builder handed in at construction; its earlier settings carry into every page query
		 * built here.
		 */
		private final GetProjectLabelsQuery.Builder queryBuilder;

		public GetProjectLabelPagingAdapter(GetProjectLabelsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectLabelsQuery.Data responseData) {
			// An empty Optional from the navigation step becomes false, which a caller's loop
			// reads as the last page.
			return safeNavigateToPageInfo(responseData).map(GetProjectLabelsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectLabelsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetProjectLabelsQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Path is data, project, labels, pageInfo; any null level gives empty, so hasNextPage and
		 * getEndCursor stay null-tolerant.
		 */
		private Optional<GetProjectLabelsQuery.PageInfo> safeNavigateToPageInfo(GetProjectLabelsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectLabelsQuery.Data::project)
					.map(GetProjectLabelsQuery.Project::labels)
					.map(GetProjectLabelsQuery.Labels::pageInfo);
		}


		/**
		 * Sets afterCursor and builds; the int pageSize has no effect on the query returned.
		 */
		@Override
		public Query<GetProjectLabelsQuery.Data, GetProjectLabelsQuery.Data, GetProjectLabelsQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}


	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectIterationsQuery} queries.
	 */
	class GetProjectIterationsPagingAdapter
			implements PagingAdapter<GetProjectIterationsQuery.Data, GetProjectIterationsQuery.Data, GetProjectIterationsQuery.Variables> {

		/**
		 * Same stateful builder pattern as the group iteration adapter, but bound to the project
		 * query type.
		 */
		private final GetProjectIterationsQuery.Builder queryBuilder;

		public GetProjectIterationsPagingAdapter(GetProjectIterationsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectIterationsQuery.Data responseData) {
			// Goes false when no iteration page info can be reached under the project.
			return safeNavigateToPageInfo(responseData).map(GetProjectIterationsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectIterationsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetProjectIterationsQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Unlike the group iteration adapter, navigation starts from project, so a group-shaped
		 * response would never reach pageInfo here.
		 */
		private Optional<GetProjectIterationsQuery.PageInfo> safeNavigateToPageInfo(GetProjectIterationsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectIterationsQuery.Data::project)
					.map(GetProjectIterationsQuery.Project::iterations)
					.map(GetProjectIterationsQuery.Iterations::pageInfo);
		}


		/**
		 * The builder keeps this cursor afterwards, so a second call with a new cursor replaces
		 * the first one.
		 */
		@Override
		public Query<GetProjectIterationsQuery.Data, GetProjectIterationsQuery.Data, GetProjectIterationsQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectIssuesQuery} queries.
	 */
	class GetProjectIssuesPagingAdapterPremium implements PagingAdapter<GetProjectIssuesQuery.Data, GetProjectIssuesQuery.Data, GetProjectIssuesQuery.Variables> {

		/**
		 * Package-visible rather than private, so code in the same package can reach and change
		 * this builder directly, outside getAfterCursorQuery.
		 */
		final GetProjectIssuesQuery.Builder queryBuilder;

		public GetProjectIssuesPagingAdapterPremium(GetProjectIssuesQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectIssuesQuery.Data responseData) {
			// Same rule as the other adapters: any null level from data down to pageInfo yields
			// false.
			return safeNavigateToPageInfo(responseData)
					.map(GetProjectIssuesQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectIssuesQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetProjectIssuesQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Path is data, project, issues, pageInfo.
		 */
		private Optional<GetProjectIssuesQuery.PageInfo> safeNavigateToPageInfo(GetProjectIssuesQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectIssuesQuery.Data::project)
					.map(GetProjectIssuesQuery.Project::issues)
					.map(GetProjectIssuesQuery.Issues::pageInfo);
		}


		/**
		 * This builder's cursor setter is after, not afterCursor, and the page size is applied as
		 * well. Example: getAfterCursorQuery("c2", 20) leaves after "c2" and pageSize 20 in the
		 * builder. The int is passed on as-is, so 0 or a negative value is not filtered here.
		 */
		@Override
		public Query<GetProjectIssuesQuery.Data, GetProjectIssuesQuery.Data, GetProjectIssuesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.after(cursor);
			// Setting the size on every call means the last pageSize passed wins for this and
			// every later build from the same builder.
			queryBuilder.pageSize(pageSize);
			return queryBuilder.build();
		}
	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectIssuesCommunityQuery} queries.
	 */
	class GetProjectIssuesPagingAdapterCommunity implements PagingAdapter<GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Variables> {

		/**
		 * Package-visible field, like the matching premium adapter, so same-package code can
		 * change the builder directly.
		 */
		final GetProjectIssuesCommunityQuery.Builder queryBuilder;

		public GetProjectIssuesPagingAdapterCommunity(GetProjectIssuesCommunityQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectIssuesCommunityQuery.Data responseData) {
			// Returns false when the community response lacks project, issues or page info.
			return safeNavigateToPageInfo(responseData)
					.map(GetProjectIssuesCommunityQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectIssuesCommunityQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetProjectIssuesCommunityQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Walks the same project, issues, pageInfo path as the premium variant, over the community
		 * query's generated types.
		 */
		private Optional<GetProjectIssuesCommunityQuery.PageInfo> safeNavigateToPageInfo(GetProjectIssuesCommunityQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectIssuesCommunityQuery.Data::project)
					.map(GetProjectIssuesCommunityQuery.Project::issues)
					.map(GetProjectIssuesCommunityQuery.Issues::pageInfo);
		}


		/**
		 * Mirrors the premium variant: the cursor goes through after, and pageSize is also written
		 * into the builder before build().
		 */
		@Override
		public Query<GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.after(cursor);
			queryBuilder.pageSize(pageSize);
			return queryBuilder.build();
		}
	}

	/**
	 * Paging adapter for GetProjectEpicsQuery, which reaches epics through the project's group; a
	 * project without a group yields no page info, so paging ends after the first page.
	 */
	class GetProjectEpicsPagingAdapter
			implements PagingAdapter<GetProjectEpicsQuery.Data, GetProjectEpicsQuery.Data, GetProjectEpicsQuery.Variables> {

		/**
		 * Builder reused for each next-page query; the cursor is the only variable this adapter
		 * changes.
		 */
		private final GetProjectEpicsQuery.Builder queryBuilder;

		public GetProjectEpicsPagingAdapter(GetProjectEpicsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectEpicsQuery.Data responseData) {
			// False whenever the project, its group, the epics or their page info is null.
			return safeNavigateToPageInfo(responseData).map(GetProjectEpicsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectEpicsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetProjectEpicsQuery.PageInfo::endCursor)
					.orElse(null);
		}

		/**
		 * Four levels, one more than most adapters here: data, project, group, epics, pageInfo.
		 */
		private Optional<GetProjectEpicsQuery.PageInfo> safeNavigateToPageInfo(GetProjectEpicsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectEpicsQuery.Data::project)
					.map(GetProjectEpicsQuery.Project::group)
					.map(GetProjectEpicsQuery.Group::epics)
					.map(GetProjectEpicsQuery.Epics::pageInfo);
		}

		/**
		 * Writes only the cursor; pageSize is ignored.
		 */
		@Override
		public Query<GetProjectEpicsQuery.Data, GetProjectEpicsQuery.Data, GetProjectEpicsQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}
	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetProjectBoardsQuery} queries.
	 */
	class GetProjectBoardsPagingAdapter implements PagingAdapter<GetProjectBoardsQuery.Data, GetProjectBoardsQuery.Data, GetProjectBoardsQuery.Variables> {

		/**
		 * Stored as given; getAfterCursorQuery rewrites its cursor in place.
		 */
		private final GetProjectBoardsQuery.Builder queryBuilder;

		public GetProjectBoardsPagingAdapter(GetProjectBoardsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetProjectBoardsQuery.Data responseData) {
			// Example: data whose project has boards with hasNextPage false returns false, and so
			// does data with boards null.
			return safeNavigateToPageInfo(responseData)
					.map(GetProjectBoardsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetProjectBoardsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetProjectBoardsQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Path is data, project, boards, pageInfo.
		 */
		private Optional<GetProjectBoardsQuery.PageInfo> safeNavigateToPageInfo(GetProjectBoardsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetProjectBoardsQuery.Data::project)
					.map(GetProjectBoardsQuery.Project::boards)
					.map(GetProjectBoardsQuery.Boards::pageInfo);
		}


		/**
		 * Same cursor-only update as the other board and label adapters; the size comes from the
		 * builder's earlier state.
		 */
		@Override
		public Query<GetProjectBoardsQuery.Data, GetProjectBoardsQuery.Data, GetProjectBoardsQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetIssueNotesQuery} queries.
	 */
	final class GetIssueNotesPagingAdapter implements PagingAdapter<GetIssueNotesQuery.Data, GetIssueNotesQuery.Data, GetIssueNotesQuery.Variables> {

		/**
		 * Each page request for the notes is built from this one builder.
		 */
		private final GetIssueNotesQuery.Builder queryBuilder;

		public GetIssueNotesPagingAdapter(GetIssueNotesQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetIssueNotesQuery.Data responseData) {
			// False when the issue, its notes or their page info is absent.
			return safeNavigateToPageInfo(responseData)
					.map(GetIssueNotesQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetIssueNotesQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetIssueNotesQuery.PageInfo::endCursor)
					.orElse(null);
		}


		/**
		 * Chains afterCursor and build() in one expression, which needs afterCursor to return the
		 * builder; it mutates the stored builder exactly as the two-statement form in the other
		 * adapters does.
		 */
		@Override
		public Query<GetIssueNotesQuery.Data, GetIssueNotesQuery.Data, GetIssueNotesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			return queryBuilder.afterCursor(cursor).build();
		}

		/**
		 * Starts from issue rather than project or group: data, issue, notes, pageInfo.
		 */
		private Optional<GetIssueNotesQuery.PageInfo> safeNavigateToPageInfo(GetIssueNotesQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetIssueNotesQuery.Data::issue)
					.map(GetIssueNotesQuery.Issue::notes)
					.map(GetIssueNotesQuery.Notes::pageInfo);
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetGroupMilestonesQuery} queries.
	 */
	class GetGroupMilestonesPagingAdapter
			implements PagingAdapter<GetGroupMilestonesQuery.Data, GetGroupMilestonesQuery.Data, GetGroupMilestonesQuery.Variables> {

		/**
		 * Group counterpart of the project milestone adapter; the builder is mutated on each
		 * next-page call.
		 */
		private final GetGroupMilestonesQuery.Builder queryBuilder;

		public GetGroupMilestonesPagingAdapter(GetGroupMilestonesQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupMilestonesQuery.Data responseData) {
			// A null group, null milestones or missing page info all give false.
			return safeNavigateToPageInfo(responseData).map(GetGroupMilestonesQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupMilestonesQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetGroupMilestonesQuery.PageInfo::endCursor)
					.orElse(null);
		}

		/**
		 * Path is data, group, milestones, pageInfo.
		 */
		private Optional<GetGroupMilestonesQuery.PageInfo> safeNavigateToPageInfo(GetGroupMilestonesQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupMilestonesQuery.Data::group)
					.map(GetGroupMilestonesQuery.Group::milestones)
					.map(GetGroupMilestonesQuery.Milestones::pageInfo);
		}

		/**
		 * Only the cursor changes; pageSize is not applied.
		 */
		@Override
		public Query<GetGroupMilestonesQuery.Data, GetGroupMilestonesQuery.Data, GetGroupMilestonesQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetGroupMembersQuery} queries.
	 */
	class GetGroupMembersPagingAdapter
			implements PagingAdapter<GetGroupMembersQuery.Data, GetGroupMembersQuery.Data, GetGroupMembersQuery.Variables> {

		/**
		 * Builder kept for the adapter's lifetime and changed in place for every page.
		 */
		private final GetGroupMembersQuery.Builder queryBuilder;

		public GetGroupMembersPagingAdapter(GetGroupMembersQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupMembersQuery.Data responseData) {
			// False when the group, its groupMembers or their page info is null.
			return safeNavigateToPageInfo(responseData).map(GetGroupMembersQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupMembersQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetGroupMembersQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Members are read through groupMembers, so the path is data, group, groupMembers,
		 * pageInfo.
		 */
		private Optional<GetGroupMembersQuery.PageInfo> safeNavigateToPageInfo(GetGroupMembersQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupMembersQuery.Data::group)
					.map(GetGroupMembersQuery.Group::groupMembers)
					.map(GetGroupMembersQuery.GroupMembers::pageInfo);
		}


		/**
		 * Cursor-only update; each call replaces the previous cursor in the builder.
		 */
		@Override
		public Query<GetGroupMembersQuery.Data, GetGroupMembersQuery.Data, GetGroupMembersQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetGroupLabelsQuery} queries.
	 */
	class GetGroupLabelPagingAdapter
			implements PagingAdapter<GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Variables> {

		/**
		 * The builder passed in; its earlier variables stay in every page query built from it.
		 */
		private final GetGroupLabelsQuery.Builder queryBuilder;

		public GetGroupLabelPagingAdapter(GetGroupLabelsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupLabelsQuery.Data responseData) {
			// Null-tolerant like the rest: no reachable page info means false.
			return safeNavigateToPageInfo(responseData).map(GetGroupLabelsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupLabelsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetGroupLabelsQuery.PageInfo::endCursor)
					.orElse(null);		}

		/**
		 * Path is data, group, labels, pageInfo.
		 */
		private Optional<GetGroupLabelsQuery.PageInfo> safeNavigateToPageInfo(GetGroupLabelsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupLabelsQuery.Data::group)
					.map(GetGroupLabelsQuery.Group::labels)
					.map(GetGroupLabelsQuery.Labels::pageInfo);
		}


		/**
		 * Writes the cursor and builds; pageSize has no effect.
		 */
		@Override
		public Query<GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetGroupIssuesQuery} queries.
	 */
	final class GetGroupIssuesPagingAdapterPremium implements PagingAdapter<GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Variables> {

		/**
		 * Package-visible field on a final class, so same-package code can still change this
		 * builder directly.
		 */
		final GetGroupIssuesQuery.Builder queryBuilder;

		public GetGroupIssuesPagingAdapterPremium(GetGroupIssuesQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupIssuesQuery.Data responseData) {
			// False when the group, its issues or their page info is null.
			return safeNavigateToPageInfo(responseData)
					.map(GetGroupIssuesQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupIssuesQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetGroupIssuesQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Path is data, group, issues, pageInfo.
		 */
		private Optional<GetGroupIssuesQuery.PageInfo> safeNavigateToPageInfo(GetGroupIssuesQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupIssuesQuery.Data::group)
					.map(GetGroupIssuesQuery.Group::issues)
					.map(GetGroupIssuesQuery.Issues::pageInfo);
		}


		/**
		 * Like the project issue adapters, the cursor setter is after and the size is applied too.
		 * Example: ("c3", 50) leaves after "c3" and pageSize 50, and both stay for any later build
		 * from this builder.
		 */
		@Override
		public Query<GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.after(cursor);
			queryBuilder.pageSize(pageSize);
			return queryBuilder.build();
		}
	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetGroupIssuesCommunityQuery} queries.
	 */
	final class GetGroupIssuesPagingAdapterCommunity implements PagingAdapter<GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Variables> {

		/**
		 * Package-visible, like the premium group issue adapter's builder.
		 */
		final GetGroupIssuesCommunityQuery.Builder queryBuilder;

		public GetGroupIssuesPagingAdapterCommunity(GetGroupIssuesCommunityQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupIssuesCommunityQuery.Data responseData) {
			// Same navigation and false-on-missing rule as the premium group variant, over the
			// community query types.
			return safeNavigateToPageInfo(responseData)
					.map(GetGroupIssuesCommunityQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupIssuesCommunityQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetGroupIssuesCommunityQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Path is data, group, issues, pageInfo, matching the premium variant.
		 */
		private Optional<GetGroupIssuesCommunityQuery.PageInfo> safeNavigateToPageInfo(GetGroupIssuesCommunityQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupIssuesCommunityQuery.Data::group)
					.map(GetGroupIssuesCommunityQuery.Group::issues)
					.map(GetGroupIssuesCommunityQuery.Issues::pageInfo);
		}


		/**
		 * Sets after and pageSize before build(); changing the order of the two setters doesn't
		 * matter, but both must run before build().
		 */
		@Override
		public Query<GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.after(cursor);
			queryBuilder.pageSize(pageSize);
			return queryBuilder.build();
		}
	}

	/**
	 * Paging adapter for GetGroupEpicsQuery; unlike the project epic adapter, epics hang directly
	 * off the group.
	 */
	class GetGroupEpicsPagingAdapter
			implements PagingAdapter<GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Variables> {

		/**
		 * Reused for every next-page query; only its cursor is changed here.
		 */
		private final GetGroupEpicsQuery.Builder queryBuilder;

		public GetGroupEpicsPagingAdapter(GetGroupEpicsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupEpicsQuery.Data responseData) {
			// False when the group, its epics or their page info is missing.
			return safeNavigateToPageInfo(responseData).map(GetGroupEpicsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupEpicsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData).map(GetGroupEpicsQuery.PageInfo::endCursor)
					.orElse(null);
		}

		/**
		 * Three levels: data, group, epics, pageInfo.
		 */
		private Optional<GetGroupEpicsQuery.PageInfo> safeNavigateToPageInfo(GetGroupEpicsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupEpicsQuery.Data::group)
					.map(GetGroupEpicsQuery.Group::epics)
					.map(GetGroupEpicsQuery.Epics::pageInfo);
		}

		/**
		 * Cursor-only update; pageSize is ignored.
		 */
		@Override
		public Query<GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Variables> getAfterCursorQuery(
				String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}
	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetGroupBoardsQuery} queries.
	 */
	class GetGroupBoardsPagingAdapter implements PagingAdapter<GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Variables> {

		/**
		 * Builder stored as given and mutated on each page.
		 */
		private final GetGroupBoardsQuery.Builder queryBuilder;

		public GetGroupBoardsPagingAdapter(GetGroupBoardsQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetGroupBoardsQuery.Data responseData) {
			// Gives false for a null response as well as for missing boards or page info.
			return safeNavigateToPageInfo(responseData)
					.map(GetGroupBoardsQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetGroupBoardsQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetGroupBoardsQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Path is data, group, boards, pageInfo.
		 */
		private Optional<GetGroupBoardsQuery.PageInfo> safeNavigateToPageInfo(GetGroupBoardsQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetGroupBoardsQuery.Data::group)
					.map(GetGroupBoardsQuery.Group::boards)
					.map(GetGroupBoardsQuery.Boards::pageInfo);
		}


		/**
		 * Sets afterCursor and builds; the size is left as the builder had it.
		 */
		@Override
		public Query<GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetBoardListIssuesQuery} queries.
	 */
	class GetBoardListIssuesPagingAdapterPremium implements PagingAdapter<GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Variables> {

		/**
		 * Private here, unlike the builders in the project and group issue adapters.
		 */
		private final GetBoardListIssuesQuery.Builder queryBuilder;

		public GetBoardListIssuesPagingAdapterPremium(GetBoardListIssuesQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetBoardListIssuesQuery.Data responseData) {
			// False when the board list, its issues or their page info is null.
			return safeNavigateToPageInfo(responseData)
					.map(GetBoardListIssuesQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetBoardListIssuesQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetBoardListIssuesQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Navigation starts at boardList: data, boardList, issues, pageInfo.
		 */
		private Optional<GetBoardListIssuesQuery.PageInfo> safeNavigateToPageInfo(GetBoardListIssuesQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetBoardListIssuesQuery.Data::boardList)
					.map(GetBoardListIssuesQuery.BoardList::issues)
					.map(GetBoardListIssuesQuery.Issues::pageInfo);
		}


		/**
		 * Uses afterCursor for the cursor, unlike the project and group issue adapters, and still
		 * applies pageSize. Example: ("c4", 30) leaves afterCursor "c4" and pageSize 30 in the
		 * builder.
		 */
		@Override
		public Query<GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			queryBuilder.pageSize(pageSize);
			return queryBuilder.build();
		}

	}

	/**
	 * An implementation of {@link PagingAdapter} for
	 * {@link GetBoardListIssuesCommunityQuery} queries.
	 */
	class GetBoardListIssuesPagingAdapterCommunity implements PagingAdapter<GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Variables> {

		/**
		 * Private builder, as in the premium board-list variant.
		 */
		private final GetBoardListIssuesCommunityQuery.Builder queryBuilder;

		public GetBoardListIssuesPagingAdapterCommunity(GetBoardListIssuesCommunityQuery.Builder queryBuilder) {
			this.queryBuilder = queryBuilder;
		}

		@Override
		public boolean hasNextPage(GetBoardListIssuesCommunityQuery.Data responseData) {
			// Same false-on-missing rule as the premium board-list adapter, over the community
			// query types.
			return safeNavigateToPageInfo(responseData)
					.map(GetBoardListIssuesCommunityQuery.PageInfo::hasNextPage)
					.orElse(false);
		}

		@Override
		public String getEndCursor(GetBoardListIssuesCommunityQuery.Data responseData) {
			return safeNavigateToPageInfo(responseData)
					.map(GetBoardListIssuesCommunityQuery.PageInfo::endCursor)
					.orElse(null);		}


		/**
		 * Path is data, boardList, issues, pageInfo.
		 */
		private Optional<GetBoardListIssuesCommunityQuery.PageInfo> safeNavigateToPageInfo(GetBoardListIssuesCommunityQuery.Data responseData) {
			return Optional.ofNullable(responseData)
					.map(GetBoardListIssuesCommunityQuery.Data::boardList)
					.map(GetBoardListIssuesCommunityQuery.BoardList::issues)
					.map(GetBoardListIssuesCommunityQuery.Issues::pageInfo);
		}


		/**
		 * Sets afterCursor and pageSize on the shared builder, then builds; both values persist
		 * for later builds.
		 */
		@Override
		public Query<GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
			queryBuilder.afterCursor(cursor);
			queryBuilder.pageSize(pageSize);
			return queryBuilder.build();
		}

	}

}
