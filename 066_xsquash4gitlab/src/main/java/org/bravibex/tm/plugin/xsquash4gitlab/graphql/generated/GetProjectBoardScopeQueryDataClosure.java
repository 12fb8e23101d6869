/*
 * Writes the root Data of GetProjectBoardScopeQuery. Its one field, project, is written through
 * the project's own marshaller, which then descends into board and its nested objects.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryDataClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Data data;

  GetProjectBoardScopeQueryDataClosure(final GetProjectBoardScopeQuery.Data data) {
    this.data = data;
  }

  /**
   * A missing project is written as null rather than dereferenced.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeObject(GetProjectBoardScopeQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
  }
}
