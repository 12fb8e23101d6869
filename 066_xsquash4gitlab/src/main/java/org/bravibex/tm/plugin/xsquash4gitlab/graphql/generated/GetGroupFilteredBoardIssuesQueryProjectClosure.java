/*
 * Writes a Project through a response writer as two strings, its type name and its path. It uses
 * the first two entries of Project's response field table, in order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Project;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryProjectClosure implements ResponseFieldMarshaller {
  final Project project;

  GetGroupFilteredBoardIssuesQueryProjectClosure(Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Project.$responseFields[0], project.__typename);
    // Index 1 is paired with the path value, so the table's order must match these writes or
    // values land under the wrong field.
    writer.writeString(Project.$responseFields[1], project.path);
  }
}
