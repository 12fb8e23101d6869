/*
 * Serializes a GetGroupIssuesQuery.PageInfo: the typename, then the hasNextPage flag, then the
 * endCursor string, each under the descriptor at the matching $responseFields index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.PageInfo pageInfo;

    GetGroupIssuesQueryPageInfoClosure(GetGroupIssuesQuery.PageInfo pageInfo) {
      this.pageInfo = pageInfo;
    }

    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupIssuesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
      // Index 1 must describe the boolean and index 2 the cursor string, matching this order of
      // writes.
      writer.writeBoolean(GetGroupIssuesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
      writer.writeString(GetGroupIssuesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
  }
