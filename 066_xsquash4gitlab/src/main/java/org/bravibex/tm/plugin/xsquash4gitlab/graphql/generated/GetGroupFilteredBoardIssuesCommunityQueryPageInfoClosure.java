/*
 * Writes a PageInfo value through a ResponseWriter as typename, hasNextPage and endCursor, each
 * paired with the field at the same index of PageInfo.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.PageInfo pageInfo;

    GetGroupFilteredBoardIssuesCommunityQueryPageInfoClosure(final GetGroupFilteredBoardIssuesCommunityQuery.PageInfo pageInfo) {
      this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
      // Indices 1 and 2 must stay aligned with the declared field order; swapping them would pair
      // the boolean and the cursor string with the wrong field definitions.
      writer.writeBoolean(GetGroupFilteredBoardIssuesCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
  }
