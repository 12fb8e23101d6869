/*
 * Writes a Milestone to a ResponseWriter in the order of Milestone.$responseFields: type name, id,
 * title, due date, expired flag and state. Each field uses writeString, writeCustom or
 * writeBoolean according to its type.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryMilestoneClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Milestone milestone;

  GetProjectIssuesQueryMilestoneClosure(final GetProjectIssuesQuery.Milestone milestone) {
    this.milestone = milestone;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Milestone.$responseFields[0], milestone.__typename);
    // The id and due date entries at indexes 1 and 3 must be CustomTypeField instances for this
    // cast to succeed.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Milestone.$responseFields[1], milestone.id);
    writer.writeString(GetProjectIssuesQuery.Milestone.$responseFields[2], milestone.title);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Milestone.$responseFields[3], milestone.dueDate);
    writer.writeBoolean(GetProjectIssuesQuery.Milestone.$responseFields[4], milestone.expired);
    // The state enum is stored as its raw string value.
    writer.writeString(GetProjectIssuesQuery.Milestone.$responseFields[5], milestone.state.rawValue());
  }
}
