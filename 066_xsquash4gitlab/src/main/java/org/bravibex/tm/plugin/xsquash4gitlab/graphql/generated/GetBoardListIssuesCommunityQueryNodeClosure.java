/*
 * Holds one Node and writes its twenty-one fields to a response writer in response-field order.
 * Scalars go through the matching typed write call. Custom scalars are cast to CustomTypeField.
 * Nested objects are written through their own marshaller() so each child serializes itself
 * recursively. The state enum is written as its raw string.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesCommunityQueryNodeClosure implements ResponseFieldMarshaller {
  final GetBoardListIssuesCommunityQuery.Node node;

  GetBoardListIssuesCommunityQueryNodeClosure(final GetBoardListIssuesCommunityQuery.Node node) {
    this.node = node;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Each index below must match the same position in Node.$responseFields; adding or moving a
    // field there means shifting every later index here.
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[0], node.__typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Node.$responseFields[1], node.id);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[2], node.iid);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[3], node.title);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[4], node.webUrl);
    // projectId goes through writeInt, so the response field at index 5 must be an integer field.
    writer.writeInt(GetBoardListIssuesCommunityQuery.Node.$responseFields[5], node.projectId);
    // Optional nested objects are null-checked. A missing designCollection, milestone, updatedBy,
    // labels or assignees is written as a null object instead of calling marshaller() on null.
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[6], node.designCollection != null
        ? node.designCollection.marshaller() : null);
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[7], node.milestone != null ? node.milestone.marshaller() : null);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[8], node.webPath);
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[9], node.descriptionHtml);
    // author is dereferenced without a null check, so a Node with a null author throws
    // NullPointerException here.
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[10], node.author.marshaller());
    // createdAt, updatedAt and dueDate are custom scalars; each cast requires the matching array
    // entry to be a CustomTypeField.
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Node.$responseFields[11], node.createdAt);
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[12], node.updatedBy != null ? node.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Node.$responseFields[13], node.updatedAt);
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[14], node.labels != null ? node.labels.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetBoardListIssuesCommunityQuery.Node.$responseFields[15], node.dueDate);
    // confidential and discussionLocked are written as booleans at indices 16 and 17.
    writer.writeBoolean(GetBoardListIssuesCommunityQuery.Node.$responseFields[16], node.confidential);
    writer.writeBoolean(GetBoardListIssuesCommunityQuery.Node.$responseFields[17], node.discussionLocked);
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[18], node.assignees != null ? node.assignees.marshaller() : null);
    // notes, like author, has no null guard and must be present before marshalling.
    writer.writeObject(GetBoardListIssuesCommunityQuery.Node.$responseFields[19], node.notes.marshaller());
    // The state is emitted as the enum's raw value, so a null state throws NullPointerException
    // before anything is written for index 20.
    writer.writeString(GetBoardListIssuesCommunityQuery.Node.$responseFields[20], node.state.rawValue());
  }
}
