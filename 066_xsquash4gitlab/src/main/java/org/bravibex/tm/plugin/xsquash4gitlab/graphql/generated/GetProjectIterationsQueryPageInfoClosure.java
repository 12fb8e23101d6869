/*
 * Writes page info back as response fields: the typename, the hasNextPage flag and the endCursor
 * string, in the order of the PageInfo field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIterationsQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectIterationsQuery.PageInfo pageInfo;

  GetProjectIterationsQueryPageInfoClosure(final GetProjectIterationsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIterationsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // Together with endCursor, this flag tells a reader whether another page exists and which
    // cursor it starts after.
    writer.writeBoolean(GetProjectIterationsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectIterationsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
