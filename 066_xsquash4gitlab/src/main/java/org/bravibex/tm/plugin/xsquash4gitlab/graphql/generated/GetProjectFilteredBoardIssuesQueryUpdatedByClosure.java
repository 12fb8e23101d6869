/*
 * Writes an UpdatedBy object to a ResponseWriter as two string fields, the type name and then the
 * username, taken in order from UpdatedBy.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssuesQuery.UpdatedBy updatedBy;

  GetProjectFilteredBoardIssuesQueryUpdatedByClosure(final GetProjectFilteredBoardIssuesQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    // Index 1 must stay paired with the username entry of $responseFields, or the value is written
    // under the wrong field.
    writer.writeString(GetProjectFilteredBoardIssuesQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
