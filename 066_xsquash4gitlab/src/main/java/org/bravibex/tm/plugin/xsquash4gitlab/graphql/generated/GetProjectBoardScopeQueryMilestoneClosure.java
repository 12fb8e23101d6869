/*
 * Writes a GetProjectBoardScopeQuery.Milestone as __typename, id and title. The values are paired
 * by index with Milestone.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectBoardScopeQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetProjectBoardScopeQuery.Milestone milestone;

  GetProjectBoardScopeQueryMilestoneClosure(final GetProjectBoardScopeQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  /**
   * Index 1 is a custom scalar, so its descriptor is cast to CustomTypeField for writeCustom. If
   * the descriptor at that index were not of that kind, the cast would fail with
   * ClassCastException. Indexes 0 and 2 are written as strings.
   */
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectBoardScopeQuery.Milestone.$responseFields[0], milestone.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectBoardScopeQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetProjectBoardScopeQuery.Milestone.$responseFields[2], milestone.title);
  }
}
