/*
 * Holds one Project and writes it to a response writer as two strings, the type name and the path,
 * following Project.$responseFields order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryProjectClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Project project;

  GetBoardListIssuesCommunityQueryProjectClosure(final GetBoardListIssuesCommunityQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Project.$responseFields[0], project.__typename);
    // Index 1 must remain the path entry in Project.$responseFields.
    writer.writeString(GetBoardListIssuesCommunityQuery.Project.$responseFields[1], project.path);
  }
}
