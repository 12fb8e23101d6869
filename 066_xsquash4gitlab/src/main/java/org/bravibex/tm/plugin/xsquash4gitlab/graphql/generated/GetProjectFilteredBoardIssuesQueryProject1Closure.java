/*
 * Writes a Project1 value into an Apollo response writer as two strings, its __typename and its
 * path, under Project1's first two response field descriptors.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryProject1Closure implements ResponseFieldMarshaller {
  final GetProjectFilteredBoardIssuesQuery.Project1 project;

  GetProjectFilteredBoardIssuesQueryProject1Closure(final GetProjectFilteredBoardIssuesQuery.Project1 project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 goes with __typename and index 1 with path, so these indexes must follow the order
    // of Project1's $responseFields.
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Project1.$responseFields[0], project.__typename);
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Project1.$responseFields[1], project.path);
  }
}
