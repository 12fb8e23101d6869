/*
 * Supports cursor paging over board list issues through GetBoardListIssuesQuery. It reads
 * hasNextPage and endCursor from the response's pageInfo, and it builds the next query from a
 * cursor and a page size on one reused builder.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssuesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetBoardListIssuesPagingAdapterPremium implements PagingAdapter<GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Variables> {

	/**
	 * Kept for the adapter's whole life: each getAfterCursorQuery call edits and rebuilds it
	 * rather than making a new builder.
	 */
	private final GetBoardListIssuesQuery.Builder queryBuilder;

	public GetBoardListIssuesPagingAdapterPremium(GetBoardListIssuesQuery.Builder boardListIssuesQuery) {
		this.queryBuilder = boardListIssuesQuery;
	}

	/**
	 * Defaults to false when the path to pageInfo breaks, so a partial response ends the paging.
	 */
	@Override
	public boolean hasNextPage(GetBoardListIssuesQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssuesQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetBoardListIssuesQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssuesQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetBoardListIssuesQuery.PageInfo> safeNavigateToPageInfo(GetBoardListIssuesQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetBoardListIssuesQuery.Data::boardList)
			.map(GetBoardListIssuesQuery.BoardList::issues)
			.map(GetBoardListIssuesQuery.Issues::pageInfo);
	}

	@Override
	public Query<GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Data, GetBoardListIssuesQuery.Variables> getAfterCursorQuery(String endCursor, int pageSize) {
		this.queryBuilder.afterCursor(endCursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
