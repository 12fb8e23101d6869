/*
 * Writes the pagination info of an issues connection at indices 0 to 2 of the PageInfo response
 * field array. It writes the type name, then whether a next page exists as a boolean, then the end
 * cursor as a string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo pageInfo;

   GetGroupFilteredBoardIssueIdsCommunityQueryPageInfoClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo pageInfo) {
      this.pageInfo = pageInfo;
   }

   public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
      writer.writeBoolean(GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
      writer.writeString(GetGroupFilteredBoardIssueIdsCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
   }
}
