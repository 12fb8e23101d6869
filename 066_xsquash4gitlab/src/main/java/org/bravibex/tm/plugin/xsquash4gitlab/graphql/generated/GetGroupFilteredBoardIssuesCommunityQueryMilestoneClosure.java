/*
 * Writes a milestone's six fields into a response writer. Each value is paired with the entry at
 * the same index of Milestone.$responseFields, so the writes follow that array's order from 0 to
 * 5.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryMilestoneClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Milestone milestone;

    GetGroupFilteredBoardIssuesCommunityQueryMilestoneClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Milestone milestone) {
        this.milestone = milestone;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[0], milestone.__typename);
      // The id and the due date use writeCustom, which takes a CustomTypeField. The entries at
      // indexes 1 and 3 must therefore be custom-type fields, or the cast throws
      // ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[1], milestone.id);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[2], milestone.title);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[3], milestone.dueDate);
      writer.writeBoolean(GetGroupFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[4], milestone.expired);
      // The state enum is written as its raw string value. A null state throws
      // NullPointerException here, whereas the other fields are passed to the writer unchanged.
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[5], milestone.state.rawValue());
    }
  }
