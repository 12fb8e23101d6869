/*
 * Marshals a Milestone into a ResponseWriter as six fields in a fixed order. The typename and
 * title are written as strings, id and dueDate through custom scalar writes, expired as a boolean,
 * and state as its raw string value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Milestone milestone;

  GetGroupIssuesCommunityQueryMilestoneClosure(final GetGroupIssuesCommunityQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesCommunityQuery.Milestone.$responseFields[0], milestone.__typename);
    // The descriptors at positions 1 and 3 are cast to CustomTypeField because writeCustom takes
    // that type. If the $responseFields entry at either position is not one, the cast throws
    // ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetGroupIssuesCommunityQuery.Milestone.$responseFields[2], milestone.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Milestone.$responseFields[3], milestone.dueDate);
    writer.writeBoolean(GetGroupIssuesCommunityQuery.Milestone.$responseFields[4], milestone.expired);
    // state must be non-null, since rawValue() is called on it directly to produce the string that
    // is written.
    writer.writeString(GetGroupIssuesCommunityQuery.Milestone.$responseFields[5], milestone.state.rawValue());
  }
}
