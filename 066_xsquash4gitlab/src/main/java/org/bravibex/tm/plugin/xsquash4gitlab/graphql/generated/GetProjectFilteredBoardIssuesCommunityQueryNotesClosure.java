/*
 * Serializes a Notes value through an Apollo ResponseWriter, writing its fields in the order of
 * Notes.$responseFields so that each value is paired with its field descriptor by index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNotesClosure
        implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Notes notes;

    GetProjectFilteredBoardIssuesCommunityQueryNotesClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.Notes notes) {
        this.notes = notes;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Notes.$responseFields[0], notes.__typename);
        // The nodes list goes to field index 1, after the typename at index 0, and is paired with
        // a list writer built from this closure, which gives it the notes held here.
        writer.writeList(GetProjectFilteredBoardIssuesCommunityQuery.Notes.$responseFields[1], notes.nodes,
                new GetProjectFilteredBoardIssuesCommunityQueryNotesClosure1x1(this));
    }
}
