/*
 * Writes a Node back into a response using descriptors 0 to 2 of Node.$responseFields. It emits
 * the __typename, then the id as a custom scalar, then the nested issues object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryNodeClosure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Node node;

    GetProjectFilteredBoardIssuesCommunityQueryNodeClosure(final GetProjectFilteredBoardIssuesCommunityQuery.Node node) {
        this.node = node;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Node.$responseFields[0], node.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetProjectFilteredBoardIssuesCommunityQuery.Node.$responseFields[1],
                node.id);
        // issues is optional. When it is null, a null marshaller is passed instead of calling
        // marshaller() on it, which would throw NullPointerException.
        writer.writeObject(GetProjectFilteredBoardIssuesCommunityQuery.Node.$responseFields[2],
                node.issues != null ? node.issues.marshaller() : null);
    }
}
