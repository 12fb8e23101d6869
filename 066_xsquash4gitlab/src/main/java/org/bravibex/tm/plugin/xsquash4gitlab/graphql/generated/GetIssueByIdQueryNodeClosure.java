/*
 * Serializes a Node by writing its __typename and title as strings, paired by index with entries 0
 * and 1 of Node.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryNodeClosure implements ResponseFieldMarshaller {
    /**
     * Only two values of this node are written; any other data it carries is ignored here.
     */
    final GetIssueByIdQuery.Node node;

    GetIssueByIdQueryNodeClosure(final GetIssueByIdQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueByIdQuery.Node.$responseFields[0], node.__typename);
        writer.writeString(GetIssueByIdQuery.Node.$responseFields[1], node.title);
    }
}
