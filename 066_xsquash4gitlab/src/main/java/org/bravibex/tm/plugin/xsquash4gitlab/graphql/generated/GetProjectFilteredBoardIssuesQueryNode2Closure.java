/*
 * Writes a Node2 value to a response writer as two plain strings, __typename at index 0 and then
 * title at index 1. The field descriptors come from Node2's static $responseFields array, so each
 * write depends on that array's index order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryNode2Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Node2 node2;

    GetProjectFilteredBoardIssuesQueryNode2Closure(final GetProjectFilteredBoardIssuesQuery.Node2 node2) {
        this.node2 = node2;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node2.$responseFields[0], node2.__typename);
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node2.$responseFields[1], node2.title);
    }
}
