/*
 * Serializes an UpdatedBy user reference into response form. marshal writes __typename and
 * username as strings against indices 0 and 1 of UpdatedBy.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.UpdatedBy updatedBy;

  GetGroupIssuesCommunityQueryUpdatedByClosure(GetGroupIssuesCommunityQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    // Only the username is written for this user, after the type name.
    writer.writeString(GetGroupIssuesCommunityQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
