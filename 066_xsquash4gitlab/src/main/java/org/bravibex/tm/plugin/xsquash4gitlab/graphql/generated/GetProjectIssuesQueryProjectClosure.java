/*
 * Marshals a Project into an Apollo ResponseWriter as its typename, its path and its issues
 * connection, each against Project.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Project project;

  GetProjectIssuesQueryProjectClosure(final GetProjectIssuesQuery.Project project) {
    this.project = project;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Project.$responseFields[0], project.__typename);
    writer.writeString(GetProjectIssuesQuery.Project.$responseFields[1], project.path);
    // A missing issues value is written as a null object; otherwise the Issues value's own
    // marshaller writes the nested fields inside this object.
    writer.writeObject(GetProjectIssuesQuery.Project.$responseFields[2], project.issues != null ? project.issues.marshaller() : null);
  }
}
