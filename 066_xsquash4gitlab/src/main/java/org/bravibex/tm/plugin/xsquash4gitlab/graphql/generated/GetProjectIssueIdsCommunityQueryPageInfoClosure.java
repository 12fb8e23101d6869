/*
 * Writes a PageInfo object in the order of PageInfo.$responseFields: the typename, the hasNextPage
 * flag and the endCursor string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectIssueIdsCommunityQuery.PageInfo pageInfo;

  GetProjectIssueIdsCommunityQueryPageInfoClosure(final GetProjectIssueIdsCommunityQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssueIdsCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetProjectIssueIdsCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    // endCursor is passed to the writer unchanged, so a null cursor is written as null.
    writer.writeString(GetProjectIssueIdsCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
