/*
 * Serializes a PageInfo in response-field order: type name, the hasNextPage flag, then the end
 * cursor string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.PageInfo pageInfo;
  
  GetGroupFilteredBoardIssueIdsQueryPageInfoClosure(final GetGroupFilteredBoardIssueIdsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // hasNextPage goes through writeBoolean and endCursor through writeString, at response field
    // indexes 1 and 2 respectively.
    writer.writeBoolean(GetGroupFilteredBoardIssueIdsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
