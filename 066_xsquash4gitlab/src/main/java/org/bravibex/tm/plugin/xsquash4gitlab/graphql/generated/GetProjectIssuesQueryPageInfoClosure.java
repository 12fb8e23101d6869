/*
 * Marshals a PageInfo into an Apollo ResponseWriter as its typename, hasNextPage and endCursor, in
 * the order of PageInfo.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryPageInfoClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.PageInfo pageInfo;

  GetProjectIssuesQueryPageInfoClosure(final GetProjectIssuesQuery.PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
    // Index 1 pairs the boolean hasNextPage and index 2 the endCursor string; if the field table
    // is reordered without changing these indices, values land on the wrong descriptors.
    writer.writeBoolean(GetProjectIssuesQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
    writer.writeString(GetProjectIssuesQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
  }
}
