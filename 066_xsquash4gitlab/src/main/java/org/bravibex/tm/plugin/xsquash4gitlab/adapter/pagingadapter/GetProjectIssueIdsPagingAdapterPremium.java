package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

/**
 * Pages through a project's issue ids using the premium query type. The has-next flag and the end
 * cursor come from pageInfo under project and issues. Each next query is built from the one stored
 * builder after it receives the cursor and the page size.
 */
public class GetProjectIssueIdsPagingAdapterPremium
  implements PagingAdapter<
    GetProjectIssueIdsQuery.Data,
    GetProjectIssueIdsQuery.Data,
    GetProjectIssueIdsQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  final GetProjectIssueIdsQuery.Builder queryBuilder;

  public GetProjectIssueIdsPagingAdapterPremium(GetProjectIssueIdsQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectIssueIdsQuery.Data responseData) {
    // A null response or a missing project, issues or pageInfo gives false.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssueIdsQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectIssueIdsQuery.Data responseData) {
    // The result is null in those same cases, so check hasNextPage before using it.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssueIdsQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectIssueIdsQuery.PageInfo> safeNavigateToPageInfo(GetProjectIssueIdsQuery.Data responseData) {
    return Optional.ofNullable(responseData)
      .map(GetProjectIssueIdsQuery.Data::project)
      .map(GetProjectIssueIdsQuery.Project::issues)
      .map(GetProjectIssueIdsQuery.Issues::pageInfo);
  }

  @Override
  public Query<GetProjectIssueIdsQuery.Data, GetProjectIssueIdsQuery.Data, GetProjectIssueIdsQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // The cursor and size replace earlier values on the shared builder, so each query reflects
    // only the latest call.
    queryBuilder.after(cursor);
    queryBuilder.pageSize(pageSize);
    return queryBuilder.build();
  }
}
