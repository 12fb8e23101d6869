/*
 * Pages through a project's boards. The end cursor and has-next flag come from the pageInfo under
 * project and boards, and the cursor is then set on the builder supplied at construction to build
 * the next page's query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectBoardsQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetProjectBoardsPagingAdapter
  implements PagingAdapter<
    GetProjectBoardsQuery.Data,
    GetProjectBoardsQuery.Data,
    GetProjectBoardsQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetProjectBoardsQuery.Builder queryBuilder;

  public GetProjectBoardsPagingAdapter(GetProjectBoardsQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetProjectBoardsQuery.Data responseData) {
    // Absent project, boards or pageInfo, or a null response, makes this false, ending iteration.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectBoardsQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetProjectBoardsQuery.Data responseData) {
    // Null in the same cases, so a caller should check hasNextPage first.
    return safeNavigateToPageInfo(responseData)
      .map(GetProjectBoardsQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetProjectBoardsQuery.PageInfo> safeNavigateToPageInfo(GetProjectBoardsQuery.Data responseData) {
    return Optional.ofNullable(responseData)
      .map(GetProjectBoardsQuery.Data::project)
      .map(GetProjectBoardsQuery.Project::boards)
      .map(GetProjectBoardsQuery.Boards::pageInfo);
  }

  @Override
  public Query<GetProjectBoardsQuery.Data, GetProjectBoardsQuery.Data, GetProjectBoardsQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // Mutates the single shared builder; the last cursor set is the one the built query carries.
    queryBuilder.afterCursor(cursor);
    return queryBuilder.build();
  }
}
