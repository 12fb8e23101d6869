/*
 * Writes a Node to a response writer: __typename, then id as a custom scalar, then its issues
 * object through the Issues value's own marshaller, so marshalling recurses into that object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryNodeClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesQuery.Node node;

    GetProjectFilteredBoardIssuesQueryNodeClosure(final GetProjectFilteredBoardIssuesQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesQuery.Node.$responseFields[0], node.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesQuery.Node.$responseFields[1], node.id);
        // issues is optional. When it is null, null is written instead of calling marshaller() on
        // it, which would throw NullPointerException.
        writer.writeObject(GetProjectFilteredBoardIssuesQuery.Node.$responseFields[2], node.issues != null ? node.issues.marshaller() : null);
    }
}
