/*
 * Pages through a project's labels. pageInfo under project and labels supplies the has-next flag
 * and the end cursor, and the cursor is set on the builder given at construction to produce the
 * query for the next page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectLabelsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectLabelPagingAdapter
  implements PagingAdapter<
    GetProjectLabelsQuery.Data,
    GetProjectLabelsQuery.Data,
    GetProjectLabelsQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetProjectLabelsQuery.Builder queryBuilder;

  public GetProjectLabelPagingAdapter(GetProjectLabelsQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectLabelsQuery.Data responseData) {
    // Any null link from the response down to pageInfo makes this false.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectLabelsQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectLabelsQuery.Data responseData) {
    // Null in the same cases, so read it only after hasNextPage returns true.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectLabelsQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectLabelsQuery.PageInfo> safeNavigateToPageInfo(GetProjectLabelsQuery.Data responseData) {
    // For example, data with a null labels field gives empty, which both public readers then map
    // to their defaults.
    return Optional.ofNullable(responseData)
      .map(GetProjectLabelsQuery.Data::project)
      .map(GetProjectLabelsQuery.Project::labels)
      .map(GetProjectLabelsQuery.Labels::pageInfo);
  }

  @Override
  public Query<GetProjectLabelsQuery.Data, GetProjectLabelsQuery.Data, GetProjectLabelsQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // Overwrites the cursor stored on the shared builder.
    queryBuilder.afterCursor(cursor);
    return queryBuilder.build();
  }
}
