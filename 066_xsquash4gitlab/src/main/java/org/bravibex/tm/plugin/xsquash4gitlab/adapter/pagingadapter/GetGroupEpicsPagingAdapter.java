/*
 * Supports cursor paging over a group's epics. It follows group, epics and pageInfo to read
 * whether more pages remain and what the last cursor was. It turns a cursor into the next query by
 * changing the one builder passed in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupEpicsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupEpicsPagingAdapter implements PagingAdapter<GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Variables> {

	private final GetGroupEpicsQuery.Builder queryBuilder;

	public GetGroupEpicsPagingAdapter(GetGroupEpicsQuery.Builder getGroupEpicsQueryBuilder) {
		this.queryBuilder = getGroupEpicsQueryBuilder;
	}

	@Override
	public boolean hasNextPage(GetGroupEpicsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupEpicsQuery.PageInfo::hasNextPage).orElse(false);
	}

	/**
	 * Returns null when pageInfo cannot be reached, matching the cases where hasNextPage gives
	 * false.
	 */
	@Override
	public String getEndCursor(GetGroupEpicsQuery.Data responseData) {
		return this.safeNavigateToPageInfo(responseData).map(GetGroupEpicsQuery.PageInfo::endCursor).orElse(null);
	}

	private Optional<GetGroupEpicsQuery.PageInfo> safeNavigateToPageInfo(GetGroupEpicsQuery.Data responseData) {
		return Optional.ofNullable(responseData)
			.map(GetGroupEpicsQuery.Data::group)
			.map(GetGroupEpicsQuery.Group::epics)
			.map(GetGroupEpicsQuery.Epics::pageInfo);
	}

	/**
	 * The builder is shared, so a cursor set here replaces the one from the previous call.
	 */
	@Override
	public Query<GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Data, GetGroupEpicsQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
		this.queryBuilder.afterCursor(cursor);
		return this.queryBuilder.build();
	}
}
