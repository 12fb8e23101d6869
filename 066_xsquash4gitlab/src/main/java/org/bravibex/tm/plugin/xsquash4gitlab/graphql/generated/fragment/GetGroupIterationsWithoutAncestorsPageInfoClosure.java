/*
 * Writes a PageInfo through a ResponseWriter using PageInfo.$responseFields, in the order
 * typename, hasNextPage, endCursor. Each index must match that array's order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsWithoutAncestorsPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupIterationsWithoutAncestors.PageInfo pageInfo;

  GetGroupIterationsWithoutAncestorsPageInfoClosure(final GetGroupIterationsWithoutAncestors.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIterationsWithoutAncestors.PageInfo.$responseFields[0], pageInfo.__typename);
    // hasNextPage and endCursor together carry the paging state: whether more results exist and
    // the cursor to continue from.
    writer.writeBoolean(GetGroupIterationsWithoutAncestors.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupIterationsWithoutAncestors.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
