/*
 * Writes an UpdatedBy out through a ResponseWriter, pairing __typename with index 0 and username
 * with index 1 of UpdatedBy.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.UpdatedBy updatedBy;

  GetProjectIssuesCommunityQueryUpdatedByClosure(final GetProjectIssuesCommunityQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    // The index must match the position of username in UpdatedBy.$responseFields.
    writer.writeString(GetProjectIssuesCommunityQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
