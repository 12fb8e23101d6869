/*
 * Serializes a Node1 issue record into a response writer, writing its 22 fields in the order of
 * Node1.$responseFields. Strings, ints and booleans are written directly, and custom scalars such
 * as id and the timestamps go through writeCustom. Nested objects such as milestone, author,
 * labels and epic are written by delegating to each child's own marshaller. A null optional child
 * is written as null instead of being marshalled.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryNode1Closure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Node1 node1;

  GetGroupFilteredBoardIssuesQueryNode1Closure(final GetGroupFilteredBoardIssuesQuery.Node1 node1) {
    this.node1 = node1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Position i in Node1.$responseFields must describe the value written at step i; reordering
    // either side would write values under the wrong field names.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[0], node1.__typename);
    // Slots 1, 11, 13 and 16 are cast to CustomTypeField, so those entries must be declared as
    // custom-type fields or a ClassCastException follows.
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[1], node1.id);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[2], node1.iid);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[3], node1.title);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[4], node1.webUrl);
    writer.writeInt(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[5], node1.projectId);
    // For milestone, iteration, updatedBy, labels, assignees and epic, a null child passes null to
    // writeObject rather than having marshaller() called on it.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[6], node1.milestone != null ? node1.milestone.marshaller() : null);
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[7], node1.iteration != null ? node1.iteration.marshaller() : null);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[8], node1.webPath);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[9], node1.descriptionHtml);
    // Author has no null guard like its siblings, so a Node1 must carry an author before it is
    // marshalled.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[10], node1.author.marshaller());
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[11], node1.createdAt);
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[12], node1.updatedBy != null ? node1.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[13], node1.updatedAt);
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[14], node1.labels != null ? node1.labels.marshaller() : null);
    writer.writeInt(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[15], node1.weight);
    writer.writeCustom((ResponseField.CustomTypeField) GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[16], node1.dueDate);
    writer.writeBoolean(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[17], node1.confidential);
    writer.writeBoolean(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[18], node1.discussionLocked);
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[19], node1.assignees != null ? node1.assignees.marshaller() : null);
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[20], node1.epic != null ? node1.epic.marshaller() : null);
    // State is written as its raw string value and, like author, must be non-null here.
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Node1.$responseFields[21], node1.state.rawValue());
  }
}
