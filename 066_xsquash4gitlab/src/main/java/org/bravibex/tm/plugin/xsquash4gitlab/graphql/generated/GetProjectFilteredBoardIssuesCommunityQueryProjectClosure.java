/*
 * Serializes a Project value through an Apollo ResponseWriter. The typename and path are written
 * as strings, and then the board is written as a nested object whose own marshaller writes its
 * fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryProjectClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Project project;

    GetProjectFilteredBoardIssuesCommunityQueryProjectClosure(
            final GetProjectFilteredBoardIssuesCommunityQuery.Project project) {
        this.project = project;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Project.$responseFields[0], project.__typename);
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Project.$responseFields[1], project.path);
        // A null board is written as a null object without calling marshaller(), which would throw
        // on null. A board that is present supplies its own marshaller for the nested fields.
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Project.$responseFields[2], project.board != null ? project.board.marshaller() : null);
    }
}
