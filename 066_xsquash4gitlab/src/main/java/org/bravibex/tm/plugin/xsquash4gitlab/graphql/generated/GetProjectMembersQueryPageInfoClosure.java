/*
 * Serializes a page-info object by writing its type name, next-page flag and end cursor against
 * the PageInfo field descriptors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectMembersQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectMembersQuery.PageInfo pageInfo;

  GetProjectMembersQueryPageInfoClosure(GetProjectMembersQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index picks the descriptor at that position in $responseFields, so the indexes and the
    // values written with them must stay aligned.
    writer.writeString(GetProjectMembersQuery.PageInfo.$responseFields[0], this.pageInfo.__typename);
    writer.writeBoolean(GetProjectMembersQuery.PageInfo.$responseFields[1], this.pageInfo.hasNextPage);
    writer.writeString(GetProjectMembersQuery.PageInfo.$responseFields[2], this.pageInfo.endCursor);
  }
}
