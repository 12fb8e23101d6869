/*
 * Writes a Milestone object's six fields in $responseFields order. Plain values go through
 * writeString and writeBoolean, custom scalars go through writeCustom, and the state enum is
 * written as its raw string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Milestone owner;

  GetBoardListIssuesCommunityQueryMilestoneClosure(final GetBoardListIssuesCommunityQuery.Milestone owner) {
    this.owner = owner;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesCommunityQuery.Milestone.$responseFields[0], owner.__typename);
    // writeCustom takes a CustomTypeField, so the entry at index 1 must actually be one, or the
    // cast throws ClassCastException. The same rule holds for dueDate at index 3.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Milestone.$responseFields[1], owner.id);
    writer.writeString(GetBoardListIssuesCommunityQuery.Milestone.$responseFields[2], owner.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Milestone.$responseFields[3], owner.dueDate);
    // expired is passed as is, so the writer receives whatever value the object holds, including
    // null if the field's type allows it.
    writer.writeBoolean(GetBoardListIssuesCommunityQuery.Milestone.$responseFields[4], owner.expired);
    // state is turned into its raw string with rawValue(). state is dereferenced without a null
    // check, so it must be non-null.
    writer.writeString(GetBoardListIssuesCommunityQuery.Milestone.$responseFields[5], owner.state.rawValue());
  }
}
