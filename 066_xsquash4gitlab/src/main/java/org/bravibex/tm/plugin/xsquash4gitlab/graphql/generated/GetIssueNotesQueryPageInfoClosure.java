/*
 * Serializes paging state as the type name, the end cursor string and a flag for whether another
 * page follows, each at a fixed index of the response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.PageInfo pageInfo;

    GetIssueNotesQueryPageInfoClosure(final GetIssueNotesQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueNotesQuery.PageInfo.$responseFields[0], pageInfo.__typename);
        // endCursor is passed to the writer exactly as stored.
        writer.writeString(GetIssueNotesQuery.PageInfo.$responseFields[1], pageInfo.endCursor);
        // hasNextPage sits at index 2, so reordering the table means changing these indices.
        writer.writeBoolean(GetIssueNotesQuery.PageInfo.$responseFields[2], pageInfo.hasNextPage);
    }
}
