/*
 * Writes an Issues value into a ResponseWriter: its type name as a string, then its count as an
 * integer, using descriptors 0 and 1 of Issues' $responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Issues issues;

  GetProjectFilteredBoardIssueCountCommunityQueryIssuesClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // Each write uses the descriptor index that matches its field, so these lines must stay in
    // step with $responseFields if Issues gains fields.
    writer.writeInt(GetProjectFilteredBoardIssueCountCommunityQuery.Issues.$responseFields[1], issues.count);
  }
}
