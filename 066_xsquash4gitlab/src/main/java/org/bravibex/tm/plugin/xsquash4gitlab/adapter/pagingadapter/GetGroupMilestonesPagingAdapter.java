/*
 * Steps through pages of a group's milestones. A response's pageInfo is read for the has-next flag
 * and the end cursor, and that cursor is set on the stored builder to build the following page's
 * query, so a page must be read before its successor is requested.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMilestonesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupMilestonesPagingAdapter
  implements PagingAdapter<
    GetGroupMilestonesQuery.Data,
    GetGroupMilestonesQuery.Data,
    GetGroupMilestonesQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetGroupMilestonesQuery.Builder queryBuilder;

  public GetGroupMilestonesPagingAdapter(GetGroupMilestonesQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetGroupMilestonesQuery.Data responseData) {
    return safeNavigateToPageInfo(responseData)
      .map(GetGroupMilestonesQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetGroupMilestonesQuery.Data responseData) {
    // Gives null when any step from the response down to pageInfo is missing, matching hasNextPage
    // returning false.
    return safeNavigateToPageInfo(responseData)
      .map(GetGroupMilestonesQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetGroupMilestonesQuery.PageInfo> safeNavigateToPageInfo(GetGroupMilestonesQuery.Data responseData) {
    // Path is group, then milestones, then pageInfo; a null at any step yields empty.
    return Optional.ofNullable(responseData)
      .map(GetGroupMilestonesQuery.Data::group)
      .map(GetGroupMilestonesQuery.Group::milestones)
      .map(GetGroupMilestonesQuery.Milestones::pageInfo);
  }

  @Override
  public Query<GetGroupMilestonesQuery.Data, GetGroupMilestonesQuery.Data, GetGroupMilestonesQuery.Variables>
  getAfterCursorQuery(String cursor, int pageSize) {
    // The same builder serves every page, so this overwrites the previous cursor.
    queryBuilder.afterCursor(cursor);
    return queryBuilder.build();
  }
}
