/*
 * Writes an Issues object in three steps: the type name string, then the page info object through
 * its own marshaller, then the list of issue nodes. Each list item is handed to a nodes writer
 * that gets this marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryIssuesClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryIssuesClosure(final GetBoardListIssuesQuery.Issues issues) {
    this.issues = issues;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Issues.$responseFields[0],issues.__typename);
    // pageInfo has no null check here, unlike the board list and data writers, so it must be set
    // before marshal is called.
    writer.writeObject(GetBoardListIssuesQuery.Issues.$responseFields[1],issues.pageInfo.marshaller());
    writer.writeList(GetBoardListIssuesQuery.Issues.$responseFields[2],issues.nodes,new GetBoardListIssuesQueryIssuesNodesWriter(this));
  }

  final GetBoardListIssuesQuery.Issues issues;
}
