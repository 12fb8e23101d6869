/*
 * Writes the top-level query Data through its single project field. The project's own marshaller
 * writes the nested object, and a response with no project is written as a null object instead.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountQueryDataClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryDataClosure(final GetProjectFilteredBoardIssueCountQuery.Data data) {
    this.data = data;
  }

  final GetProjectFilteredBoardIssueCountQuery.Data data;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeObject(GetProjectFilteredBoardIssueCountQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
