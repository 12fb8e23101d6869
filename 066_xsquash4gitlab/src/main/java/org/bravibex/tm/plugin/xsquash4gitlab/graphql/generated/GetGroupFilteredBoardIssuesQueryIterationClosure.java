/*
 * Writes an Iteration value field by field, in $responseFields index order: type name, id, title,
 * start date, due date, state, and then the nested cadence object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryIterationClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Iteration iteration;

  GetGroupFilteredBoardIssuesQueryIterationClosure(final GetGroupFilteredBoardIssuesQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[0], iteration.__typename);
    // The id and the two dates are custom scalars. Their descriptor is cast to
    // ResponseField.CustomTypeField so the writer can convert each value with the adapter for its
    // scalar type; the cast fails if the descriptor is of another kind.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[2], iteration.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[3], iteration.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[4], iteration.dueDate);
    // The state enum is written as its raw string value, not as the Java constant name.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[5], iteration.state.rawValue());
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Iteration.$responseFields[6], iteration.iterationCadence.marshaller());
  }
}
