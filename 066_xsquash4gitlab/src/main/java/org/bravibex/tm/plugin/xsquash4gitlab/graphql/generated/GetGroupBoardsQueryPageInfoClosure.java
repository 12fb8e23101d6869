/*
 * Serializes the pagination info of a boards page: its type name, whether a further page exists
 * and the cursor that ends this page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardsQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupBoardsQuery.PageInfo pageInfo;

  GetGroupBoardsQueryPageInfoClosure(final GetGroupBoardsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // Each call pairs a value with a fixed index of the PageInfo response field table, so any
    // change to that table's order must be mirrored here.
    writer.writeBoolean(GetGroupBoardsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupBoardsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);

  }
}
