/*
 * Pages through a project's iterations. The has-next flag and end cursor are read from pageInfo
 * under project and iterations, and the cursor is then written into the builder held since
 * construction to produce the next page's query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIterationsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectIterationsPagingAdapter
  implements PagingAdapter<
    GetProjectIterationsQuery.Data,
    GetProjectIterationsQuery.Data,
    GetProjectIterationsQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetProjectIterationsQuery.Builder queryBuilder;

  public GetProjectIterationsPagingAdapter(GetProjectIterationsQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectIterationsQuery.Data responseData) {
    // A null response, project, iterations or pageInfo yields false, so iteration stops.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIterationsQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectIterationsQuery.Data responseData) {
    // Null in the same cases; the returned cursor is meant to be passed to getAfterCursorQuery.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIterationsQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectIterationsQuery.PageInfo> safeNavigateToPageInfo(GetProjectIterationsQuery.Data responseData) {
    // Each map step ends in empty at the first null link.
    return Optional.ofNullable(responseData)
      .map(GetProjectIterationsQuery.Data::project)
      .map(GetProjectIterationsQuery.Project::iterations)
      .map(GetProjectIterationsQuery.Iterations::pageInfo);
  }

  @Override
  public Query<GetProjectIterationsQuery.Data, GetProjectIterationsQuery.Data, GetProjectIterationsQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // The builder is shared across calls, so this replaces the prior cursor.
    queryBuilder.afterCursor(cursor);
    return queryBuilder.build();
  }
}
