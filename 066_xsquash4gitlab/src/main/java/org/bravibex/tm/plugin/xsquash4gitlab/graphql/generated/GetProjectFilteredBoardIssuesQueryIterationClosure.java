/*
 * Writes an Iteration value in response form as seven fields in $responseFields order: type name,
 * id, title, start date, due date, state and cadence.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryIterationClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryIterationClosure(final GetProjectFilteredBoardIssuesQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  final GetProjectFilteredBoardIssuesQuery.Iteration iteration;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[0], iteration.__typename);
    // id, startDate and dueDate go through writeCustom, so their field entries must be
    // CustomTypeField instances or the cast throws ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[2], iteration.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[3], iteration.startDate);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[4], iteration.dueDate);
    // state is written as the string from its rawValue(). Both state and iterationCadence are
    // dereferenced directly, so marshal needs both to be non-null.
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[5], iteration.state.rawValue());
    writer.writeObject(GetProjectFilteredBoardIssuesQuery.Iteration.$responseFields[6], iteration.iterationCadence.marshaller());
  }
}
