/*
 * Writes a project back through a ResponseWriter: the typename, the ID as a custom scalar, then
 * the iterations connection as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIterationsQueryProjectClosure implements ResponseFieldMarshaller {
  final GetProjectIterationsQuery.Project project;

  GetProjectIterationsQueryProjectClosure(final GetProjectIterationsQuery.Project project) {
    this.project = project;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIterationsQuery.Project.$responseFields[0], project.__typename);
    writer.writeCustom((ResponseField.CustomTypeField)GetProjectIterationsQuery.Project.$responseFields[1], project.id);
    // Unlike pageInfo in the connection, iterations may be absent. A null iterations is written as
    // a null object and is not dereferenced.
    writer.writeObject(GetProjectIterationsQuery.Project.$responseFields[2], project.iterations != null?project.iterations.marshaller():null);
  }
}
