/*
 * Writes a project to a response writer: its type name and path as strings, then its issues
 * connection as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsQueryProjectClosure implements ResponseFieldMarshaller {
   final GetProjectIssueIdsQuery.Project project;

   GetProjectIssueIdsQueryProjectClosure(final GetProjectIssueIdsQuery.Project project) {
      this.project = project;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeString(GetProjectIssueIdsQuery.Project.$responseFields[0], this.project.__typename);
      writer.writeString(GetProjectIssueIdsQuery.Project.$responseFields[1], this.project.path);
      // A project without issues is written with a null object, so the missing connection is not
      // dereferenced.
      writer.writeObject(GetProjectIssueIdsQuery.Project.$responseFields[2], this.project.issues != null ? this.project.issues.marshaller() : null);
   }
}
