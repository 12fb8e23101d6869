/*
 * Writes an Iteration back into response form: its typename, its id as a custom scalar, and its
 * title.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryIterationClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Iteration iteration;

  GetGroupBoardScopeQueryIterationClosure(final GetGroupBoardScopeQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardScopeQuery.Iteration.$responseFields[0], iteration.__typename);
    // writeCustom requires a CustomTypeField. The cast assumes $responseFields[1] was declared as
    // one, and throws ClassCastException otherwise.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupBoardScopeQuery.Iteration.$responseFields[1], iteration.id);
    // Index 2 is the title, the last field, so the write order matches the declared field order.
    writer.writeString(GetGroupBoardScopeQuery.Iteration.$responseFields[2], iteration.title);
  }
}
