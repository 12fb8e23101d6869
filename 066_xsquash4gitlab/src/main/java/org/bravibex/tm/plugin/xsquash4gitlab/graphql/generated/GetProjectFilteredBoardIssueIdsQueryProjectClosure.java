/*
 * Writes a Project from the board-issue query: typename, custom-scalar id, path string, then the
 * nested board. The board's marshaller writes everything below it, namely lists, list nodes,
 * issues and issue ids.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsQuery.Project project;

  GetProjectFilteredBoardIssueIdsQueryProjectClosure(final GetProjectFilteredBoardIssueIdsQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Project.$responseFields[0], project.__typename);
    // Index 1 must be declared as a custom type field, because it is cast to CustomTypeField
    // before writeCustom.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssueIdsQuery.Project.$responseFields[1],
        project.id);
    writer.writeString(GetProjectFilteredBoardIssueIdsQuery.Project.$responseFields[2], project.path);
    // A project with no board writes null for this field.
    writer.writeObject(GetProjectFilteredBoardIssueIdsQuery.Project.$responseFields[3],
        project.board != null ? project.board.marshaller() : null);
  }
}
