/*
 * Writes a Project object field by field: type name, id as a custom-typed scalar, path string,
 * then the nested board object. The board is written through its own marshaller, so writing
 * continues down into the board's fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssuesQuery.Project project;

  GetProjectFilteredBoardIssuesQueryProjectClosure(final GetProjectFilteredBoardIssuesQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Project.$responseFields[0], project.__typename);
    // The cast is needed because writeCustom takes a CustomTypeField, and it holds only if
    // $responseFields[1] was built as one.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Project.$responseFields[1], project.id);
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Project.$responseFields[2], project.path);
    // A null board is passed on as a null marshaller instead of being dereferenced.
    writer.writeObject(GetProjectFilteredBoardIssuesQuery.Project.$responseFields[3], project.board != null ? project.board.marshaller() : null);
  }
}
