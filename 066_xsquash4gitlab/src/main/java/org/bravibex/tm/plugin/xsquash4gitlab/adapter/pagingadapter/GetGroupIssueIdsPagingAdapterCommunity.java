/*
 * Supports cursor paging over a group's issue IDs with the community query type. The response's
 * group, issues and pageInfo give the has-more flag and the end cursor. A cursor and a page size
 * are set on one held builder to build the next query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssueIdsCommunityQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupIssueIdsPagingAdapterCommunity implements PagingAdapter<GetGroupIssueIdsCommunityQuery.Data, GetGroupIssueIdsCommunityQuery.Data, GetGroupIssueIdsCommunityQuery.Variables> {

	/**
	 * Set once and reused, so its state after one call is the starting state of the next.
	 */
	final GetGroupIssueIdsCommunityQuery.Builder queryBuilder;

	public GetGroupIssueIdsPagingAdapterCommunity(GetGroupIssueIdsCommunityQuery.Builder queryBuilder) {
		this.queryBuilder = queryBuilder;
	}

	@Override
	public boolean hasNextPage(GetGroupIssueIdsCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssueIdsCommunityQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetGroupIssueIdsCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssueIdsCommunityQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetGroupIssueIdsCommunityQuery.PageInfo> safeNavigateToPageInfo(GetGroupIssueIdsCommunityQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupIssueIdsCommunityQuery.Data::group)
			.map(GetGroupIssueIdsCommunityQuery.Group::issues)
			.map(GetGroupIssueIdsCommunityQuery.Issues::pageInfo);
	}

	/**
	 * Sets the cursor through the builder's after setter, then the page size, then builds; both
	 * values replace the earlier ones.
	 */
	@Override
	public Query<GetGroupIssueIdsCommunityQuery.Data, GetGroupIssueIdsCommunityQuery.Data, GetGroupIssueIdsCommunityQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
		this.queryBuilder.after(cursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
