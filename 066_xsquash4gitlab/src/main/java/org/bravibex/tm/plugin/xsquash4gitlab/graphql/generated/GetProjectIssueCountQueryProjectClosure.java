/*
 * Writes a GetProjectIssueCountQuery Project into a ResponseWriter in this order: type name, path,
 * then the nested issues object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueCountQueryProjectClosure implements ResponseFieldMarshaller {
    final GetProjectIssueCountQuery.Project project;

    GetProjectIssueCountQueryProjectClosure(final GetProjectIssueCountQuery.Project project) {
      this.project = project;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // Indexes 0 to 2 select descriptors from Project.$responseFields. Changing that array's
      // order without updating these indexes pairs values with the wrong fields.
      writer.writeString(GetProjectIssueCountQuery.Project.$responseFields[0], project.__typename);
      writer.writeString(GetProjectIssueCountQuery.Project.$responseFields[1], project.path);
      // Null issues is written as a null object. Otherwise the Issues value's own marshaller
      // writes the nested fields.
      writer.writeObject(GetProjectIssueCountQuery.Project.$responseFields[2], project.issues != null ? project.issues.marshaller() : null);
    }
  }
