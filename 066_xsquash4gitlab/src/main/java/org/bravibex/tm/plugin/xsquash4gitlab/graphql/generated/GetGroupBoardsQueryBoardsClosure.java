package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Writes one Boards back in the response shape, field by field in the order of its $responseFields.
 */
class GetGroupBoardsQueryBoardsClosure implements ResponseFieldMarshaller {

    final GetGroupBoardsQuery.Boards boards;

    GetGroupBoardsQueryBoardsClosure(final GetGroupBoardsQuery.Boards boards) {
        this.boards = boards;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices follow Boards.$responseFields, so reordering that array without changing this
        // method writes values under the wrong fields.
        writer.writeString(GetGroupBoardsQuery.Boards.$responseFields[0], boards.__typename);
        writer.writeObject(GetGroupBoardsQuery.Boards.$responseFields[1], boards.pageInfo != null ? boards.pageInfo.marshaller() : null);
        // Each item is cast to Node and asked for its marshaller, so the list must hold only
        // non-null Node entries.
        writer.writeList(GetGroupBoardsQuery.Boards.$responseFields[2], boards.nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object item : items) {
                    listItemWriter.writeObject(((GetGroupBoardsQuery.Node) item).marshaller());
                }
            }
        });
    }
}
