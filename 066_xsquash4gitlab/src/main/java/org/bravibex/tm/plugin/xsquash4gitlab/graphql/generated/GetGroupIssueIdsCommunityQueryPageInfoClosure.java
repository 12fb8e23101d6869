/*
 * Serializes the pagination info of an issues page into response form: type name, whether another
 * page follows, and the cursor that ends this page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetGroupIssueIdsCommunityQuery.PageInfo pageInfo;

  GetGroupIssueIdsCommunityQueryPageInfoClosure(final GetGroupIssueIdsCommunityQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssueIdsCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    writer.writeBoolean(GetGroupIssueIdsCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    // Writes keep the index order 0 to 2 of the PageInfo field array, so the array and these calls
    // must change together.
    writer.writeString(GetGroupIssueIdsCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
