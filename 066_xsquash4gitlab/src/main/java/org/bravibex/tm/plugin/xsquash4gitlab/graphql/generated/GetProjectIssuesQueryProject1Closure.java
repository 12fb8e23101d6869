/*
 * Serializes a project value back into a response by writing its type name and path as strings.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryProject1Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Project1 project;

  GetProjectIssuesQueryProject1Closure(GetProjectIssuesQuery.Project1 project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each value is paired with the descriptor at the matching index, so the descriptor order must
    // stay type name first, then path.
    writer.writeString(GetProjectIssuesQuery.Project1.$responseFields[0], project.__typename);
    writer.writeString(GetProjectIssuesQuery.Project1.$responseFields[1], project.path);
  }
}
