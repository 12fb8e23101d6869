/*
 * Supports cursor paging over a group's boards. hasNextPage and getEndCursor read the pageInfo
 * reached through group and boards. getAfterCursorQuery writes a cursor into the one builder it
 * holds and builds the next query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupBoardsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupBoardsPagingAdapter implements PagingAdapter<GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Variables> {

	private final GetGroupBoardsQuery.Builder queryBuilder;

	public GetGroupBoardsPagingAdapter(GetGroupBoardsQuery.Builder getGroupBoardsQueryBuilder) {
		this.queryBuilder = getGroupBoardsQueryBuilder;
	}

	@Override
	public boolean hasNextPage(GetGroupBoardsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupBoardsQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetGroupBoardsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupBoardsQuery.PageInfo::endCursor).orElse(null);
	}

	/**
	 * A null group, boards or pageInfo gives an empty Optional. For instance, a response with no
	 * group gives false and a null cursor.
	 */
	private Optional<GetGroupBoardsQuery.PageInfo> safeNavigateToPageInfo(GetGroupBoardsQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupBoardsQuery.Data::group)
			.map(GetGroupBoardsQuery.Group::boards)
			.map(GetGroupBoardsQuery.Boards::pageInfo);
	}

	/**
	 * The cursor written here replaces the previous call's cursor on the shared builder, and any
	 * other variables already set on it carry over.
	 */
	@Override
	public Query<GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Data, GetGroupBoardsQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
		this.queryBuilder.afterCursor(cursor);
		return this.queryBuilder.build();
	}
}
