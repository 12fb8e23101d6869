/*
 * Tells a generic cursor pager whether the project-members query has more pages, and builds the
 * query for the next page. hasNextPage and getEndCursor both reach the page info through
 * safeNavigateToPageInfo, which goes from the response to the project, then to its members, then
 * to the page info. getAfterCursorQuery works on the one builder given at construction, so every
 * query it builds shares that builder's state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMembersQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectMembersPagingAdapter implements PagingAdapter<GetProjectMembersQuery.Data, GetProjectMembersQuery.Data, GetProjectMembersQuery.Variables> {

    private final GetProjectMembersQuery.Builder queryBuilder;

    public GetProjectMembersPagingAdapter(GetProjectMembersQuery.Builder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    @Override
    public boolean hasNextPage(GetProjectMembersQuery.Data responseData) {
        return safeNavigateToPageInfo(responseData)
            .map(GetProjectMembersQuery.PageInfo::hasNextPage)
            .orElse(false);
    }

    @Override
    public String getEndCursor(GetProjectMembersQuery.Data responseData) {
        return safeNavigateToPageInfo(responseData)
            .map(GetProjectMembersQuery.PageInfo::endCursor)
            .orElse(null);
    }

    private Optional<GetProjectMembersQuery.PageInfo> safeNavigateToPageInfo(GetProjectMembersQuery.Data responseData) {
        // If the response, the project or the members link is null, the Optional ends up empty, so
        // hasNextPage answers false and getEndCursor answers null instead of throwing.
        return Optional.ofNullable(responseData)
            .map(GetProjectMembersQuery.Data::project)
            .map(GetProjectMembersQuery.Project::projectMembers)
            .map(GetProjectMembersQuery.ProjectMembers::pageInfo);
    }

    @Override
    public Query<GetProjectMembersQuery.Data, GetProjectMembersQuery.Data, GetProjectMembersQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
        // The builder is changed in place, so the cursor set here stays on it for later build()
        // calls until the next call overwrites it.
        queryBuilder.afterCursor(cursor);
        return queryBuilder.build();
    }

}
