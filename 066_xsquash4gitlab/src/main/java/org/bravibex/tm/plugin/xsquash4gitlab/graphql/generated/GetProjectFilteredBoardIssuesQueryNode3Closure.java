/*
 * Writes a Node3 value to a response writer as two plain strings, __typename at index 0 and then
 * name at index 1. The field descriptors come from Node3's static $responseFields array, so each
 * write depends on that array's index order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryNode3Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Node3 node3;

    GetProjectFilteredBoardIssuesQueryNode3Closure(final GetProjectFilteredBoardIssuesQuery.Node3 node3) {
        this.node3 = node3;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node3.$responseFields[0], node3.__typename);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node3.$responseFields[1], node3.name);
    }
}
