/*
 * Writes a PageInfo out through a ResponseWriter in the order of its $responseFields: __typename
 * at index 0, then hasNextPage at index 1, then endCursor at index 2.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.PageInfo pageInfo;

  GetProjectIssuesCommunityQueryPageInfoClosure(final GetProjectIssuesCommunityQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // hasNextPage goes through writeBoolean, so the descriptor at index 1 has to describe a
    // boolean field.
    writer.writeBoolean(GetProjectIssuesCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectIssuesCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
