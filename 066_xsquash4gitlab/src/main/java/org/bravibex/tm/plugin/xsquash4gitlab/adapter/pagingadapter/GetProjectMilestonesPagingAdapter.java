/*
 * Gives the generic cursor pager the paging facts of the project-milestones query: whether another
 * page exists and which cursor ends the current one. Both answers come from
 * safeNavigateToPageInfo, which goes from the response to the project, then to its milestones,
 * then to the page info. Next-page queries are built from the single builder held in the field, so
 * each one carries the values already set on it plus the newest cursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectMilestonesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectMilestonesPagingAdapter implements PagingAdapter<GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Variables> {

    private final GetProjectMilestonesQuery.Builder queryBuilder;

    public GetProjectMilestonesPagingAdapter(GetProjectMilestonesQuery.Builder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    @Override
    public boolean hasNextPage(GetProjectMilestonesQuery.Data responseData) {
        return safeNavigateToPageInfo(responseData)
            .map(GetProjectMilestonesQuery.PageInfo::hasNextPage)
            .orElse(false);
    }

    @Override
    public String getEndCursor(GetProjectMilestonesQuery.Data responseData) {
        return safeNavigateToPageInfo(responseData)
            .map(GetProjectMilestonesQuery.PageInfo::endCursor)
            .orElse(null);
    }

    private Optional<GetProjectMilestonesQuery.PageInfo> safeNavigateToPageInfo(GetProjectMilestonesQuery.Data responseData) {
        // A null at any step (the response, project or milestones) gives an empty Optional, which
        // hasNextPage turns into false and getEndCursor turns into null.
        return Optional.ofNullable(responseData)
            .map(GetProjectMilestonesQuery.Data::project)
            .map(GetProjectMilestonesQuery.Project::milestones)
            .map(GetProjectMilestonesQuery.Milestones::pageInfo);
    }

    @Override
    public Query<GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Data, GetProjectMilestonesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
        // Setting the cursor changes the shared builder itself. A query built earlier keeps its
        // own cursor, but the next build() sees this one.
        queryBuilder.afterCursor(cursor);
        return queryBuilder.build();
    }

}
