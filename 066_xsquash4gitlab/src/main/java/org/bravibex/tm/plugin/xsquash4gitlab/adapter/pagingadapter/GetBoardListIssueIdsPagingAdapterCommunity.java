/*
 * Supports cursor paging over the issue IDs of a board list. It reads from a response whether more
 * pages exist and where the last page ended, and it builds the next query from a cursor. Both
 * readers share one null-tolerant walk to pageInfo, and query building changes the one builder
 * given to the constructor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsCommunityQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetBoardListIssueIdsPagingAdapterCommunity implements PagingAdapter<GetBoardListIssueIdsCommunityQuery.Data, GetBoardListIssueIdsCommunityQuery.Data, GetBoardListIssueIdsCommunityQuery.Variables> {

	private final GetBoardListIssueIdsCommunityQuery.Builder queryBuilder;

	public GetBoardListIssueIdsPagingAdapterCommunity(GetBoardListIssueIdsCommunityQuery.Builder boardListIssueIdsCommunityQuery) {
		this.queryBuilder = boardListIssueIdsCommunityQuery;
	}

	/**
	 * Gives false when any link to pageInfo is null, for example a response whose boardList is
	 * null, so paging stops instead of throwing.
	 */
	@Override
	public boolean hasNextPage(GetBoardListIssueIdsCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssueIdsCommunityQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetBoardListIssueIdsCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssueIdsCommunityQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetBoardListIssueIdsCommunityQuery.PageInfo> safeNavigateToPageInfo(GetBoardListIssueIdsCommunityQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetBoardListIssueIdsCommunityQuery.Data::boardList)
			.map(GetBoardListIssueIdsCommunityQuery.BoardList::issues)
			.map(GetBoardListIssueIdsCommunityQuery.Issues::pageInfo);
	}

	/**
	 * Each call overwrites the cursor and page size that the last call left on the shared builder.
	 */
	@Override
	public Query<GetBoardListIssueIdsCommunityQuery.Data, GetBoardListIssueIdsCommunityQuery.Data, GetBoardListIssueIdsCommunityQuery.Variables> getAfterCursorQuery(String endCursor, int pageSize) {
		this.queryBuilder.afterCursor(endCursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
