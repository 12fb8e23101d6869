/*
 * Supports cursor paging over a group's issue IDs through GetGroupIssueIdsQuery. It reads
 * hasNextPage and endCursor from the pageInfo under group and issues. It builds the next query
 * from a cursor and a page size on one reused builder.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupIssueIdsPagingAdapterPremium implements PagingAdapter<GetGroupIssueIdsQuery.Data, GetGroupIssueIdsQuery.Data, GetGroupIssueIdsQuery.Variables> {

	final GetGroupIssueIdsQuery.Builder queryBuilder;

	public GetGroupIssueIdsPagingAdapterPremium(GetGroupIssueIdsQuery.Builder queryBuilder) {
		this.queryBuilder = queryBuilder;
	}

	/**
	 * A null at data, group, issues or pageInfo gives false; for example, a response whose group
	 * is null ends paging.
	 */
	@Override
	public boolean hasNextPage(GetGroupIssueIdsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssueIdsQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetGroupIssueIdsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssueIdsQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetGroupIssueIdsQuery.PageInfo> safeNavigateToPageInfo(GetGroupIssueIdsQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupIssueIdsQuery.Data::group)
			.map(GetGroupIssueIdsQuery.Group::issues)
			.map(GetGroupIssueIdsQuery.Issues::pageInfo);
	}

	/**
	 * Changes the shared builder, so other variables set on it before construction stay in every
	 * query.
	 */
	@Override
	public Query<GetGroupIssueIdsQuery.Data, GetGroupIssueIdsQuery.Data, GetGroupIssueIdsQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
		this.queryBuilder.after(cursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
