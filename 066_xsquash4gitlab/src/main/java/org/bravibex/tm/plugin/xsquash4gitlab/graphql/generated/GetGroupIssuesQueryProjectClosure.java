/*
 * Serializes a Project into a response writer by writing its type name and path as strings.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryProjectClosure implements ResponseFieldMarshaller {

  final GetGroupIssuesQuery.Project project;

  GetGroupIssuesQueryProjectClosure(GetGroupIssuesQuery.Project project) {
    this.project = project;
  }

  public void marshal(ResponseWriter writer) {
    // Index 0 pairs with __typename and index 1 with path, so these indices must stay aligned with
    // the order of $responseFields.
    writer.writeString(GetGroupIssuesQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetGroupIssuesQuery.Project.$responseFields[1], project.path);
  }
}
