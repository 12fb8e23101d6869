/*
 * Serializes the Issues response object into a response writer, writing its type name and then its
 * count. Each value uses the descriptor at the matching index of Issues.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueCountCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupIssueCountCommunityQuery.Issues issues;

  GetGroupIssueCountCommunityQueryIssuesClosure(final GetGroupIssueCountCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssueCountCommunityQuery.Issues.$responseFields[0], issues.__typename);
    writer.writeInt(GetGroupIssueCountCommunityQuery.Issues.$responseFields[1], issues.count);
  }
}
