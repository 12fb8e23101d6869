/*
 * Writes the top-level Data of the board-issue query; its only field is project, and the project's
 * own fields are written by the project's marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Data data;

  GetProjectFilteredBoardIssueIdsQueryDataClosure(final GetProjectFilteredBoardIssueIdsQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 of Data's response fields is the project field; a null project is written as null
    // and its marshaller is not called.
    writer.writeObject(GetProjectFilteredBoardIssueIdsQuery.Data.$responseFields[0],
        data.project != null ? data.project.marshaller() : null);
  }
}
