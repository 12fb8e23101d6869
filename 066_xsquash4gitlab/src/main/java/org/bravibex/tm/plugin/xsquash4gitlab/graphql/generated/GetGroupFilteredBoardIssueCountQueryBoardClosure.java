/*
 * Writes one Board object of the query's response out through a ResponseWriter. It writes the type
 * name as a string, then the lists as a nested object that the lists' own marshaller writes.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountQueryBoardClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssueCountQuery.Board board;

    GetGroupFilteredBoardIssueCountQueryBoardClosure(final GetGroupFilteredBoardIssueCountQuery.Board board) {
        this.board = board;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupFilteredBoardIssueCountQuery.Board.$responseFields[0], board.__typename);
        // A null lists field is passed as a null marshaller rather than dereferenced, so a board
        // without lists writes a null object instead of throwing.
        writer.writeObject(GetGroupFilteredBoardIssueCountQuery.Board.$responseFields[1], board.lists != null ? board.lists.marshaller() : null);
    }
}
