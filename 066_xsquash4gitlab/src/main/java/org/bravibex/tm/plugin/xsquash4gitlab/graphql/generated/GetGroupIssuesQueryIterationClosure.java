/*
 * Writes an Iteration field by field in $responseFields order: type name, id, title, start date,
 * due date, state and the nested cadence object at index 6.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryIterationClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryIterationClosure(final GetGroupIssuesQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  final GetGroupIssuesQuery.Iteration iteration;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesQuery.Iteration.$responseFields[0], iteration.__typename);
    // id, startDate and dueDate, at indices 1, 3 and 4, are custom scalar fields. Their
    // descriptors are cast to CustomTypeField for writeCustom, and the cast fails if the entry at
    // that index is a plain field.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetGroupIssuesQuery.Iteration.$responseFields[2], iteration.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Iteration.$responseFields[3], iteration.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Iteration.$responseFields[4], iteration.dueDate);
    // state is an enum written as its raw string through rawValue(). Neither state nor
    // iterationCadence on the next line is null-checked, so a null in either throws
    // NullPointerException here.
    writer.writeString(GetGroupIssuesQuery.Iteration.$responseFields[5], iteration.state.rawValue());
    writer.writeObject(GetGroupIssuesQuery.Iteration.$responseFields[6], iteration.iterationCadence.marshaller());
  }
}
