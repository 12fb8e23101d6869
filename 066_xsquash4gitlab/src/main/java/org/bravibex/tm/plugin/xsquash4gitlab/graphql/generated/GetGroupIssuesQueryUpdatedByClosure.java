/*
 * Serializes a GetGroupIssuesQuery.UpdatedBy by writing its typename and username strings, in
 * $responseFields order, through the given ResponseWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryUpdatedByClosure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.UpdatedBy updatedBy;

    GetGroupIssuesQueryUpdatedByClosure(GetGroupIssuesQuery.UpdatedBy updatedBy) {
      this.updatedBy = updatedBy;
    }

    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupIssuesQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
      // The username goes under index 1, after the typename at index 0.
      writer.writeString(GetGroupIssuesQuery.UpdatedBy.$responseFields[1], updatedBy.username);
    }
  }
