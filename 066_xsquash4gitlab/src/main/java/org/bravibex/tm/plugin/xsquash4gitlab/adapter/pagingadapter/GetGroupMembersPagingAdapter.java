/*
 * Walks paged GraphQL results for a group's members. hasNextPage and getEndCursor read the
 * response's pageInfo, and getAfterCursorQuery puts that end cursor into the one builder held
 * since construction to build the next page's query.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupMembersQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetGroupMembersPagingAdapter
  implements PagingAdapter<
    GetGroupMembersQuery.Data,
    GetGroupMembersQuery.Data,
    GetGroupMembersQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetGroupMembersQuery.Builder queryBuilder;

  public GetGroupMembersPagingAdapter(GetGroupMembersQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetGroupMembersQuery.Data responseData) {
    // If the response, group, groupMembers or pageInfo is null, this yields false, so paging ends
    // instead of throwing.
    return safeNavigateToPageInfo(responseData)
      .map(GetGroupMembersQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetGroupMembersQuery.Data responseData) {
    return safeNavigateToPageInfo(responseData)
      .map(GetGroupMembersQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetGroupMembersQuery.PageInfo> safeNavigateToPageInfo(
    GetGroupMembersQuery.Data responseData) {
    // Each Optional.map step turns a null link into an empty result; for example, data whose group
    // is null gives empty.
    return Optional.ofNullable(responseData)
      .map(GetGroupMembersQuery.Data::group)
      .map(GetGroupMembersQuery.Group::groupMembers)
      .map(GetGroupMembersQuery.GroupMembers::pageInfo);
  }

  @Override
  public Query<
    GetGroupMembersQuery.Data,
    GetGroupMembersQuery.Data,
    GetGroupMembersQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
    // Writes the cursor into the shared builder, replacing any cursor set by an earlier call.
    queryBuilder.afterCursor(cursor);
    return queryBuilder.build();
  }
}
