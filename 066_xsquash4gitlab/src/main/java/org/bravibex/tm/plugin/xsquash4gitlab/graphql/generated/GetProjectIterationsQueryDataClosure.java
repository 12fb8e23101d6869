/*
 * Writes a project-iterations query result back through a ResponseWriter. Its one field, the
 * project, is written as a nested object through the project's own marshaller, or as null when
 * there is no project.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIterationsQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectIterationsQuery.Data data;

  GetProjectIterationsQueryDataClosure(final GetProjectIterationsQuery.Data data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeObject(GetProjectIterationsQuery.Data.$responseFields[0], data.project != null?data.project.marshaller():null);
  }
}
