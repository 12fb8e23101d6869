/*
 * Writes one Group of the response through a ResponseWriter in the order of its response fields:
 * type name, path, then the board as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountQueryGroupClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssueCountQuery.Group group;

    GetGroupFilteredBoardIssueCountQueryGroupClosure(final GetGroupFilteredBoardIssueCountQuery.Group group) {
        this.group = group;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupFilteredBoardIssueCountQuery.Group.$responseFields[0], group.__typename);
        writer.writeString(GetGroupFilteredBoardIssueCountQuery.Group.$responseFields[1], group.path);
        // Index 2 is the board entry of the field array. A null board is written as a null object,
        // while the two strings before it are passed as they are.
        writer.writeObject(GetGroupFilteredBoardIssueCountQuery.Group.$responseFields[2], group.board != null ? group.board.marshaller() : null);
    }
}
