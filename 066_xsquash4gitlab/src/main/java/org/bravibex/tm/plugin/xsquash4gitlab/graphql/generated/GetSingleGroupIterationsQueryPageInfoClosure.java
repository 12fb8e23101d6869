/*
 * Serializes page info as three fields: type name, the hasNextPage flag and the end cursor string,
 * at indices 0 to 2 of its response field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetSingleGroupIterationsQueryPageInfoClosure implements ResponseFieldMarshaller {
    final GetSingleGroupIterationsQuery.PageInfo pageInfo;

    GetSingleGroupIterationsQueryPageInfoClosure(final GetSingleGroupIterationsQuery.PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSingleGroupIterationsQuery.PageInfo.$responseFields[0], pageInfo.__typename);
        // The flag and the cursor use different writer methods because their response fields carry
        // different scalar types.
        writer.writeBoolean(GetSingleGroupIterationsQuery.PageInfo.$responseFields[1], pageInfo.hasNextPage);
        writer.writeString(GetSingleGroupIterationsQuery.PageInfo.$responseFields[2], pageInfo.endCursor);
    }
}
