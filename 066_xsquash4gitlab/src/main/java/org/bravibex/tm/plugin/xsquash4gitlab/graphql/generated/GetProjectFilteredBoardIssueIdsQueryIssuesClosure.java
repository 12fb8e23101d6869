/*
 * Writes an Issues page into a ResponseWriter in response-field order: the typename, then the
 * pageInfo object, then the list of issue nodes. IssueNodeListWriter writes each issue node
 * through that node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryIssuesClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Issues issues;

  GetProjectFilteredBoardIssueIdsQueryIssuesClosure(final GetProjectFilteredBoardIssueIdsQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Issues.$responseFields[0], issues.__typename);
    // Unlike the other object fields in these marshallers, pageInfo is dereferenced with no null
    // guard, so it must be set before marshal is called.
    writer.writeObject(GetProjectFilteredBoardIssueIdsQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
    writer.writeList(GetProjectFilteredBoardIssueIdsQuery.Issues.$responseFields[2], issues.nodes,
        new IssueNodeListWriter(GetProjectFilteredBoardIssueIdsQueryIssuesClosure.this));
  }
}
