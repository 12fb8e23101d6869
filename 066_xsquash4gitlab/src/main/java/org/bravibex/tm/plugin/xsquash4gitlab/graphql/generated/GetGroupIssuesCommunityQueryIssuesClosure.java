/*
 * Marshals an Issues connection into a ResponseWriter. It writes the typename, then the pageInfo
 * object through its marshaller, then the nodes list, whose elements an IssuesNodesListWriter
 * writes one by one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Issues issues;

  GetGroupIssuesCommunityQueryIssuesClosure(final GetGroupIssuesCommunityQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Issues.$responseFields[0], issues.__typename);
    // pageInfo is dereferenced directly, so it must be set before marshal is called.
    writer.writeObject(GetGroupIssuesCommunityQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetGroupIssuesCommunityQuery.Issues.$responseFields[2], issues.nodes, new IssuesNodesListWriter(this));
  }
}
