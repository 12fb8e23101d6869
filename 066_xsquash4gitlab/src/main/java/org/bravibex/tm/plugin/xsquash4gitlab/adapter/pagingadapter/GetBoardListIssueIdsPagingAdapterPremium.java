/*
 * Supports cursor paging over a board list's issue IDs through GetBoardListIssueIdsQuery. It
 * reports whether another page exists and gives its end cursor, then builds the follow-up query.
 * Both readers share one null-tolerant path to pageInfo, and the builder is reused across calls.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetBoardListIssueIdsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetBoardListIssueIdsPagingAdapterPremium implements PagingAdapter<GetBoardListIssueIdsQuery.Data, GetBoardListIssueIdsQuery.Data, GetBoardListIssueIdsQuery.Variables> {

	private final GetBoardListIssueIdsQuery.Builder queryBuilder;

	public GetBoardListIssueIdsPagingAdapterPremium(GetBoardListIssueIdsQuery.Builder boardListIssueIdsQuery) {
		this.queryBuilder = boardListIssueIdsQuery;
	}

	@Override
	public boolean hasNextPage(GetBoardListIssueIdsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssueIdsQuery.PageInfo::hasNextPage).orElse(false);
	}

	/**
	 * Yields null when the response, boardList, issues or pageInfo is missing, which are the same
	 * cases in which hasNextPage reports false.
	 */
	@Override
	public String getEndCursor(GetBoardListIssueIdsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetBoardListIssueIdsQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetBoardListIssueIdsQuery.PageInfo> safeNavigateToPageInfo(GetBoardListIssueIdsQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetBoardListIssueIdsQuery.Data::boardList)
			.map(GetBoardListIssueIdsQuery.BoardList::issues)
			.map(GetBoardListIssueIdsQuery.Issues::pageInfo);
	}

	/**
	 * Setting the cursor and page size changes the stored builder, so any other variables set on
	 * it earlier carry into every page.
	 */
	@Override
	public Query<GetBoardListIssueIdsQuery.Data, GetBoardListIssueIdsQuery.Data, GetBoardListIssueIdsQuery.Variables> getAfterCursorQuery(String endCursor, int pageSize) {
		this.queryBuilder.afterCursor(endCursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
