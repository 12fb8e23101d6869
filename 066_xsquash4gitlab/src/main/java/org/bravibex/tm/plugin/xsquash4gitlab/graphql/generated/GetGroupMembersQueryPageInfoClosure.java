/*
 * Writes a page's pagination info: the type name, whether another page follows, and the end
 * cursor. The indexes must match the page info's response field array, so index 1 is the boolean
 * field and index 2 is the cursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupMembersQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupMembersQuery.PageInfo pageInfo;

  GetGroupMembersQueryPageInfoClosure(final GetGroupMembersQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupMembersQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetGroupMembersQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupMembersQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
