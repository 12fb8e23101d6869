/*
 * Serializes a PageInfo into response form. marshal writes __typename, the hasNextPage boolean and
 * the endCursor string, keyed by PageInfo.$responseFields indices 0 to 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.PageInfo pageInfo;

  GetGroupIssuesCommunityQueryPageInfoClosure(GetGroupIssuesCommunityQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // hasNextPage goes through writeBoolean, and endCursor, the paging cursor, follows as a plain
    // string.
    writer.writeBoolean(GetGroupIssuesCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetGroupIssuesCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
