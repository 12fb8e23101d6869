/*
 * Writes an Iteration object in field order: type name, id, title, start date, due date, state,
 * and then the iteration cadence through its own marshaller. Strings go through writeString; id
 * and both dates go through writeCustom.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryIterationClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryIterationClosure(final GetBoardListIssuesQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Iteration.$responseFields[0],iteration.__typename);
    // writeCustom takes a ResponseField.CustomTypeField, so entries 1, 3 and 4 must be of that
    // type or the cast throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetBoardListIssuesQuery.Iteration.$responseFields[2],iteration.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Iteration.$responseFields[3], iteration.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Iteration.$responseFields[4], iteration.dueDate);
    // state and iterationCadence are used without null checks, so both must be set before marshal
    // runs.
    writer.writeString(GetBoardListIssuesQuery.Iteration.$responseFields[5],iteration.state.rawValue());
    writer.writeObject(GetBoardListIssuesQuery.Iteration.$responseFields[6],iteration.iterationCadence.marshaller());
  }

  final GetBoardListIssuesQuery.Iteration iteration;
}
