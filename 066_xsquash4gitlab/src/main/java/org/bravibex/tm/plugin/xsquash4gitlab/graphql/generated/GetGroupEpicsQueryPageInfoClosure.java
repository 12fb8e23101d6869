/*
 * Writes a PageInfo back out as response fields: its typename, whether a next page exists, and the
 * end cursor a caller can pass back as afterCursor to fetch that page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupEpicsQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupEpicsQuery.PageInfo pageInfo;

  GetGroupEpicsQueryPageInfoClosure(final GetGroupEpicsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The indexes follow PageInfo.$responseFields, so reordering that array means changing these
    // three writes too.
    writer.writeString(GetGroupEpicsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetGroupEpicsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupEpicsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
