/*
 * Writes one issue Node into a response writer field by field, following the order of
 * Node.$responseFields, so the index passed with each value must keep matching that array. Plain
 * scalars go through writeString, writeInt or writeBoolean. Custom scalars such as the id and the
 * timestamps go through writeCustom. Nested objects are written through the marshaller that each
 * child object supplies, and an absent optional child is written as a null object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryNodeClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesQuery.Node node;

  GetBoardListIssuesQueryNodeClosure(final GetBoardListIssuesQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[0], node.__typename);
    // Indices 1, 11, 13 and 16 are cast to CustomTypeField, and each cast throws
    // ClassCastException if the descriptor at that index is of another kind.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[2], node.iid);
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[3], node.title);
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[4], node.webUrl);
    writer.writeInt(GetBoardListIssuesQuery.Node.$responseFields[5], node.projectId);
    // Milestone, iteration, updatedBy, labels, assignees and epic are null-checked, and a null
    // child passes a null marshaller so the writer records that field as null instead of failing.
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[6], node.milestone != null ? node.milestone.marshaller() : null);
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[7], node.iteration != null ? node.iteration.marshaller() : null);
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[8], node.webPath);
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[9], node.descriptionHtml);
    // Author is dereferenced without a null check, as are notes and state further down, so all
    // three must be non-null or marshal throws NullPointerException partway through the fields.
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[10], node.author.marshaller());
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Node.$responseFields[11], node.createdAt);
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[12], node.updatedBy != null ? node.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Node.$responseFields[13], node.updatedAt);
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[14], node.labels != null ? node.labels.marshaller() : null);
    writer.writeInt(GetBoardListIssuesQuery.Node.$responseFields[15], node.weight);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesQuery.Node.$responseFields[16], node.dueDate);
    writer.writeBoolean(GetBoardListIssuesQuery.Node.$responseFields[17], node.confidential);
    writer.writeBoolean(GetBoardListIssuesQuery.Node.$responseFields[18], node.discussionLocked);
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[19], node.assignees != null ? node.assignees.marshaller() : null);
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[20], node.epic != null ? node.epic.marshaller() : null);
    writer.writeObject(GetBoardListIssuesQuery.Node.$responseFields[21], node.notes.marshaller());
    // The state enum is written as the string returned by its rawValue(), not as the enum object
    // itself.
    writer.writeString(GetBoardListIssuesQuery.Node.$responseFields[22], node.state.rawValue());
  }
}
