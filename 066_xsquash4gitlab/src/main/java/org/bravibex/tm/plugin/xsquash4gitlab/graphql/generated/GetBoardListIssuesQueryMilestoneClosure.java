/*
 * Writes a Milestone object in six fixed steps: type name, id, title, due date, the expired flag
 * as a boolean, and state as its raw string. Each value goes under the entry of
 * Milestone.$responseFields with the same index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryMilestoneClosure implements ResponseFieldMarshaller {
  GetBoardListIssuesQueryMilestoneClosure(final GetBoardListIssuesQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Milestone.$responseFields[0],milestone.__typename);
    // id and dueDate need the cast because writeCustom takes a CustomTypeField, so entries 1 and 3
    // must hold that type.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetBoardListIssuesQuery.Milestone.$responseFields[2],milestone.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Milestone.$responseFields[3], milestone.dueDate);
    writer.writeBoolean(GetBoardListIssuesQuery.Milestone.$responseFields[4],milestone.expired);
    // state is turned into its raw string with no null check, so it must be set before marshal
    // runs.
    writer.writeString(GetBoardListIssuesQuery.Milestone.$responseFields[5],milestone.state.rawValue());
  }

  final GetBoardListIssuesQuery.Milestone milestone;
}
