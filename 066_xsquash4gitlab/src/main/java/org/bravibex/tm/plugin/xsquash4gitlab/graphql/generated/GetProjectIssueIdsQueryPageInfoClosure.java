/*
 * Writes a page info object to a response writer as three scalar fields in order: the type name,
 * the hasNextPage flag, and the end cursor string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsQueryPageInfoClosure implements ResponseFieldMarshaller {
   final GetProjectIssueIdsQuery.PageInfo pageInfo;

   GetProjectIssueIdsQueryPageInfoClosure(final GetProjectIssueIdsQuery.PageInfo pageInfo) {
      this.pageInfo = pageInfo;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      // Each index picks the matching descriptor from $responseFields, so these positions must
      // stay in step with that array's order.
      writer.writeString(GetProjectIssueIdsQuery.PageInfo.$responseFields[0], this.pageInfo.__typename);
      writer.writeBoolean(GetProjectIssueIdsQuery.PageInfo.$responseFields[1], this.pageInfo.hasNextPage);
      writer.writeString(GetProjectIssueIdsQuery.PageInfo.$responseFields[2], this.pageInfo.endCursor);
   }
}
