/*
 * Serializes a Milestone into a response writer field by field, following the order of
 * Milestone.$responseFields: type name, id, title, due date, expired flag and state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Milestone milestone;

  GetGroupFilteredBoardIssuesQueryMilestoneClosure(final GetGroupFilteredBoardIssuesQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Milestone.$responseFields[0], milestone.__typename);
    // The id and due date slots are cast to CustomTypeField so they can go through writeCustom.
    // Those array entries must be declared as custom-type fields, or the cast throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Milestone.$responseFields[2], milestone.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Milestone.$responseFields[3], milestone.dueDate);
    writer.writeBoolean(GetGroupFilteredBoardIssuesQuery.Milestone.$responseFields[4], milestone.expired);
    // State is written as its raw string value and is dereferenced without a null check, so a
    // Milestone must have a state before it is marshalled.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Milestone.$responseFields[5], milestone.state.rawValue());
  }
}
