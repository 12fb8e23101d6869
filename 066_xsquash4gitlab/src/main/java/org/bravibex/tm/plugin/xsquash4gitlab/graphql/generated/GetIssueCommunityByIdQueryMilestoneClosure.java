/*
 * Writes a Milestone back out as six fields in $responseFields order: __typename, id, title,
 * dueDate, expired and state. id and dueDate are custom scalars written with writeCustom, expired
 * is a boolean, and state is written as its raw enum value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryMilestoneClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryMilestoneClosure(GetIssueCommunityByIdQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  final GetIssueCommunityByIdQuery.Milestone milestone;

  /**
   * The field entries at indices 1 and 3 are cast to CustomTypeField so that writeCustom receives
   * their custom type mapping. state has no null guard, so a Milestone without a state throws at
   * the last write.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.Milestone.$responseFields[0], milestone.__typename);
    /* writing field "id" */
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueCommunityByIdQuery.Milestone.$responseFields[1], milestone.id);
    /* writing field "title" */
    writer.writeString(GetIssueCommunityByIdQuery.Milestone.$responseFields[2], milestone.title);
    /* writing field "dueDate" */
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueCommunityByIdQuery.Milestone.$responseFields[3], milestone.dueDate);
    /* writing field "expired" */
    writer.writeBoolean(GetIssueCommunityByIdQuery.Milestone.$responseFields[4], milestone.expired);
    /* writing field "state" */
    writer.writeString(GetIssueCommunityByIdQuery.Milestone.$responseFields[5], milestone.state.rawValue());
  }
}
