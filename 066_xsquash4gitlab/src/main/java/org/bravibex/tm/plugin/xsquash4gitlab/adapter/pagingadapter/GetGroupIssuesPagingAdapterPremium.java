/*
 * Supports cursor paging over a group's issues through GetGroupIssuesQuery. The response's
 * pageInfo supplies hasNextPage and endCursor. A cursor and a page size set on one reused builder
 * give the next query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupIssuesPagingAdapterPremium implements PagingAdapter<GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Variables> {

	final GetGroupIssuesQuery.Builder queryBuilder;

	public GetGroupIssuesPagingAdapterPremium(GetGroupIssuesQuery.Builder queryBuilder) {
		this.queryBuilder = queryBuilder;
	}

	@Override
	public boolean hasNextPage(GetGroupIssuesQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssuesQuery.PageInfo::hasNextPage).orElse(false);
	}

	/**
	 * Returns null when group, issues or pageInfo is missing. For instance, data with a null
	 * issues field yields null here and false from hasNextPage.
	 */
	@Override
	public String getEndCursor(GetGroupIssuesQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssuesQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetGroupIssuesQuery.PageInfo> safeNavigateToPageInfo(GetGroupIssuesQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupIssuesQuery.Data::group)
			.map(GetGroupIssuesQuery.Group::issues)
			.map(GetGroupIssuesQuery.Issues::pageInfo);
	}

	/**
	 * Builder state persists, so each call replaces the earlier cursor and page size.
	 */
	@Override
	public Query<GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Data, GetGroupIssuesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
		this.queryBuilder.after(cursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
