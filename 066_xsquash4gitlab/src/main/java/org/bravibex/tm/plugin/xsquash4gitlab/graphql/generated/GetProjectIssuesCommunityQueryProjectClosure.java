/*
 * Writes a Project out through a ResponseWriter: __typename and path as strings, then issues as a
 * nested object that is written by the marshaller that issues itself supplies.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Project project;

  GetProjectIssuesCommunityQueryProjectClosure(final GetProjectIssuesCommunityQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetProjectIssuesCommunityQuery.Project.$responseFields[1], project.path);
    // When issues is null, null is passed in place of a marshaller, so marshaller() is never
    // called on a null reference.
    writer.writeObject(GetProjectIssuesCommunityQuery.Project.$responseFields[2], project.issues != null ? project.issues.marshaller() : null);
  }
}
