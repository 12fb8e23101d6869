/*
 * Serializes a Node1 by writing its __typename and name as strings, matched by position to entries
 * 0 and 1 of Node1.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryNode1Closure implements ResponseFieldMarshaller {
    /**
     * The fields are read only when marshal runs, so the output reflects the node's values at that
     * moment.
     */
    final GetIssueByIdQuery.Node1 node1;

    GetIssueByIdQueryNode1Closure(final GetIssueByIdQuery.Node1 node1) {
        this.node1 = node1;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueByIdQuery.Node1.$responseFields[0], node1.__typename);
        writer.writeString(GetIssueByIdQuery.Node1.$responseFields[1], node1.name);
    }
}
