/*
 * Writes a Milestone's six fields to a response writer in the order of its $responseFields array,
 * index 0 to 5, pairing each field descriptor with the matching value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryMilestoneClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Milestone milestone;

    GetProjectFilteredBoardIssuesQueryMilestoneClosure(final GetProjectFilteredBoardIssuesQuery.Milestone milestone) {
        this.milestone = milestone;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Milestone.$responseFields[0], milestone.__typename);
        // The id and dueDate descriptors are cast to CustomTypeField because writeCustom accepts
        // only that descriptor type. The cast fails if the entry at that index is another kind of
        // field.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Milestone.$responseFields[1], milestone.id);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Milestone.$responseFields[2], milestone.title);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Milestone.$responseFields[3], milestone.dueDate);
        writer.writeBoolean(GetProjectFilteredBoardIssuesQuery.Milestone.$responseFields[4], milestone.expired);
        // The enum is written by its rawValue, so state must be non-null here or marshal throws
        // NullPointerException.
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Milestone.$responseFields[5], milestone.state.rawValue());
    }
}
