/*
 * Writes a PageInfo object to a ResponseWriter as three fields in $responseFields order: the type
 * name, the hasNextPage flag and the endCursor string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssuesQuery.PageInfo pageInfo;

  GetProjectFilteredBoardIssuesQueryPageInfoClosure(final GetProjectFilteredBoardIssuesQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // Indexes 1 and 2 must stay matched to the boolean and string entries of
    // PageInfo.$responseFields, because the writer pairs each value with the field at that index.
    writer.writeBoolean(GetProjectFilteredBoardIssuesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectFilteredBoardIssuesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
