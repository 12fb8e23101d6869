/*
 * Writes one issue Node through a ResponseWriter as 21 fields, slots 0 to 20 of
 * Node.$responseFields, in array order. Strings, ints and booleans are written directly, custom
 * scalars go through writeCustom, and each nested object writes itself through its own marshaller.
 * Optional nested objects become null marshallers, while author, notes and state are dereferenced
 * and must be present.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssuesCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetProjectIssuesCommunityQuery.Node node;

  GetProjectIssuesCommunityQueryNodeClosure(final GetProjectIssuesCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[0], node.__typename);
    // The cast assumes slot 1 is a custom-type field, and slots 11, 13 and 15 below rely on the
    // same assumption.
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[2], node.iid);
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[3], node.title);
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[4], node.webUrl);
    writer.writeInt(GetProjectIssuesCommunityQuery.Node.$responseFields[5], node.projectId);
    // A null designCollection is written as a null object. The milestone, updatedBy, labels and
    // assignees writes below follow the same null-guarded pattern.
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[6], node.designCollection != null ? node.designCollection.marshaller() : null);
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[7], node.milestone != null ? node.milestone.marshaller() : null);
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[8], node.webPath);
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[9], node.descriptionHtml);
    // author has no null guard, so a Node without an author throws NullPointerException here.
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[10], node.author.marshaller());
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Node.$responseFields[11], node.createdAt);
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[12], node.updatedBy != null ? node.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Node.$responseFields[13], node.updatedAt);
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[14], node.labels != null ? node.labels.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetProjectIssuesCommunityQuery.Node.$responseFields[15], node.dueDate);
    writer.writeBoolean(GetProjectIssuesCommunityQuery.Node.$responseFields[16], node.confidential);
    writer.writeBoolean(GetProjectIssuesCommunityQuery.Node.$responseFields[17], node.discussionLocked);
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[18], node.assignees != null ? node.assignees.marshaller() : null);
    // notes and, on the next line, state are dereferenced directly, so both must be non-null.
    // state is written as its raw string value.
    writer.writeObject(GetProjectIssuesCommunityQuery.Node.$responseFields[19], node.notes.marshaller());
    writer.writeString(GetProjectIssuesCommunityQuery.Node.$responseFields[20], node.state.rawValue());
  }
}
