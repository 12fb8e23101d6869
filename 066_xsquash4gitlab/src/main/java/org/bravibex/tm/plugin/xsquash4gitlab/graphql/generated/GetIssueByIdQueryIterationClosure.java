/*
 * Writes an Iteration in the order of Iteration.$responseFields: the type name, the custom-scalar
 * id, the title, the custom-scalar start and due dates, the state as its raw string, and last the
 * cadence as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryIterationClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Iteration iteration;

  GetIssueByIdQueryIterationClosure(final GetIssueByIdQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueByIdQuery.Iteration.$responseFields[0], iteration.__typename);
    // Entries 1, 3 and 4 must be CustomTypeField instances for these casts to succeed.
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetIssueByIdQuery.Iteration.$responseFields[2], iteration.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Iteration.$responseFields[3], iteration.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Iteration.$responseFields[4], iteration.dueDate);
    // state and iterationCadence are both dereferenced without null checks, so they must be set on
    // any Iteration written here.
    writer.writeString(GetIssueByIdQuery.Iteration.$responseFields[5], iteration.state.rawValue());
    writer.writeObject(GetIssueByIdQuery.Iteration.$responseFields[6], iteration.iterationCadence.marshaller());
  }
}
