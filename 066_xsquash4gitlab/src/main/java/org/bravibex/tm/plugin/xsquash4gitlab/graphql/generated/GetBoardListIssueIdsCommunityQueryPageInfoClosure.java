/*
 * Writes a page info object into a response as its type name, the has-next-page flag and the end
 * cursor, in the order of its response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssueIdsCommunityQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetBoardListIssueIdsCommunityQuery.PageInfo pageInfo;
    GetBoardListIssueIdsCommunityQueryPageInfoClosure(final GetBoardListIssueIdsCommunityQuery.PageInfo pageInfo) {
      this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetBoardListIssueIdsCommunityQuery.PageInfo.$responseFields[0], pageInfo.__typename);
      // Each index into $responseFields must match the value written beside it. Reordering these
      // calls without reordering the array would label the fields wrongly.
      writer.writeBoolean(GetBoardListIssueIdsCommunityQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
      writer.writeString(GetBoardListIssueIdsCommunityQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
  }
