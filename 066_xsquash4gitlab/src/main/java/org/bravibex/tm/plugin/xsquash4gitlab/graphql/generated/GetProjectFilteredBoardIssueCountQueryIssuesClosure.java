/*
 * Writes an Issues response object as two fields in descriptor order: its type name string, then
 * its integer count.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountQueryIssuesClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryIssuesClosure(final GetProjectFilteredBoardIssueCountQuery.Issues issues) {
    this.issues = issues;
  }

  final GetProjectFilteredBoardIssueCountQuery.Issues issues;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountQuery.Issues.$responseFields[0], issues.__typename);
    // Unlike the nested object fields in the other closures, count is written directly, with no
    // null check and no delegated marshaller.
    writer.writeInt(GetProjectFilteredBoardIssueCountQuery.Issues.$responseFields[1], issues.count);
  }
}
