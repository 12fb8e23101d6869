/*
 * Writes a Project through a ResponseWriter: its type name and path as strings, then its board as
 * a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssueIdsCommunityQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssueIdsCommunityQuery.Project project;

  GetProjectFilteredBoardIssueIdsCommunityQueryProjectClosure(final GetProjectFilteredBoardIssueIdsCommunityQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetProjectFilteredBoardIssueIdsCommunityQuery.Project.$responseFields[1], project.path);
    // A null board is written as a null object; otherwise Board's marshaller carries the walk down
    // through lists, nodes and issues, so one call here writes the whole subtree.
    writer.writeObject(GetProjectFilteredBoardIssueIdsCommunityQuery.Project.$responseFields[2], project.board != null ? project.board.marshaller() : null);
  }
}
