/*
 * Supports cursor paging over a group's issues with the community query type. The pageInfo under
 * group and issues supplies the has-more flag and the end cursor. The one held builder is given a
 * cursor and a page size to produce the next query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupIssuesCommunityQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupIssuesPagingAdapterCommunity implements PagingAdapter<GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Variables> {

	final GetGroupIssuesCommunityQuery.Builder queryBuilder;

	public GetGroupIssuesPagingAdapterCommunity(GetGroupIssuesCommunityQuery.Builder queryBuilder) {
		this.queryBuilder = queryBuilder;
	}

	@Override
	public boolean hasNextPage(GetGroupIssuesCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssuesCommunityQuery.PageInfo::hasNextPage).orElse(false);
	}

	@Override
	public String getEndCursor(GetGroupIssuesCommunityQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupIssuesCommunityQuery.PageInfo::endCursor).orElse(null);
	}

	/**
	 * Each Optional.map step stops at the first null, so both readers get an empty result instead
	 * of an exception.
	 */
	private Optional<GetGroupIssuesCommunityQuery.PageInfo> safeNavigateToPageInfo(GetGroupIssuesCommunityQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupIssuesCommunityQuery.Data::group)
			.map(GetGroupIssuesCommunityQuery.Group::issues)
			.map(GetGroupIssuesCommunityQuery.Issues::pageInfo);
	}

	/**
	 * The cursor and page size from the latest call overwrite those of the previous call before
	 * build.
	 */
	@Override
	public Query<GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Data, GetGroupIssuesCommunityQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
		this.queryBuilder.after(cursor);
		this.queryBuilder.pageSize(pageSize);
		return this.queryBuilder.build();
	}
}
