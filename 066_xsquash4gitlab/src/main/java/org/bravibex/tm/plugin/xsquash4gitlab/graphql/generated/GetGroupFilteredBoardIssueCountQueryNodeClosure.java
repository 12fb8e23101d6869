/*
 * Writes one Node of the response: its type name, then its issues as a nested object written by
 * the issues' own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountQueryNodeClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssueCountQuery.Node node;

    GetGroupFilteredBoardIssueCountQueryNodeClosure(final GetGroupFilteredBoardIssueCountQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupFilteredBoardIssueCountQuery.Node.$responseFields[0], node.__typename);
        // A null issues value is written as a null object, so a node without issue data still
        // marshals.
        writer.writeObject(GetGroupFilteredBoardIssueCountQuery.Node.$responseFields[1], node.issues != null ? node.issues.marshaller() : null);
    }
}
