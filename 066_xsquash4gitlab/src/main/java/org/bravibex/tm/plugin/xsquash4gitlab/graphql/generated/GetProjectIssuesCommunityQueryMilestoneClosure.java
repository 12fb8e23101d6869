/*
 * Writes a Milestone value into six fixed slots of Milestone.$responseFields: type name, id,
 * title, due date, expired flag and state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Milestone milestone;

  GetProjectIssuesCommunityQueryMilestoneClosure(final GetProjectIssuesCommunityQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Milestone.$responseFields[0], milestone.__typename);
    // Slots 1 and 3 are cast to ResponseField.CustomTypeField so writeCustom can apply the custom
    // scalar type. If either slot held a plain field, the cast would throw ClassCastException.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetProjectIssuesCommunityQuery.Milestone.$responseFields[2], milestone.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Milestone.$responseFields[3], milestone.dueDate);
    writer.writeBoolean(GetProjectIssuesCommunityQuery.Milestone.$responseFields[4], milestone.expired);
    // state is written as its raw string value, so it must be non-null here.
    writer.writeString(GetProjectIssuesCommunityQuery.Milestone.$responseFields[5], milestone.state.rawValue());
  }
}
