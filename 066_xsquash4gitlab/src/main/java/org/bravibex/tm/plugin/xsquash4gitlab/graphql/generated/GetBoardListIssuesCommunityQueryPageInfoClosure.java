/*
 * Holds one PageInfo and writes its paging data to a response writer: the type name, whether
 * another page exists, and the end cursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.PageInfo pageInfo;

  GetBoardListIssuesCommunityQueryPageInfoClosure(final GetBoardListIssuesCommunityQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // hasNextPage is written as a boolean, so entry 1 of PageInfo.$responseFields must be a
    // boolean field.
    writer.writeBoolean(GetBoardListIssuesCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    // endCursor is written as a plain string and can be null when passed through.
    writer.writeString(GetBoardListIssuesCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
