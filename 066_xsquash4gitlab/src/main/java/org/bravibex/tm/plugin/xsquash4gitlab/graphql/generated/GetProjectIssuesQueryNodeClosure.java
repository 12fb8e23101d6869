/*
 * Marshals a full issue Node into an Apollo ResponseWriter by writing all 23 entries of
 * Node.$responseFields in index order. Scalars go through writeString, writeInt, writeBoolean or
 * writeCustom. Each nested object is handed over as its own marshaller, so that child writes its
 * fields inside the parent object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesQuery.Node node;

  GetProjectIssuesQueryNodeClosure(final GetProjectIssuesQuery.Node node) {
    this.node = node;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[0], node.__typename);
    // Entries 1, 11, 13 and 16 are custom scalars and are cast to CustomTypeField, which fails if
    // the field table declares them as another kind.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[2], node.iid);
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[3], node.title);
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[4], node.webUrl);
    writer.writeInt(GetProjectIssuesQuery.Node.$responseFields[5], node.projectId);
    // When an optional child is absent, writeObject receives null, so the writer records a null
    // object and no child marshaller is called.
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[6], node.milestone != null ? node.milestone.marshaller() : null);
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[7], node.iteration != null ? node.iteration.marshaller() : null);
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[8], node.webPath);
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[9], node.descriptionHtml);
    // author and notes at index 21 have no null guard, unlike milestone or epic, so both must be
    // non-null when marshal runs.
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[10], node.author.marshaller());
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Node.$responseFields[11], node.createdAt);
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[12], node.updatedBy != null ? node.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Node.$responseFields[13], node.updatedAt);
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[14], node.labels != null ? node.labels.marshaller() : null);
    writer.writeInt(GetProjectIssuesQuery.Node.$responseFields[15], node.weight);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesQuery.Node.$responseFields[16], node.dueDate);
    writer.writeBoolean(GetProjectIssuesQuery.Node.$responseFields[17], node.confidential);
    writer.writeBoolean(GetProjectIssuesQuery.Node.$responseFields[18], node.discussionLocked);
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[19], node.assignees != null ? node.assignees.marshaller() : null);
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[20], node.epic != null ? node.epic.marshaller() : null);
    writer.writeObject(GetProjectIssuesQuery.Node.$responseFields[21], node.notes.marshaller());
    // state is emitted as its rawValue string, so state must be non-null and its raw value is what
    // appears in the output.
    writer.writeString(GetProjectIssuesQuery.Node.$responseFields[22], node.state.rawValue());
  }
}
