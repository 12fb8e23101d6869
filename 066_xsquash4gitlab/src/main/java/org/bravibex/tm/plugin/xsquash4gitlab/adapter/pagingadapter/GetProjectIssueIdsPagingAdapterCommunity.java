/*
 * Pages through a project's issue ids using the community query type. pageInfo under project and
 * issues gives the has-next flag and the end cursor. Unlike the cursor-only adapters, the next
 * query sets both the after cursor and the page size on the one stored builder.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssueIdsCommunityQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectIssueIdsPagingAdapterCommunity
  implements PagingAdapter<
    GetProjectIssueIdsCommunityQuery.Data,
    GetProjectIssueIdsCommunityQuery.Data,
    GetProjectIssueIdsCommunityQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  final GetProjectIssueIdsCommunityQuery.Builder queryBuilder;

  public GetProjectIssueIdsPagingAdapterCommunity(GetProjectIssueIdsCommunityQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectIssueIdsCommunityQuery.Data responseData) {
    // Any null from the response down to pageInfo gives false, so paging stops.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssueIdsCommunityQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectIssueIdsCommunityQuery.Data responseData) {
    // Null in the same cases in which hasNextPage returns false.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssueIdsCommunityQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectIssueIdsCommunityQuery.PageInfo> safeNavigateToPageInfo(GetProjectIssueIdsCommunityQuery.Data responseData) {
    return Optional.ofNullable(responseData)
      .map(GetProjectIssueIdsCommunityQuery.Data::project)
      .map(GetProjectIssueIdsCommunityQuery.Project::issues)
      .map(GetProjectIssueIdsCommunityQuery.Issues::pageInfo);
  }

  @Override
  public Query<GetProjectIssueIdsCommunityQuery.Data, GetProjectIssueIdsCommunityQuery.Data, GetProjectIssueIdsCommunityQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // Both values overwrite what earlier calls set; for example, cursor c1 and pageSize 50 build a
    // query for 50 issues after c1.
    queryBuilder.after(cursor);
    queryBuilder.pageSize(pageSize);
    return queryBuilder.build();
  }
}
