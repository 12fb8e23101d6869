/*
 * Writes a Milestone as six fields in $responseFields order: type name, id, title, due date, the
 * expired flag and state.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryMilestoneClosure implements ResponseFieldMarshaller {
  GetGroupIssuesQueryMilestoneClosure(final GetGroupIssuesQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  final GetGroupIssuesQuery.Milestone milestone;

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupIssuesQuery.Milestone.$responseFields[0], milestone.__typename);
    // id and dueDate are custom scalar fields, so the descriptors at indices 1 and 3 are cast to
    // CustomTypeField for writeCustom.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetGroupIssuesQuery.Milestone.$responseFields[2], milestone.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Milestone.$responseFields[3], milestone.dueDate);
    // expired is written as a boolean. state, on the next line, is written as its raw string and
    // is dereferenced without a null check, so a null state throws NullPointerException.
    writer.writeBoolean(GetGroupIssuesQuery.Milestone.$responseFields[4], milestone.expired);
    writer.writeString(GetGroupIssuesQuery.Milestone.$responseFields[5], milestone.state.rawValue());
  }
}
