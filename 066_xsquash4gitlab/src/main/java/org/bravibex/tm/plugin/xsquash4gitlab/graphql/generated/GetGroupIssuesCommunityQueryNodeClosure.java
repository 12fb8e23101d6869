/*
 * Serializes a full issue Node into response form. marshal walks Node.$responseFields from index 0
 * to 20, writing each value with the writer call matching its kind: strings, an int, booleans,
 * custom scalars, and nested objects. Nested objects are written through their own marshaller().
 * Optional ones become null when absent, and author and notes are marshalled unconditionally.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssuesCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetGroupIssuesCommunityQuery.Node node;

  GetGroupIssuesCommunityQueryNodeClosure(GetGroupIssuesCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // The value at each index must line up with the field at that index; shifting one entry
    // mislabels every later value.
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[0], node.__typename);
    // id, createdAt, updatedAt and dueDate are custom scalars written with writeCustom, so their
    // entries must be CustomTypeField instances for the casts to succeed.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[2], node.iid);
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[3], node.title);
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[4], node.webUrl);
    // projectId is written as an int through writeInt rather than as a string.
    writer.writeInt(GetGroupIssuesCommunityQuery.Node.$responseFields[5], node.projectId);
    // designCollection, milestone, updatedBy, labels and assignees may be null; the ternary writes
    // a null object instead of calling marshaller() on null.
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[6], node.designCollection != null ? node.designCollection.marshaller() : null);
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[7], node.milestone != null ? node.milestone.marshaller() : null);
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[8], node.webPath);
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[9], node.descriptionHtml);
    // author has no null check, so it must be non-null here or the marshaller() call throws
    // NullPointerException.
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[10], node.author.marshaller());
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Node.$responseFields[11], node.createdAt);
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[12], node.updatedBy != null ? node.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Node.$responseFields[13], node.updatedAt);
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[14], node.labels != null ? node.labels.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssuesCommunityQuery.Node.$responseFields[15], node.dueDate);
    // confidential and discussionLocked are written through writeBoolean.
    writer.writeBoolean(GetGroupIssuesCommunityQuery.Node.$responseFields[16], node.confidential);
    writer.writeBoolean(GetGroupIssuesCommunityQuery.Node.$responseFields[17], node.discussionLocked);
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[18], node.assignees != null ? node.assignees.marshaller() : null);
    // notes, like author, is marshalled without a null check and must be present.
    writer.writeObject(GetGroupIssuesCommunityQuery.Node.$responseFields[19], node.notes.marshaller());
    // state is an enum-like value written as its rawValue() string, so state must be non-null.
    writer.writeString(GetGroupIssuesCommunityQuery.Node.$responseFields[20], node.state.rawValue());
  }
}
