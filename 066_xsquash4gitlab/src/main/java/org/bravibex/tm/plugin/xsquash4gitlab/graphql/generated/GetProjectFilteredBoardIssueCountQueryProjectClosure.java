/*
 * Writes a Project response object in three steps: the type name, then the path string, then the
 * board object. The board is written by its own marshaller, or as null when the project has no
 * board.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountQueryProjectClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssueCountQueryProjectClosure(final GetProjectFilteredBoardIssueCountQuery.Project project) {
    this.project = project;
  }

  final GetProjectFilteredBoardIssueCountQuery.Project project;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetProjectFilteredBoardIssueCountQuery.Project.$responseFields[1], project.path);
    // Only the board field is guarded against null here; __typename and path go to writeString
    // unchanged.
    writer.writeObject(GetProjectFilteredBoardIssueCountQuery.Project.$responseFields[2], project.board != null ? project.board.marshaller() : null);
  }
}
