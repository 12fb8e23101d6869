/*
 * Writes every field of an Issue back out through an Apollo ResponseWriter, with one call for each
 * entry of Issue.$responseFields in index order 0 to 21. Plain scalars go through writeString,
 * writeInt or writeBoolean, and custom scalars go through writeCustom. Nested objects are written
 * through their own marshallers, so milestone, iteration, author, updatedBy, labels, assignees and
 * epic each recurse into their own writers.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryIssueClosure implements ResponseFieldMarshaller {
  final GetIssueByIdQuery.Issue issue;

  GetIssueByIdQueryIssueClosure(final GetIssueByIdQuery.Issue issue) {
    this.issue = issue;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[0], issue.__typename);
    // Entries 1, 11, 13 and 16 are custom-scalar fields, so they are cast to CustomTypeField for
    // writeCustom. The cast succeeds only if the array holds that type at each of these positions.
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Issue.$responseFields[1], issue.id);
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[2], issue.iid);
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[3], issue.title);
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[4], issue.webUrl);
    writer.writeInt(GetIssueByIdQuery.Issue.$responseFields[5], issue.projectId);
    // Optional nested objects are written as null when absent. Otherwise the object's marshaller
    // writes it.
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[6], issue.milestone != null ? issue.milestone.marshaller() : null);
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[7], issue.iteration != null ? issue.iteration.marshaller() : null);
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[8], issue.webPath);
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[9], issue.descriptionHtml);
    // Unlike the optional objects, author has no null check, so any Issue written here must carry
    // an author.
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[10], issue.author.marshaller());
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Issue.$responseFields[11], issue.createdAt);
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[12], issue.updatedBy != null ? issue.updatedBy.marshaller() : null);
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Issue.$responseFields[13], issue.updatedAt);
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[14], issue.labels != null ? issue.labels.marshaller() : null);
    writer.writeInt(GetIssueByIdQuery.Issue.$responseFields[15], issue.weight);
    writer.writeCustom((ResponseField.CustomTypeField) GetIssueByIdQuery.Issue.$responseFields[16], issue.dueDate);
    writer.writeBoolean(GetIssueByIdQuery.Issue.$responseFields[17], issue.confidential);
    writer.writeBoolean(GetIssueByIdQuery.Issue.$responseFields[18], issue.discussionLocked);
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[19], issue.assignees != null ? issue.assignees.marshaller() : null);
    writer.writeObject(GetIssueByIdQuery.Issue.$responseFields[20], issue.epic != null ? issue.epic.marshaller() : null);
    // The state enum is written as its rawValue string. state must not be null, since it is
    // dereferenced here.
    writer.writeString(GetIssueByIdQuery.Issue.$responseFields[21], issue.state.rawValue());
  }
}
