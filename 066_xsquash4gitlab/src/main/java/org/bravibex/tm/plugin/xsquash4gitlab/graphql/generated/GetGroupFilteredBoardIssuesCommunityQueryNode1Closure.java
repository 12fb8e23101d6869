/*
 * Writes an issue node into a response writer field by field, following the index order 0 through
 * 20 of Node1.$responseFields. Plain scalars go straight to the writer, custom scalars go through
 * writeCustom, and nested objects are passed as their own marshallers, which the writer then calls
 * in turn.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryNode1Closure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Node1 node1;

    GetGroupFilteredBoardIssuesCommunityQueryNode1Closure(final GetGroupFilteredBoardIssuesCommunityQuery.Node1 node1) {
        this.node1 = node1;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[0], node1.__typename);
      // Id, createdAt, updatedAt and dueDate, at indexes 1, 11, 13 and 15, are custom scalars.
      // Each of those indexes must hold a CustomTypeField, or the cast fails with
      // ClassCastException.
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[1], node1.id);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[2], node1.iid);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[3], node1.title);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[4], node1.webUrl);
      // projectId is written through writeInt, so the field at index 5 carries an integer.
      writer.writeInt(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[5], node1.projectId);
      // Optional nested objects are null-checked and written as null when absent. This holds for
      // the design collection, milestone, updatedBy, labels and assignees at indexes 6, 7, 12, 14
      // and 18.
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[6], node1.designCollection != null ? node1.designCollection.marshaller() : null);
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[7], node1.milestone != null ? node1.milestone.marshaller() : null);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[8], node1.webPath);
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[9], node1.descriptionHtml);
      // The author is used without a null check, so a node with no author throws
      // NullPointerException at this point. The same holds for notes at index 19 and for state at
      // index 20.
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[10], node1.author.marshaller());
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[11], node1.createdAt);
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[12], node1.updatedBy != null ? node1.updatedBy.marshaller() : null);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[13], node1.updatedAt);
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[14], node1.labels != null ? node1.labels.marshaller() : null);
      writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[15], node1.dueDate);
      writer.writeBoolean(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[16], node1.confidential);
      writer.writeBoolean(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[17], node1.discussionLocked);
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[18], node1.assignees != null ? node1.assignees.marshaller() : null);
      writer.writeObject(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[19], node1.notes.marshaller());
      // The state is written as its raw string value rather than as the enum itself.
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Node1.$responseFields[20], node1.state.rawValue());
    }
  }
