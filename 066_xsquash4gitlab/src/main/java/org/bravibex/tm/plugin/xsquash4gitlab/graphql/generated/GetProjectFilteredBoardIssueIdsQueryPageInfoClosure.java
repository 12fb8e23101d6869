/*
 * Writes the pagination info of an issues page: the typename, whether another page follows, and
 * the end cursor string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.PageInfo pageInfo;

  GetProjectFilteredBoardIssueIdsQueryPageInfoClosure(final GetProjectFilteredBoardIssueIdsQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // The fields go out at indices 0, 1 and 2; hasNextPage uses writeBoolean and endCursor uses
    // writeString, so each index must match the type declared in PageInfo's field array.
    writer.writeBoolean(GetProjectFilteredBoardIssueIdsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
