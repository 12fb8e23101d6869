/*
 * Marshals an UpdatedBy value into an Apollo ResponseWriter as two strings.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.UpdatedBy updatedBy;

  GetProjectIssuesQueryUpdatedByClosure(final GetProjectIssuesQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override public void marshal(ResponseWriter writer) {
    // Index 0 of UpdatedBy.$responseFields carries __typename and index 1 carries username;
    // updatedBy itself must be non-null because its fields are read directly.
    writer.writeString(GetProjectIssuesQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    writer.writeString(GetProjectIssuesQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
