/*
 * Pages through the notes of one issue. pageInfo is reached through issue and notes; its end
 * cursor goes into the stored builder to build the query for the next page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.adapter.pagingadapter;

import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetIssueNotesQuery;

import xsquash4gitlab.com.apollographql.apollo.api.Query;

public class GetIssueNotesPagingAdapter
  implements PagingAdapter<
  GetIssueNotesQuery.Data,
  GetIssueNotesQuery.Data,
  GetIssueNotesQuery.Variables> {

  /*
   * This adapter provides the basic logic to navigate the response pages.
   */

  private final GetIssueNotesQuery.Builder queryBuilder;

  public GetIssueNotesPagingAdapter(GetIssueNotesQuery.Builder queryBuilder) {
    this.queryBuilder = queryBuilder;
  }

  @Override
  public boolean hasNextPage(GetIssueNotesQuery.Data responseData) {
    // A null response, issue, notes or pageInfo gives false, which stops the paging loop.
    return safeNavigateToPageInfo(responseData)
      .map(GetIssueNotesQuery.PageInfo::hasNextPage)
      .orElse(false);
  }

  @Override
  public String getEndCursor(GetIssueNotesQuery.Data responseData) {
    return safeNavigateToPageInfo(responseData)
      .map(GetIssueNotesQuery.PageInfo::endCursor)
      .orElse(null);
  }

  private Optional<GetIssueNotesQuery.PageInfo> safeNavigateToPageInfo(GetIssueNotesQuery.Data responseData) {
    // Optional.map skips the remaining steps once any link is null.
    return Optional.ofNullable(responseData)
      .map(GetIssueNotesQuery.Data::issue)
      .map(GetIssueNotesQuery.Issue::notes)
      .map(GetIssueNotesQuery.Notes::pageInfo);
  }

  @Override
  public Query<
    GetIssueNotesQuery.Data,
    GetIssueNotesQuery.Data,
    GetIssueNotesQuery.Variables> getAfterCursorQuery(String cursor, int pageSize) {
    // The chained call relies on afterCursor returning the builder, and it updates the cursor kept
    // on that shared builder.
    return queryBuilder.afterCursor(cursor).build();
  }
}
