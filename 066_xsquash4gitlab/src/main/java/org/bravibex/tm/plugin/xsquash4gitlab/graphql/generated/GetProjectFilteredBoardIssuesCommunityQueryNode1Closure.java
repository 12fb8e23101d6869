/*
 * Serialises one Node1 issue record into a response writer, emitting its twenty-one fields in the
 * order of Node1.$responseFields indexes 0 to 20. Plain scalars are written directly, and custom
 * scalars go through CustomTypeField descriptors after a cast. Nested objects are written by
 * asking each child for its own marshaller, which the writer then runs. If the descriptor array is
 * reordered or renumbered, these calls must be renumbered to match.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNode1Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node1 node1;

    GetProjectFilteredBoardIssuesCommunityQueryNode1Closure(final GetProjectFilteredBoardIssuesCommunityQuery.Node1 node1) {
        this.node1 = node1;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[0], node1.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[1],
                node1.id);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[2], node1.iid);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[3], node1.title);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[4], node1.webUrl);
        // projectId is written with writeInt, while iid, though also an identifier, is written as
        // a string at index 2.
        writer.writeInt(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[5], node1.projectId);
        // designCollection, milestone, updatedBy, labels and assignees are optional. Each is
        // null-checked and passes a null marshaller when absent, so marshaller() is never called
        // on a missing object.
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[6],
                node1.designCollection != null
                        ? node1.designCollection.marshaller() : null);
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[7],
                node1.milestone != null ? node1.milestone.marshaller() : null);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[8], node1.webPath);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[9], node1.descriptionHtml);
        // author has no null check. A Node1 whose author is null makes marshal throw
        // NullPointerException here, after fields 0 to 9 have already been written.
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[10],
                node1.author.marshaller());
        // createdAt, updatedAt and dueDate are custom scalars, so each needs the cast to
        // CustomTypeField that writeCustom requires.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[11],
                node1.createdAt);
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[12],
                node1.updatedBy != null ? node1.updatedBy.marshaller() : null);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[13],
                node1.updatedAt);
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[14],
                node1.labels != null ? node1.labels.marshaller() : null);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[15],
                node1.dueDate);
        writer.writeBoolean(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[16], node1.confidential);
        writer.writeBoolean(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[17], node1.discussionLocked);
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[18],
                node1.assignees != null ? node1.assignees.marshaller() : null);
        // notes and state are also dereferenced unconditionally, so both must be non-null. state
        // is emitted as its raw string through rawValue().
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[19], node1.notes.marshaller());
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node1.$responseFields[20], node1.state.rawValue());
    }
}
