/*
 * Serializes an Issues connection in three steps: type name, then the page info as a nested
 * object, then the nodes list.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssueIdsQuery.Issues issues;
  
  GetGroupFilteredBoardIssueIdsQueryIssuesClosure(final GetGroupFilteredBoardIssueIdsQuery.Issues issues) {
    this.issues = issues;
  }
  
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssueIdsQuery.Issues.$responseFields[0], issues.__typename);
    writer.writeObject(GetGroupFilteredBoardIssueIdsQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    // Each element of nodes is written by GetGroupFilteredBoardIssueIdsQueryIssuesClosure1x1,
    // which receives this marshaller as its link back to the enclosing writer.
    writer.writeList(GetGroupFilteredBoardIssueIdsQuery.Issues.$responseFields[2], issues.nodes, new GetGroupFilteredBoardIssueIdsQueryIssuesClosure1x1(GetGroupFilteredBoardIssueIdsQueryIssuesClosure.this));
  }
}
