/*
 * Writes a GetProjectBoardScopeQuery.Project as its __typename and its board. The board is
 * delegated to the board's own marshaller, and the values are paired by index with
 * Project.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Project project;

  GetProjectBoardScopeQueryProjectClosure(final GetProjectBoardScopeQuery.Project project) {
    this.project = project;
  }

  /**
   * When board is null, null is written for that field rather than the board being dereferenced.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Project.$responseFields[0], project.__typename);
    writer.writeObject(GetProjectBoardScopeQuery.Project.$responseFields[1], project.board != null ? project.board.marshaller() : null);
  }
}
