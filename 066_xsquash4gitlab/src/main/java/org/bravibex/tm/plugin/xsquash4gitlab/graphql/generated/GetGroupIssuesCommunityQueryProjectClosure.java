/*
 * Serializes a Project into response form. marshal writes the __typename and the path, both as
 * strings, keyed by the first two entries of Project.$responseFields in that order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryProjectClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Project project;

  GetGroupIssuesCommunityQueryProjectClosure(GetGroupIssuesCommunityQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Project.$responseFields[0], project.__typename);
    // Index 1 pairs with path, so both arrays must keep this order.
    writer.writeString(GetGroupIssuesCommunityQuery.Project.$responseFields[1], project.path);
  }
}
