/*
 * Writes an UpdatedBy into a response writer as two string fields, its type name and then its
 * username. Each value is paired with the descriptor at the matching index in
 * UpdatedBy.$responseFields, so the write order must follow that array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.UpdatedBy updatedBy;

  GetBoardListIssuesQueryUpdatedByClosure(final GetBoardListIssuesQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    writer.writeString(GetBoardListIssuesQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
