/*
 * Writes every field of an Issue back through a ResponseWriter, in the fixed order of indices 0 to
 * 19 of Issue's $responseFields array. Plain scalars use writeString, writeInt or writeBoolean.
 * The custom scalars id, createdAt, updatedAt and dueDate use writeCustom. Nested objects are
 * handed to each child's own marshaller, which writes that child's fields in turn. The enum state
 * is written as its raw string value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueCommunityByIdQueryIssueClosure implements ResponseFieldMarshaller {
  GetIssueCommunityByIdQueryIssueClosure(GetIssueCommunityByIdQuery.Issue issue) {
    this.issue = issue;
  }

  /**
   * Read on every marshal call. Its author and state are dereferenced without null checks, so both
   * must be set on the issue.
   */
  final GetIssueCommunityByIdQuery.Issue issue;

  /**
   * Each writeCustom call casts its field entry to ResponseField.CustomTypeField, and that cast
   * throws if the entry at that index is of another kind. The nullable children designCollection,
   * milestone, updatedBy, labels and assignees are guarded: when a child is null, null is passed
   * to the writer; otherwise the child's marshaller is passed. For example, an issue with no
   * milestone writes null at index 7 and then continues with webPath at index 8.
   */
  @Override
  public void marshal(ResponseWriter writer) {
    /* writing field "__typename" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[0], issue.__typename);
    /* writing field "id" */
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueCommunityByIdQuery.Issue.$responseFields[1], issue.id);
    /* writing field "iid" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[2], issue.iid);
    /* writing field "title" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[3], issue.title);
    /* writing field "webUrl" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[4], issue.webUrl);
    /* writing field "projectId" */
    writer.writeInt(GetIssueCommunityByIdQuery.Issue.$responseFields[5], issue.projectId);
    /* writing field "designCollection" */
    writer.writeObject(GetIssueCommunityByIdQuery.Issue.$responseFields[6], issue.designCollection != null ? issue.designCollection.marshaller() : null);
    /* writing field "milestone" */
    writer.writeObject(GetIssueCommunityByIdQuery.Issue.$responseFields[7], issue.milestone != null ? issue.milestone.marshaller() : null);
    /* writing field "webPath" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[8], issue.webPath);
    /* writing field "descriptionHtml" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[9], issue.descriptionHtml);
    /* writing field "author" */
    writer.writeObject(GetIssueCommunityByIdQuery.Issue.$responseFields[10], issue.author.marshaller());
    /* writing field "createdAt" */
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueCommunityByIdQuery.Issue.$responseFields[11], issue.createdAt);
    /* writing field "updatedBy" */
    writer.writeObject(GetIssueCommunityByIdQuery.Issue.$responseFields[12], issue.updatedBy != null ? issue.updatedBy.marshaller() : null);
    /* writing field "updatedAt" */
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueCommunityByIdQuery.Issue.$responseFields[13], issue.updatedAt);
    /* writing field "labels" */
    writer.writeObject(GetIssueCommunityByIdQuery.Issue.$responseFields[14], issue.labels != null ? issue.labels.marshaller() : null);
    /* writing field "dueDate" */
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueCommunityByIdQuery.Issue.$responseFields[15], issue.dueDate);
    /* writing field "confidential" */
    writer.writeBoolean(GetIssueCommunityByIdQuery.Issue.$responseFields[16], issue.confidential);
    /* writing field "discussionLocked" */
    writer.writeBoolean(GetIssueCommunityByIdQuery.Issue.$responseFields[17], issue.discussionLocked);
    /* writing field "assignees" */
    writer.writeObject(GetIssueCommunityByIdQuery.Issue.$responseFields[18], issue.assignees != null ? issue.assignees.marshaller() : null);
    /* writing field "state" */
    writer.writeString(GetIssueCommunityByIdQuery.Issue.$responseFields[19], issue.state.rawValue());
  }
}
