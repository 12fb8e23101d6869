/*
 * Serializes a project into a response writer: the type name, the id as a custom scalar, and the
 * milestones connection through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/** Writes the fields of a project. */
class GetProjectMilestonesQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectMilestonesQuery.Project project;

  GetProjectMilestonesQueryProjectClosure(final GetProjectMilestonesQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectMilestonesQuery.Project.$responseFields[0], project.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectMilestonesQuery.Project.$responseFields[1], project.id);
    // Milestones may be null, so its marshaller is built only when a value is present; otherwise
    // null is passed as that field's object marshaller.
    writer.writeObject(GetProjectMilestonesQuery.Project.$responseFields[2], project.milestones != null ? project.milestones.marshaller() : null);
  }
}
