/*
 * Writes pagination state back to a response writer: the type name, whether another page follows,
 * and the end cursor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectEpicsQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetProjectEpicsQuery.PageInfo pageInfo;

    GetProjectEpicsQueryPageInfoClosure(final GetProjectEpicsQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectEpicsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
        // The values are written in descriptor order 0 to 2, and each is paired with the
        // PageInfo.$responseFields entry at the same index.
        writer.writeBoolean(GetProjectEpicsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
        writer.writeString(GetProjectEpicsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
}
