package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

/**
 * Pages through a project's issues using the premium query type. pageInfo under project and issues
 * yields the has-next flag and the end cursor. Each following query is built from the one stored
 * builder once it holds the new cursor and page size.
 */
public class GetProjectIssuesPagingAdapterPremium
  implements PagingAdapter<
    GetProjectIssuesQuery.Data,
    GetProjectIssuesQuery.Data,
    GetProjectIssuesQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  final GetProjectIssuesQuery.Builder queryBuilder;

  public GetProjectIssuesPagingAdapterPremium(GetProjectIssuesQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectIssuesQuery.Data responseData) {
    // False whenever the response or any link down to pageInfo is null.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssuesQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectIssuesQuery.Data responseData) {
    // Null in those same cases, paired with hasNextPage being false.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssuesQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectIssuesQuery.PageInfo> safeNavigateToPageInfo(GetProjectIssuesQuery.Data responseData) {
    return Optional.ofNullable(responseData)
      .map(GetProjectIssuesQuery.Data::project)
      .map(GetProjectIssuesQuery.Project::issues)
      .map(GetProjectIssuesQuery.Issues::pageInfo);
  }

  @Override
  public Query<GetProjectIssuesQuery.Data, GetProjectIssuesQuery.Data, GetProjectIssuesQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // Both settings replace previous values on the shared builder before the query is built.
    queryBuilder.after(cursor);
    queryBuilder.pageSize(pageSize);
    return queryBuilder.build();
  }
}
