/*
 * Marshals an Issues value in three steps that follow the indices of Issues.$responseFields: the
 * type name as a string, the pageInfo object through its own marshaller, and the nodes list
 * through an IssuesListWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Issues;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryIssuesClosure implements ResponseFieldMarshaller {

  final Issues issues;

  GetProjectFilteredBoardIssuesCommunityQueryIssuesClosure(final Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Issues.$responseFields[0], issues.__typename);
    // pageInfo is used without a null check, so it must be set before marshalling, or a
    // NullPointerException is thrown.
    writer.writeObject(Issues.$responseFields[1], issues.pageInfo.marshaller());
    // IssuesListWriter writes each element of nodes as a Node1.
    writer.writeList(Issues.$responseFields[2], issues.nodes, new IssuesListWriter(this));
  }
}
