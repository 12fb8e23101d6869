/*
 * Writes a GetProjectBoardScopeQuery.Iteration as __typename, id and title. The values are paired
 * by index with Iteration.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryIterationClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Iteration iteration;

  GetProjectBoardScopeQueryIterationClosure(final GetProjectBoardScopeQuery.Iteration iteration) {
    this.iteration = iteration;
  }

  /**
   * The id is a custom scalar, so descriptor 1 is cast to CustomTypeField to reach writeCustom. If
   * that descriptor were a different field kind, the cast would throw ClassCastException at write
   * time. The other two values are plain strings.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Iteration.$responseFields[0], iteration.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectBoardScopeQuery.Iteration.$responseFields[1], iteration.id);
    writer.writeString(GetProjectBoardScopeQuery.Iteration.$responseFields[2], iteration.title);
  }
}
