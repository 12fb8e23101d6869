/*
 * Supports cursor paging over a group's labels. It reaches pageInfo through group and labels to
 * read whether more pages exist and what the last cursor was. It builds the next query by writing
 * a cursor into the one builder it holds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupLabelsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupLabelPagingAdapter implements PagingAdapter<GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Variables> {

	private final GetGroupLabelsQuery.Builder queryBuilder;

	public GetGroupLabelPagingAdapter(GetGroupLabelsQuery.Builder boardListIssueIdsQuery) {
		this.queryBuilder = boardListIssueIdsQuery;
	}

	@Override
	public boolean hasNextPage(GetGroupLabelsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupLabelsQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetGroupLabelsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupLabelsQuery.PageInfo::endCursor).orElse(null);
	}

	/**
	 * A null at any step returns an empty Optional, so hasNextPage gives false and getEndCursor
	 * gives null.
	 */
	private Optional<GetGroupLabelsQuery.PageInfo> safeNavigateToPageInfo(GetGroupLabelsQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupLabelsQuery.Data::group)
			.map(GetGroupLabelsQuery.Group::labels)
			.map(GetGroupLabelsQuery.Labels::pageInfo);
	}

	/**
	 * The shared builder keeps this cursor until the next call replaces it.
	 */
	@Override
	public Query<GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Data, GetGroupLabelsQuery.Variables> getAfterCursorQuery(String endCursor, int pageSize) {
		this.queryBuilder.afterCursor(endCursor);
		return this.queryBuilder.build();
	}
}
