/*
 * Writes one Issues value through a ResponseWriter. This is the leaf of the written tree: it has
 * no nested objects, only the __typename string and the count integer, taken from
 * Issues.$responseFields in index order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueCountCommunityQuery.Issues issues;

  GetGroupFilteredBoardIssueCountCommunityQueryIssuesClosure(final GetGroupFilteredBoardIssueCountCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueCountCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // The count field is handed straight to writeInt, and index 1 of $responseFields must stay the
    // count descriptor.
    writer.writeInt(GetGroupFilteredBoardIssueCountCommunityQuery.Issues.$responseFields[1], issues.count);
  }
}
