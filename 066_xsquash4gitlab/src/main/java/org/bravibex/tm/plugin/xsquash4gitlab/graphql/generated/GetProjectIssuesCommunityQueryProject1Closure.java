/*
 * Writes a Project1 out through a ResponseWriter, pairing __typename with index 0 and path with
 * index 1 of Project1.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryProject1Closure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Project1 project;

  GetProjectIssuesCommunityQueryProject1Closure(final GetProjectIssuesCommunityQuery.Project1 project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Project1.$responseFields[0], project.__typename);
    // The index must match the position of path in Project1.$responseFields.
    writer.writeString(GetProjectIssuesCommunityQuery.Project1.$responseFields[1], project.path);
  }
}
