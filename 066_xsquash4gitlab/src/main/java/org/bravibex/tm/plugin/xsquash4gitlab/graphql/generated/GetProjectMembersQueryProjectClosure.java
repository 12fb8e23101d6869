/*
 * Serializes a project as a response object: its type name, its id through the custom-scalar path,
 * then its members connection as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectMembersQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectMembersQuery.Project project;

  GetProjectMembersQueryProjectClosure(GetProjectMembersQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMembersQuery.Project.$responseFields[0], this.project.__typename);
    // writeCustom requires a CustomTypeField, so the descriptor at index 1 is cast to one; the
    // cast fails if that descriptor is of another kind.
    writer.writeCustom((ResponseField.CustomTypeField)GetProjectMembersQuery.Project.$responseFields[1], this.project.id);
    // A null members connection is written as a null marshaller rather than being dereferenced.
    writer.writeObject(GetProjectMembersQuery.Project.$responseFields[2], this.project.projectMembers != null ? this.project.projectMembers.marshaller() : null);
  }
}
