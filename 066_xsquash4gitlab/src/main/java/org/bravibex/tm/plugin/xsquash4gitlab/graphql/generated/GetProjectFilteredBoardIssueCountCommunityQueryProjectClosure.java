/*
 * Writes a Project value into a ResponseWriter in three steps, type name, path and then the nested
 * board object, each paired with entries 0 to 2 of Project's $responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueCountCommunityQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueCountCommunityQuery.Project project;

  GetProjectFilteredBoardIssueCountCommunityQueryProjectClosure(final GetProjectFilteredBoardIssueCountCommunityQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueCountCommunityQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetProjectFilteredBoardIssueCountCommunityQuery.Project.$responseFields[1], project.path);
    // A null board is written as a null object; otherwise the board's marshaller writes its nested
    // fields.
    writer.writeObject(GetProjectFilteredBoardIssueCountCommunityQuery.Project.$responseFields[2], project.board != null ? project.board.marshaller() : null);
  }
}
