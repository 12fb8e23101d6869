/*
 * Serializes one GetGroupIssuesQuery.Node back into a response by writing its 23 fields through
 * the given ResponseWriter, in the order of the descriptors in $responseFields. Scalars go through
 * writeString, writeInt, writeBoolean or writeCustom, and the state enum is written as its raw
 * string. Each nested object is not written inline: its own marshaller() is passed to writeObject,
 * which writes the sub-object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesQueryNodeClosure implements ResponseFieldMarshaller {
    final GetGroupIssuesQuery.Node node;

    GetGroupIssuesQueryNodeClosure(GetGroupIssuesQuery.Node node) {
      this.node = node;
    }

    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[0], node.__typename);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Node.$responseFields[1], node.id);
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[2], node.iid);
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[3], node.title);
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[4], node.webUrl);
      writer.writeInt(GetGroupIssuesQuery.Node.$responseFields[5], node.projectId);
      // Optional nested objects pass null to writeObject when they are absent, so the field is
      // written as null instead of throwing.
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[6], node.milestone != null ? node.milestone.marshaller() : null);
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[7], node.iteration != null ? node.iteration.marshaller() : null);
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[8], node.webPath);
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[9], node.descriptionHtml);
      // Unlike the guarded objects, author is dereferenced directly, so a Node must carry a
      // non-null author when it is marshalled; notes below has the same requirement.
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[10], node.author.marshaller());
      // Each writeCustom cast needs the descriptor at that index to be a CustomTypeField, or it
      // throws ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Node.$responseFields[11], node.createdAt);
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[12], node.updatedBy != null ? node.updatedBy.marshaller() : null);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Node.$responseFields[13], node.updatedAt);
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[14], node.labels != null ? node.labels.marshaller() : null);
      writer.writeInt(GetGroupIssuesQuery.Node.$responseFields[15], node.weight);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesQuery.Node.$responseFields[16], node.dueDate);
      writer.writeBoolean(GetGroupIssuesQuery.Node.$responseFields[17], node.confidential);
      writer.writeBoolean(GetGroupIssuesQuery.Node.$responseFields[18], node.discussionLocked);
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[19], node.assignees != null ? node.assignees.marshaller() : null);
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[20], node.epic != null ? node.epic.marshaller() : null);
      writer.writeObject(GetGroupIssuesQuery.Node.$responseFields[21], node.notes.marshaller());
      // state must be non-null here and is written as its rawValue() string.
      writer.writeString(GetGroupIssuesQuery.Node.$responseFields[22], node.state.rawValue());
    }
  }
