/*
 * Serialises a Milestone into a response writer field by field, following the order of
 * Milestone.$responseFields. Each index here must match the descriptor at that position in the
 * array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryMilestoneClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Milestone milestone;

    GetProjectFilteredBoardIssuesCommunityQueryMilestoneClosure(final GetProjectFilteredBoardIssuesCommunityQuery.Milestone milestone) {
        this.milestone = milestone;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[0], milestone.__typename);
        // id and dueDate go through writeCustom, which takes the CustomTypeField subtype, hence
        // the casts. A descriptor of another kind at index 1 or 3 would throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[1],
                milestone.id);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[2], milestone.title);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[3],
                milestone.dueDate);
        writer.writeBoolean(GetProjectFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[4], milestone.expired);
        // state is written as its raw string value. Because rawValue() is called without a check,
        // a Milestone whose state is null makes marshal throw NullPointerException.
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Milestone.$responseFields[5],
                milestone.state.rawValue());
    }
}
