/*
 * Supplies the paging hooks for the single-group iterations query, so a generic cursor pager can
 * walk every page of a group's iterations. The page info is read from the response's group, then
 * its iterations, then the page info, all inside one Optional chain shared by hasNextPage and
 * getEndCursor. getAfterCursorQuery writes the cursor into the builder passed to the constructor
 * and builds from it, so that builder's other variables apply to every page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetSingleGroupIterationsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetSingleGroupIterationsPagingAdapter implements PagingAdapter<GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Variables> {

    /**
     * Kept for the adapter's whole life and changed by each getAfterCursorQuery call, so it always
     * holds the cursor of the most recent call.
     */
    private final GetSingleGroupIterationsQuery.Builder queryBuilder;

    public GetSingleGroupIterationsPagingAdapter(GetSingleGroupIterationsQuery.Builder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    @Override
    public boolean hasNextPage(GetSingleGroupIterationsQuery.Data responseData) {
        return safeNavigateToPageInfo(responseData)
            .map(GetSingleGroupIterationsQuery.PageInfo::hasNextPage)
            .orElse(false);
    }

    @Override
    public String getEndCursor(GetSingleGroupIterationsQuery.Data responseData) {
        return safeNavigateToPageInfo(responseData)
            .map(GetSingleGroupIterationsQuery.PageInfo::endCursor)
            .orElse(null);
    }

    private Optional<GetSingleGroupIterationsQuery.PageInfo> safeNavigateToPageInfo(GetSingleGroupIterationsQuery.Data responseData) {
        // Unlike the project adapters, this chain starts from group rather than project. If the
        // group or its iterations is null, paging reports no next page and a null cursor.
        return Optional.ofNullable(responseData)
            .map(GetSingleGroupIterationsQuery.Data::group)
            .map(GetSingleGroupIterationsQuery.Group::iterations)
            .map(GetSingleGroupIterationsQuery.Iterations::pageInfo);
    }

    @Override
    public Query<GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Data, GetSingleGroupIterationsQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
        queryBuilder.afterCursor(cursor);
        return queryBuilder.build();
    }

}
