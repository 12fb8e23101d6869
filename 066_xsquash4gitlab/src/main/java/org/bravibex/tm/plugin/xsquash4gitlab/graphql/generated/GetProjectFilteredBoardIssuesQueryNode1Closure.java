/*
 * Writes one Node1 record to a response writer, walking its $responseFields array from index 0 to
 * 21 and pairing each descriptor with the matching value. Plain values go through writeString,
 * writeInt or writeBoolean, and custom scalars (id, createdAt, updatedAt, dueDate) go through
 * writeCustom. Nested objects go through writeObject with the nested value's own marshaller, so
 * marshalling recurses into them.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryNode1Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Node1 node1;

    GetProjectFilteredBoardIssuesQueryNode1Closure(final GetProjectFilteredBoardIssuesQuery.Node1 node1) {
        this.node1 = node1;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[0], node1.__typename);
        // The cast to CustomTypeField is needed because writeCustom accepts only that descriptor
        // type; the same holds for indexes 10, 12 and 15.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[1], node1.id);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[2], node1.iid);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[3], node1.title);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[4], node1.webUrl);
        // The optional nested objects (milestone, iteration, updatedBy, labels, assignees and
        // epic) are null-checked and written as null when absent, because calling marshaller() on
        // null would throw.
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[5], node1.milestone != null ? node1.milestone.marshaller() : null);
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[6], node1.iteration != null ? node1.iteration.marshaller() : null);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[7], node1.webPath);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[8], node1.descriptionHtml);
        // author has no null check, so it must be present. A null author makes marshal throw
        // NullPointerException after the earlier fields are already written.
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[9], node1.author.marshaller());
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[10], node1.createdAt);
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[11], node1.updatedBy != null ? node1.updatedBy.marshaller() : null);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[12], node1.updatedAt);
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[13], node1.labels != null ? node1.labels.marshaller() : null);
        writer.writeInt(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[14], node1.weight);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[15], node1.dueDate);
        writer.writeBoolean(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[16], node1.confidential);
        writer.writeBoolean(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[17], node1.discussionLocked);
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[18], node1.assignees != null ? node1.assignees.marshaller() : null);
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[19], node1.epic != null ? node1.epic.marshaller() : null);
        // Like author, notes and the state enum on the next line are dereferenced without a check
        // and must be non-null.
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[20], node1.notes.marshaller());
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node1.$responseFields[21], node1.state.rawValue());
    }
}
