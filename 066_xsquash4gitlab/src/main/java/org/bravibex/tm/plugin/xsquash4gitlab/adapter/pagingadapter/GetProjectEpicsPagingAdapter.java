/*
 * Pages through epics reached from a project through its group. The pageInfo found along that path
 * supplies the has-next flag and the end cursor, and that cursor is set on the stored builder to
 * build the next page's query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectEpicsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectEpicsPagingAdapter
  implements PagingAdapter<
    GetProjectEpicsQuery.Data,
    GetProjectEpicsQuery.Data,
    GetProjectEpicsQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetProjectEpicsQuery.Builder queryBuilder;

  public GetProjectEpicsPagingAdapter(GetProjectEpicsQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectEpicsQuery.Data responseData) {
    // A project with no group, like any other missing link, yields false.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectEpicsQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectEpicsQuery.Data responseData) {
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectEpicsQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectEpicsQuery.PageInfo> safeNavigateToPageInfo(GetProjectEpicsQuery.Data responseData) {
    // The path has four steps: project, group, epics, pageInfo; for example, a null group stops
    // the chain and gives empty.
    return Optional.ofNullable(responseData)
      .map(GetProjectEpicsQuery.Data::project)
      .map(GetProjectEpicsQuery.Project::group)
      .map(GetProjectEpicsQuery.Group::epics)
      .map(GetProjectEpicsQuery.Epics::pageInfo);
  }

  @Override
  public Query<GetProjectEpicsQuery.Data, GetProjectEpicsQuery.Data, GetProjectEpicsQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // Replaces the cursor left on the shared builder by any earlier call.
    queryBuilder.afterCursor(cursor);
    return queryBuilder.build();
  }
}
