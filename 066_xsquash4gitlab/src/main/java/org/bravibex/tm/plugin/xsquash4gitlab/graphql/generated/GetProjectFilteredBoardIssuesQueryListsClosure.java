/*
 * Serializes one Lists value into a response writer: its __typename string first, then its nodes
 * as a list, with each element written through that element's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryListsClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Lists lists;

    GetProjectFilteredBoardIssuesQueryListsClosure(final GetProjectFilteredBoardIssuesQuery.Lists lists) {
        this.lists = lists;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Lists.$responseFields[0], lists.__typename);
        writer.writeList(GetProjectFilteredBoardIssuesQuery.Lists.$responseFields[1], lists.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // Every item is cast to Node, so a list holding any other type fails here with
                // ClassCastException; items are written in list order.
                for (Object $item : items) {
                    listItemWriter.writeObject(((GetProjectFilteredBoardIssuesQuery.Node) $item).marshaller());
                }
            }
        });
    }
}
