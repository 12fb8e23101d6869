/*
 * Writes a Milestone back into response form: its typename, its id as a custom scalar, and its
 * title.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupBoardScopeQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetGroupBoardScopeQuery.Milestone milestone;

  GetGroupBoardScopeQueryMilestoneClosure(final GetGroupBoardScopeQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupBoardScopeQuery.Milestone.$responseFields[0], milestone.__typename);
    // The cast to CustomTypeField assumes index 1 was declared as a custom-type field; any other
    // descriptor type makes it throw ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupBoardScopeQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetGroupBoardScopeQuery.Milestone.$responseFields[2], milestone.title);
  }
}
