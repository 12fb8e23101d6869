/*
 * Writes a page-info object through a ResponseWriter as three scalar fields: the type name, the
 * has-next-page flag and the end cursor string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo pageInfo;

  GetProjectFilteredBoardIssueIdsCommunityQueryPageInfoClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // hasNextPage goes through writeBoolean and endCursor through writeString, each paired with
    // the descriptor at the matching index of PageInfo.$responseFields, so the array order and the
    // write order must agree.
    writer.writeBoolean(GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
