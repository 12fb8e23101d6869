/*
 * Writes the top-level Data of the query in response form as a single object field, project, which
 * the project value marshals itself.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryDataClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryDataClosure(final GetProjectFilteredBoardIssuesQuery.Data data) {
    this.data = data;
  }

  final GetProjectFilteredBoardIssuesQuery.Data data;

  @Override
  public void marshal(final ResponseWriter writer) {
    // When project is null, a null object is written, so no marshaller is requested from a missing
    // project.
    writer.writeObject(GetProjectFilteredBoardIssuesQuery.Data.$responseFields[0],
        data.project != null ? data.project.marshaller() : null);
  }
}
