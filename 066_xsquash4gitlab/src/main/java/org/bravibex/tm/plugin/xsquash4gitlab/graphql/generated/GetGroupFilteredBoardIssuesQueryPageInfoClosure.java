/*
 * Serializes a PageInfo response object into a response writer: its type name, whether a next page
 * exists, and the end cursor. Each write takes the field descriptor at the matching position in
 * PageInfo.$responseFields, so these indices must stay in step with that array's order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.PageInfo pageInfo;

  GetGroupFilteredBoardIssuesQueryPageInfoClosure(final GetGroupFilteredBoardIssuesQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // Index 1 pairs with hasNextPage, the only boolean here; reordering the array without updating
    // these indices would write values under the wrong field.
    writer.writeBoolean(GetGroupFilteredBoardIssuesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
