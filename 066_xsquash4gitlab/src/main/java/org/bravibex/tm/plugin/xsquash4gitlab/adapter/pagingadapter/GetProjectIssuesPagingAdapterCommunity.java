/*
 * Pages through a project's issues using the community query type. pageInfo under project and
 * issues supplies the has-next flag and the end cursor. The next query is built on the stored
 * builder after both the after cursor and the requested page size are set.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectIssuesCommunityQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectIssuesPagingAdapterCommunity
  implements PagingAdapter<
    GetProjectIssuesCommunityQuery.Data,
    GetProjectIssuesCommunityQuery.Data,
    GetProjectIssuesCommunityQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  final GetProjectIssuesCommunityQuery.Builder queryBuilder;

  public GetProjectIssuesPagingAdapterCommunity(GetProjectIssuesCommunityQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectIssuesCommunityQuery.Data responseData) {
    // If any link in the path is null, this yields false, ending the loop instead of throwing.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssuesCommunityQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectIssuesCommunityQuery.Data responseData) {
    // The result is null under the same missing-path cases.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectIssuesCommunityQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectIssuesCommunityQuery.PageInfo> safeNavigateToPageInfo(GetProjectIssuesCommunityQuery.Data responseData) {
    return Optional.ofNullable(responseData)
      .map(GetProjectIssuesCommunityQuery.Data::project)
      .map(GetProjectIssuesCommunityQuery.Project::issues)
      .map(GetProjectIssuesCommunityQuery.Issues::pageInfo);
  }

  @Override
  public Query<GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Data, GetProjectIssuesCommunityQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // Overwrites the cursor and size on the shared builder; for example, a cursor of c2 with size
    // 20 asks for the next 20 issues after c2.
    queryBuilder.after(cursor);
    queryBuilder.pageSize(pageSize);
    return queryBuilder.build();
  }
}
