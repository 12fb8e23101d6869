/*
 * Writes an Iteration to a ResponseWriter in the order of Iteration.$responseFields: type name,
 * id, title, start and due dates, state, and the nested cadence. Plain strings use writeString,
 * custom scalars use writeCustom, and the cadence goes through its own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryIterationClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Iteration iteration;

  GetProjectIssuesQueryIterationClosure(final GetProjectIssuesQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Iteration.$responseFields[0], iteration.__typename);
    // Indexes 1, 3 and 4 must hold CustomTypeField entries, otherwise this cast throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetProjectIssuesQuery.Iteration.$responseFields[2], iteration.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Iteration.$responseFields[3], iteration.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Iteration.$responseFields[4], iteration.dueDate);
    // The state enum is written as its raw string value.
    writer.writeString(GetProjectIssuesQuery.Iteration.$responseFields[5], iteration.state.rawValue());
    writer.writeObject(GetProjectIssuesQuery.Iteration.$responseFields[6], iteration.iterationCadence.marshaller());
  }
}
