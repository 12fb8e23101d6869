/*
 * Writes a PageInfo into a response writer as its type name, its hasNextPage flag and its
 * endCursor string. Each value is paired with the descriptor at the matching index in
 * PageInfo.$responseFields, so the order of the writes must follow that array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.PageInfo pageInfo;

  GetBoardListIssuesQueryPageInfoClosure(final GetBoardListIssuesQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetBoardListIssuesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetBoardListIssuesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
