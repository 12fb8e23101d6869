/*
 * Writes the top-level query Data to a ResponseWriter; its one field, project, is delegated to the
 * project's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Data data;

  GetProjectIssuesQueryDataClosure(final GetProjectIssuesQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // A null project is written as a null object rather than dereferenced.
    writer.writeObject(GetProjectIssuesQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
