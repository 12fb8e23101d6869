/*
 * Writes a project into a response writer: its typename, its custom-typed id, and its labels
 * object, whose own marshaller writes the nested fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectLabelsQueryProjectClosure implements ResponseFieldMarshaller {

  final GetProjectLabelsQuery.Project project;

  GetProjectLabelsQueryProjectClosure(final GetProjectLabelsQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString( GetProjectLabelsQuery.Project.$responseFields[0], project.__typename );
    writer.writeCustom( (ResponseField.CustomTypeField) GetProjectLabelsQuery.Project.$responseFields[1], project.id );
    // When labels is null, a null marshaller is passed instead of calling marshaller() on a null
    // reference; otherwise the labels marshaller writes the nested content.
    writer.writeObject( GetProjectLabelsQuery.Project.$responseFields[2], project.labels != null ? project.labels.marshaller() : null );
  }
}
