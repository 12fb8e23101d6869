/*
 * Serializes an UpdatedBy response object into a response writer, writing the type name and the
 * username as strings. The descriptors used are positions 0 and 1 of UpdatedBy.$responseFields,
 * which must stay aligned with these values.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.UpdatedBy updatedBy;

  GetGroupFilteredBoardIssuesQueryUpdatedByClosure(final GetGroupFilteredBoardIssuesQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
