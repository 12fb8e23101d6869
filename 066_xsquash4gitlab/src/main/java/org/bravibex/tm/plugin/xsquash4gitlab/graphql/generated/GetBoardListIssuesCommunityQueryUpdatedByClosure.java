/*
 * Holds one UpdatedBy and writes it to a response writer as two string fields, the type name
 * followed by the username.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryUpdatedByClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.UpdatedBy updatedBy;

  GetBoardListIssuesCommunityQueryUpdatedByClosure(final GetBoardListIssuesCommunityQuery.UpdatedBy updatedBy) {
    this.updatedBy = updatedBy;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.UpdatedBy.$responseFields[0], updatedBy.__typename);
    // The username is written at index 1 of UpdatedBy.$responseFields; the two must stay aligned.
    writer.writeString(GetBoardListIssuesCommunityQuery.UpdatedBy.$responseFields[1], updatedBy.username);
  }
}
