/*
 * Writes the paging details of the group iterations result through a ResponseWriter: the typename,
 * whether another page follows, and the cursor marking the end of this page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.fragment;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupIterations.PageInfo pageInfo;

  GetGroupIterationsPageInfoClosure(final GetGroupIterations.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIterations.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetGroupIterations.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    // The end cursor goes out as a plain string under the third page-info field.
    writer.writeString(GetGroupIterations.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
