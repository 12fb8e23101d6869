/*
 * Writes a Lists object of the response: its type name, then its nodes as a list. Each node in
 * that list is written by the node's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountQueryListsClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssueCountQuery.Lists lists;

    GetGroupFilteredBoardIssueCountQueryListsClosure(final GetGroupFilteredBoardIssueCountQuery.Lists lists) {
        this.lists = lists;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupFilteredBoardIssueCountQuery.Lists.$responseFields[0], lists.__typename);
        writer.writeList(GetGroupFilteredBoardIssueCountQuery.Lists.$responseFields[1], lists.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Each raw item is cast to Node, so the nodes list must hold only Node objects. An
                // item of another type throws ClassCastException, and a null item throws when its
                // marshaller is requested.
                for (Object item: items) {
                    listItemWriter.writeObject(((GetGroupFilteredBoardIssueCountQuery.Node) item).marshaller());
                }
            }
        });
    }
}
