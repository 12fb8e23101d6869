/*
 * Writes a Project object: typename and path as strings, then its issues as a nested object
 * delegated to the Issues marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsCommunityQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectIssueIdsCommunityQuery.Project project;

  GetProjectIssueIdsCommunityQueryProjectClosure(final GetProjectIssueIdsCommunityQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssueIdsCommunityQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetProjectIssueIdsCommunityQuery.Project.$responseFields[1], project.path);
    // When issues is null, a null object is written instead of calling its marshaller; typename
    // and path are passed on without checks.
    writer.writeObject(GetProjectIssueIdsCommunityQuery.Project.$responseFields[2],
        project.issues != null ? project.issues.marshaller() : null);
  }
}
