/*
 * Supports cursor paging over the issues of a board list through the community query type. The
 * pageInfo in a response gives the has-next flag and the end cursor, and a cursor plus a page size
 * give the next query. The single builder it holds is changed on each request, so it carries state
 * between calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesCommunityQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetBoardListIssuesPagingAdapterCommunity implements PagingAdapter<GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Variables> {

	private final GetBoardListIssuesCommunityQuery.Builder queryBuilder;

	public GetBoardListIssuesPagingAdapterCommunity(GetBoardListIssuesCommunityQuery.Builder boardListIssuesQuery) {
		this.queryBuilder = boardListIssuesQuery;
	}

	@Override
	public boolean hasNextPage(GetBoardListIssuesCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssuesCommunityQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetBoardListIssuesCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssuesCommunityQuery.PageInfo::endCursor).orElse(null);
	}

	/**
	 * Optional.map turns a null at any of the three steps into an empty result. For example, data
	 * with issues absent gives empty, so hasNextPage returns false and getEndCursor returns null.
	 */
	private Optional<GetBoardListIssuesCommunityQuery.PageInfo> safeNavigateToPageInfo(GetBoardListIssuesCommunityQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetBoardListIssuesCommunityQuery.Data::boardList)
			.map(GetBoardListIssuesCommunityQuery.BoardList::issues)
			.map(GetBoardListIssuesCommunityQuery.Issues::pageInfo);
	}

	@Override
	public Query<GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Data, GetBoardListIssuesCommunityQuery.Variables> getAfterCursorQuery(String endCursor, int pageSize) {
		this.queryBuilder.afterCursor(endCursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
