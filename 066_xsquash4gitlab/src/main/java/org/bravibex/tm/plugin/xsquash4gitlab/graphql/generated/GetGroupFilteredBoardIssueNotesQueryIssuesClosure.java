/*
 * Serializes an Issues block as the type name at index 0 and the nodes list at index 1, with
 * IssuesNodeListWriter writing each issue node through that node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Issues;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueNotesQueryIssuesClosure implements ResponseFieldMarshaller {
  final Issues issues;

  GetGroupFilteredBoardIssueNotesQueryIssuesClosure(final Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Indices 0 and 1 must stay aligned with Issues.$responseFields, or values land under the
    // wrong field.
    writer.writeString(Issues.$responseFields[0], issues.__typename);
    writer.writeList(Issues.$responseFields[1], issues.nodes, new IssuesNodeListWriter(this));
  }
}
